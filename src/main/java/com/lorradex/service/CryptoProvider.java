/*
 * Adapts CryptoEngine to the CryptoService interface and to a Function entry point that takes a
 * code in slot 0 of a SparseArray. The byte and string encrypt and decrypt methods call these
 * operations on the instance returned by getInstance. sign, combine and decodeText call
 * getInstance, discard its result and then call a static method, so getInstance has run before the
 * static call. getMode and isReady call static methods without calling getInstance here.
 */
package com.lorradex.service;

import android.util.SparseArray;

import com.lorradex.api.CryptoService;
import com.lorradex.crypto.CryptoEngine;
import com.lorradex.annotation.Metadata;

import java.util.function.Function;

@ATSKeep
@Metadata(value = {0, 1, 1261, 72})
public class CryptoProvider implements CryptoService, Function {
    // Set only by code -6 in apply, and not read anywhere in this class.
    public Object ats_proxy_ref;

    @Override // com.lorradex.api.CryptoService
    public void start() {
        // The returned engine is discarded, so start only makes sure getInstance has run.
        CryptoEngine.getInstance();
    }

    @Override // com.lorradex.api.CryptoService
    public int getMode() {
        // No getInstance call precedes this static read, unlike sign and combine.
        return CryptoEngine.getMode();
    }

    @Override // com.lorradex.api.CryptoService
    public boolean isReady() {
        return CryptoEngine.isReady();
    }

    @Override // com.lorradex.api.CryptoService
    public byte[] encrypt(byte[] plainData) {
        return CryptoEngine.getInstance().encrypt(plainData);
    }

    @Override // com.lorradex.api.CryptoService
    public String sign(String payload) {
        CryptoEngine.getInstance();
        return CryptoEngine.sign(payload);
    }

    @Override // com.lorradex.api.CryptoService
    public byte[] decrypt(byte[] cipherData) {
        return CryptoEngine.getInstance().decrypt(cipherData);
    }

    @Override // com.lorradex.api.CryptoService
    public String encryptString(String plainData) {
        return CryptoEngine.getInstance().encryptString(plainData);
    }

    @Override // com.lorradex.api.CryptoService
    public String decryptString(String cipherData) {
        return CryptoEngine.getInstance().decryptString(cipherData);
    }

    @Override // com.lorradex.api.CryptoService
    public byte[] combine(byte[] encryptReadyData, byte[] key) {
        CryptoEngine.getInstance();
        return CryptoEngine.combine(encryptReadyData, key);
    }

    @Override // java.util.function.Function
    public Object apply(Object params) {
        if (params instanceof SparseArray) {
            SparseArray sparseArray = (SparseArray) params;
            Object obj = sparseArray.get(0);
            if (obj instanceof Integer) {
                // Codes 1 to 10 map in order to start, isReady, getMode, encrypt, decrypt,
                // encryptString, decryptString, sign, decodeText and combine. Codes -6 and 1
                // return null, as do unknown codes and input that is not a SparseArray. Arguments
                // in slots 1 and 2 are cast unchecked, so a wrong type throws ClassCastException
                // to the caller.
                switch (((Number) obj).intValue()) {
                    case -6:
                        this.ats_proxy_ref = sparseArray.get(1);
                        break;
                    case 1:
                        start();
                        break;
                    case 2:
                        return Boolean.valueOf(isReady());
                    case 3:
                        return Integer.valueOf(getMode());
                    case 4:
                        return encrypt((byte[]) sparseArray.get(1));
                    case 5:
                        return decrypt((byte[]) sparseArray.get(1));
                    case 6:
                        return encryptString((String) sparseArray.get(1));
                    case 7:
                        return decryptString((String) sparseArray.get(1));
                    case 8:
                        return sign((String) sparseArray.get(1));
                    case 9:
                        return decodeText((String) sparseArray.get(1));
                    case 10:
                        return combine((byte[]) sparseArray.get(1), (byte[]) sparseArray.get(2));
                }
            }
        }
        return null;
    }

    @Override // com.lorradex.api.CryptoService
    public String decodeText(String cipherText) {
        // The result of getInstance is discarded, and only the static decodeText produces the
        // return value.
        CryptoEngine.getInstance();
        return CryptoEngine.decodeText(cipherText);
    }
}
