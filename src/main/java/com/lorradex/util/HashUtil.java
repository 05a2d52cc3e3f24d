package com.lorradex.util;

import com.lorradex.utils.Md5Hex;

import java.util.Locale;

/** Hashes text to a lowercase hex MD5 key. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String value) {
        return value == null ? "" : Md5Hex.md5String(value).toLowerCase(Locale.ROOT);
    }
}
