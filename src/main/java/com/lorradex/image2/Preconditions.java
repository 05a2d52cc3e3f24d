/*
 * Returns its argument unchanged, or throws a NullPointerException without a message when it is
 * null.
 */
package com.lorradex.image2;

import com.lorradex.annotation.ClassTag;

@ClassTag(value = {0, 1, 130, 202})
public final class Preconditions {
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();

        return obj;
    }
}
