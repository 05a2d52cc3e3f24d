/*
 * Loader from a String to bytes that can also open an InputStream.
 */
package com.lorradex.loader;

import java.io.InputStream;

public interface ByteFetcher extends Loader<String, byte[]> {
    InputStream openStream(String str);
}
