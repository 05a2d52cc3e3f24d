/*
 * Empty marker interface with no members.
 */
package com.lorradex.loader;

public interface Marker {
}
