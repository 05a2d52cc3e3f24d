package com.lorradex.crypto;

import com.lorradex.report.EventReporter;

import org.json.JSONObject;

/** Opens payloads of the form {"cypher": 4, "message": CryptoEngine.encryptString(json text)}. */
public final class JsonDecryptor {
    private static final int CYPHER_AES = 4;

    private JsonDecryptor() {
    }

    /**
     * The JSON inside a cypher-4 payload, or null when it does not open. A payload of another cypher
     * is handed back as it is when allowPlain, else null. With report, a failure is reported as
     * "json_decrypt_fail".
     */
    public static JSONObject decrypt(JSONObject payload, boolean report, boolean allowPlain) {
        if (payload == null) {
            return null;
        }
        if (payload.optInt("cypher", -1) != CYPHER_AES) {
            return allowPlain ? payload : null;
        }
        String plain = CryptoEngine.getInstance().decryptString(payload.optString("message", null));
        try {
            if (plain != null) {
                return new JSONObject(plain);
            }
        } catch (Exception ignored) {
        }
        if (report) {
            JSONObject params = new JSONObject();
            try {
                params.put("cypher", CYPHER_AES);
                params.put("plain", plain != null);
            } catch (Exception ignored) {
            }
            EventReporter.getInstance().report("json_decrypt_fail", params);
        }
        return null;
    }
}
