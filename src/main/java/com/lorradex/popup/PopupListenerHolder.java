/*
 * Shows an Android AlertDialog and passes the user's one answer to a callback kept in a static map
 * under a caller-chosen key. showPopup stores the callback first, then builds and shows the dialog
 * with positive, negative and cancel handlers. Each handler removes the key's entry before calling
 * it, so one registration gets at most one answer. The dismiss listener clears any entry still
 * left. The map holds one callback per key.
 */
package com.lorradex.popup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Shows a popup for a key and hands its one answer to the callback registered under that key. */
public final class PopupListenerHolder {
    /**
     * Shared by every popup and thread. An entry lives from showPopup until the first handler or
     * the dismiss listener removes it.
     */
    private static final Map<String, DialogCallback> CALLBACKS = new ConcurrentHashMap<>();

    /** A popup's answer. */
    public interface DialogCallback {
        void onPositive();

        void onNegative();

        void onCancel();
    }

    public static AlertDialog showPopup(Context context, String key, String title, String message, DialogCallback callback) {
        return showPopup(context, key, title, message, null, null, callback);
    }

    // Null button texts fall back to the system's OK and Cancel.
    public static AlertDialog showPopup(Context context, final String key, String title, String message, String positive, String negative, DialogCallback callback) {
        // Stored before the dialog exists so the handlers below can find it. A later call with the
        // same key overwrites this entry.
        CALLBACKS.put(key, callback);
        // Dismiss also runs after a button or a cancel. Its two-argument remove drops the entry
        // only if it still maps to this popup's callback, so a newer popup under the same key
        // keeps its own.
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(positive != null ? positive : context.getString(android.R.string.ok), (d, which) -> {
                    // remove returns null once another handler has taken the callback, so only one
                    // of the three answers can fire.
                    DialogCallback taken = CALLBACKS.remove(key);
                    if (taken != null) {
                        taken.onPositive();
                    }
                })
                .setNegativeButton(negative != null ? negative : context.getString(android.R.string.cancel), (d, which) -> {
                    DialogCallback taken = CALLBACKS.remove(key);
                    if (taken != null) {
                        taken.onNegative();
                    }
                })
                .setOnCancelListener(d -> {
                    DialogCallback taken = CALLBACKS.remove(key);
                    if (taken != null) {
                        taken.onCancel();
                    }
                })
                .setOnDismissListener(d -> CALLBACKS.remove(key, callback))
                .create();
        dialog.show();
        return dialog;
    }
}
