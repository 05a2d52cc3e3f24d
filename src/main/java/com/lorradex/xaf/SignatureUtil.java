/*
 * Computes colon-separated uppercase hex digests of the app's own signing certificates for MD5,
 * SHA1 or SHA256. getSignatures fetches the signatures through PackageManager, hashes each with
 * hashSignature and caches the resulting list per algorithm name in a static map; getMd5Signature
 * returns only the first MD5 entry.
 */
package com.lorradex.xaf;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.lorradex.oeo.ClassInfo;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the app's signing certificates and formats their digests.
 */
@ClassInfo(value = {0, 1, 2381, 36})
public final class SignatureUtil {
    // Keyed by algorithm name only; once a list is stored, later calls return that same list
    // object without rereading the package.
    public static HashMap<String, ArrayList<String>> signatureCache = new HashMap<>();

    public static String getMd5Signature(Context context) {
        // A null or empty list yields null, otherwise the first certificate's digest.
        ArrayList<String> list = getSignatures(context, "MD5");
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public static ArrayList<String> getSignatures(Context context, String algorithm) {
        ArrayList<String> list = null;
        if (context != null && algorithm != null) {
            String packageName = context.getPackageName();
            if (packageName == null) {
                return null;
            }
            // The cache is consulted only after the context and package name checks pass, so a
            // null context or algorithm returns null.
            if (signatureCache.get(algorithm) != null) {
                return signatureCache.get(algorithm);
            }
            list = new ArrayList<>();
            try {
                for (Signature signature : getPackageSignatures(context, packageName)) {
                    // Any algorithm name other than the three below leaves "error!" as the entry
                    // for each signature.
                    String digest = "error!";
                    if ("MD5".equals(algorithm)) {
                        digest = hashSignature(signature, "MD5");
                    } else if ("SHA1".equals(algorithm)) {
                        digest = hashSignature(signature, "SHA1");
                    } else if ("SHA256".equals(algorithm)) {
                        digest = hashSignature(signature, "SHA256");
                    }
                    list.add(digest);
                }
            } catch (Exception e) {
                // When getPackageSignatures returns null the loop throws and the exception lands
                // here, leaving the list empty or partly filled.
                AdLog.debug(e.toString());
            }
            // The list is cached even after a failure, so a failed read is not retried for that
            // algorithm.
            signatureCache.put(algorithm, list);
        }
        return list;
    }

    // Hex digest in the form "AA:BB:..."
    private static String hashSignature(Signature signature, String algorithm) {
        byte[] bytes = signature.toByteArray();
        // Stays "error!" if the digest algorithm is unavailable, since the exception is caught and
        // logged.
        String result = "error!";
        try {
            MessageDigest instance = MessageDigest.getInstance(algorithm);
            if (instance != null) {
                byte[] digest = instance.digest(bytes);
                StringBuilder builder = new StringBuilder();
                for (byte value : digest) {
                    // OR-ing with 0x100 forces three hex digits so substring(1, 3) keeps a leading
                    // zero: byte 0x0A gives "10a", then "0a", appended as "0A".
                    builder.append(Integer.toHexString(value & 0xff | 0x100).substring(1, 3).toUpperCase());
                    builder.append(":");
                }
                // Drops the trailing colon, so a two-byte digest reads "0A:FF".
                result = builder.substring(0, builder.length() - 1).toString();
            }
        } catch (Exception e) {
            AdLog.debug(e.toString());
        }
        return result;
    }

    private static Signature[] getPackageSignatures(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
        } catch (Exception e) {
            AdLog.debug(e.toString());
            return null;
        }
    }
}
