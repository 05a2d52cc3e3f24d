/*
 * Declares a Loader specialised to String keys and byte array values.
 */
package com.lorradex.loader;

public interface ByteLoader extends Loader<String, byte[]> {
}
