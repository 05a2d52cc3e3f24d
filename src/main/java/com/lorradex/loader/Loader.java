package com.lorradex.loader;

/**
 * A keyed cache of loaded values: get and put, reset empties it, setRatio trims it to a share of
 * its capacity.
 */
public interface Loader<K, V> {
    V get(K key);

    void put(K key, V value);

    void reset();

    void setRatio(double ratio);
}
