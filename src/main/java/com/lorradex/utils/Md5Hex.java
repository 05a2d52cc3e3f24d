/*
 * Computes MD5 digests as hex text: md5File streams a file and formats lowercase digits, while
 * md5String hashes UTF-8 bytes and formats uppercase ones through toHex, so equal input gives
 * outputs differing only in case. isSameIgnoreCase compares such strings without regard to case.
 * newMd5Digest gives each call its own digest, or null when MD5 is unavailable.
 */
package com.lorradex.utils;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.Charset;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hex {
    public static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    private Md5Hex() {
    }

    private static MessageDigest newMd5Digest() {
        try {
            return MessageDigest.getInstance("md5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public static boolean isSameIgnoreCase(String left, String right) {
        // A null or empty left side never matches, even against an equal right side.
        if (TextUtils.isEmpty(left)) {
            return false;
        }
        return left.equalsIgnoreCase(right);
    }

    // Lowercase hex MD5 of the file's content, or null if it cannot be read.
    public static String md5File(File file) {
        DigestInputStream digestInputStream = null;
        try {
            digestInputStream = new DigestInputStream(new FileInputStream(file), newMd5Digest());
            byte[] buffer = new byte[8192];
            // The empty loop only drains the stream; each read already feeds the bytes into the
            // digest.
            while (digestInputStream.read(buffer) != -1) {
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digestInputStream.getMessageDigest().digest()) {
                // %02x pads to two digits and formats negative bytes as unsigned, so -1 becomes
                // "ff" and 10 becomes "0a".
                sb.append(String.format("%02x", Byte.valueOf(b)));
            }
            return sb.toString();
        } catch (Exception e) {
            e.getMessage();
            return null;
        } finally {
            if (digestInputStream != null) {
                try {
                    digestInputStream.close();
                } catch (Exception e) {
                }
            }
        }
    }

    public static String md5String(String value) {
        MessageDigest messageDigest = newMd5Digest();
        // Null or empty input yields "" rather than a hash.
        if (messageDigest == null || TextUtils.isEmpty(value)) {
            return "";
        }
        byte[] digest;
        byte[] bytes = value.getBytes(Charset.forName("UTF-8"));
        synchronized (Md5Hex.class) {
            digest = messageDigest.digest(bytes);
        }
        return toHex(digest);
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }
        char[] chars = new char[(bytes.length << 1)];
        int i = 0;
        for (byte b : bytes) {
            int i2 = i + 1;
            // Masking keeps both indices within 0..15 even for negative bytes; byte 0x3C gives '3'
            // then 'C'.
            chars[i] = HEX_DIGITS[(b & 240) >> 4];
            i = i2 + 1;
            chars[i2] = HEX_DIGITS[b & 15];
        }
        return new String(chars);
    }
}
