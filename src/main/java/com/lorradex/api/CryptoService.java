/*
 * Declares the crypto operations a plugin implementation exposes: byte and string encryption and
 * decryption, signing, key combination and text decoding, with start, getMode and isReady for its
 * state.
 */
package com.lorradex.api;

/** Encryption and signing offered across the plugin boundary. */
public interface CryptoService {
    void start();

    int getMode();

    boolean isReady();

    byte[] encrypt(byte[] plainData);

    String sign(String payload);

    byte[] decrypt(byte[] cipherData);

    String encryptString(String plainData);

    String decryptString(String cipherData);

    byte[] combine(byte[] encryptReadyData, byte[] key);

    String decodeText(String cipherText);
}
