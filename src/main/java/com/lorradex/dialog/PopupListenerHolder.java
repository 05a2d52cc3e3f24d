package com.lorradex.dialog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Keeps the callback of each open popup by id until the popup reports its answer. */
public final class PopupListenerHolder {
    private static final Map<String, DialogCallback> CALLBACKS = new ConcurrentHashMap<>();

    private PopupListenerHolder() {
    }

    public static void register(String id, DialogCallback callback) {
        if (id != null && callback != null) {
            CALLBACKS.put(id, callback);
        }
    }

    /** Takes the callback of popup id out (null if none), for the popup to report its answer. */
    public static DialogCallback remove(String id) {
        return id == null ? null : CALLBACKS.remove(id);
    }

    /** The user's answer to a popup. */
    public interface DialogCallback {
        void onConfirm();

        void onCancel();

        void onDeny();
    }
}
