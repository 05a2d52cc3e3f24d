/*
 * Keeps one AES-256 key per engine, made on the first getInstance call and held only in memory,
 * and uses it for AES-GCM encryption and decryption and for HMAC-SHA256 signing. encrypt and
 * combine both go through aesEncrypt, which writes a fresh random 12-byte IV followed by the GCM
 * output (ciphertext plus 16-byte tag). decrypt reads that same layout back. The string methods
 * wrap the byte methods in UTF-8 and Base64. combine differs in that its key comes from the
 * caller's bytes, so its output does not depend on the engine's key.
 */
package com.lorradex.crypto;

import com.lorradex.utils.Md5Hex;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM encryption (12-byte IV in front of the ciphertext) and HMAC-SHA256 signing with a key
 * made when the engine starts. decodeText decodes nothing: it hands its argument back.
 */
public final class CryptoEngine {
    /**
     * The only mode getMode reports once an engine exists.
     */
    private static final int MODE_AES_GCM = 1;
    /**
     * Volatile so the double-checked read in getInstance sees a fully built engine.
     */
    private static volatile CryptoEngine instance;
    /**
     * Shared source of the IVs for every aesEncrypt call, whichever key it uses.
     */
    private static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Fixed for the life of the engine; every ciphertext and signature depends on it.
     */
    private final SecretKey key;

    private CryptoEngine() {
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            this.key = generator.generateKey();
        } catch (Exception e) {
            // The exception leaves instance null, so a later getInstance call tries again.
            throw new IllegalStateException(e);
        }
    }

    public static CryptoEngine getInstance() {
        // The outer check skips the lock once the engine exists; the inner check under the lock
        // keeps two racing threads from making two keys.
        if (instance == null) {
            synchronized (CryptoEngine.class) {
                if (instance == null) {
                    instance = new CryptoEngine();
                }
            }
        }
        return instance;
    }

    /** MODE_AES_GCM once started, 0 before. */
    public static int getMode() {
        return instance == null ? 0 : MODE_AES_GCM;
    }

    public static boolean isReady() {
        return instance != null;
    }

    public byte[] encrypt(byte[] plainData) {
        return plainData == null ? null : aesEncrypt(this.key, plainData);
    }

    /** Null when the data is not a ciphertext of this engine. */
    public byte[] decrypt(byte[] cipherData) {
        // Fewer than 12 bytes cannot even hold the IV; inputs under 28 bytes have no room for the
        // tag and fail in doFinal, ending in the same null.
        if (cipherData == null || cipherData.length < 12) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The first 12 bytes are the IV that aesEncrypt wrote; 128 is the tag length in bits.
            cipher.init(Cipher.DECRYPT_MODE, this.key, new GCMParameterSpec(128, cipherData, 0, 12));
            // GCM checks the tag here, so a wrong key or any altered byte throws and the catch
            // turns it into null.
            return cipher.doFinal(cipherData, 12, cipherData.length - 12);
        } catch (Exception e) {
            return null;
        }
    }

    /** Base64 of the encrypted UTF-8 bytes. */
    public String encryptString(String plainData) {
        // Example: "hi" is 2 bytes, encrypts to 12 + 2 + 16 = 30 bytes, and Base64 makes that 40
        // characters.
        return plainData == null ? null : Base64.getEncoder().encodeToString(encrypt(plainData.getBytes(StandardCharsets.UTF_8)));
    }

    public String decryptString(String cipherData) {
        if (cipherData == null) {
            return null;
        }
        try {
            byte[] plain = decrypt(Base64.getDecoder().decode(cipherData));
            return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** Lowercase hex HMAC-SHA256 of the payload under the engine's key. */
    public static String sign(String payload) {
        if (payload == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // getInstance creates the engine if none exists yet, so signing also sets isReady to
            // true; the MAC key is the raw AES key bytes.
            mac.init(new SecretKeySpec(getInstance().key.getEncoded(), "HmacSHA256"));
            return Md5Hex.toHex(mac.doFinal(payload.getBytes(StandardCharsets.UTF_8))).toLowerCase(Locale.ROOT);
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts data under the AES key made from SHA-256 of the given key bytes. */
    public static byte[] combine(byte[] encryptReadyData, byte[] key) {
        if (encryptReadyData == null || key == null) {
            return null;
        }
        try {
            // SHA-256 always gives 32 bytes, so a key of any length, even one byte, becomes an
            // AES-256 key.
            byte[] keyBytes = MessageDigest.getInstance("SHA-256").digest(key);
            return aesEncrypt(new SecretKeySpec(keyBytes, "AES"), encryptReadyData);
        } catch (Exception e) {
            return null;
        }
    }

    /** Decodes nothing: the text is handed back unchanged. */
    public static String decodeText(String cipherText) {
        return cipherText;
    }

    /**
     * Throws IllegalStateException rather than returning null; combine catches it and returns
     * null, while encrypt lets it through.
     */
    private static byte[] aesEncrypt(SecretKey secretKey, byte[] plain) {
        try {
            byte[] iv = new byte[12];
            // A new IV on each call; under GCM, reusing an IV with the same key would expose the
            // plaintexts.
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, new GCMParameterSpec(128, iv));
            byte[] body = cipher.doFinal(plain);
            // Layout: IV at bytes 0 to 11, then ciphertext and tag.
            byte[] out = new byte[12 + body.length];
            System.arraycopy(iv, 0, out, 0, 12);
            System.arraycopy(body, 0, out, 12, body.length);
            return out;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
