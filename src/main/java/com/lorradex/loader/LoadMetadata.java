/*
 * Declares getters for extras, two strings and two ints.
 */
package com.lorradex.loader;

import android.util.SparseArray;

public interface LoadMetadata {
    SparseArray<Object> getExtras();

    String getKey();

    String getTag();

    int getWidth2();

    int getHeight2();
}
