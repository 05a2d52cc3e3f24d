package com.lorradex.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Hashes text to a lowercase hex MD5 key. */
public final class HashUtil {
    private HashUtil() {
    }

    public static String hash(String value) {
        if (value == null) {
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return String.valueOf(value.hashCode());
        }
    }
}
