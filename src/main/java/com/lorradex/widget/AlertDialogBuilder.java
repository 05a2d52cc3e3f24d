/*
 * Wraps an AlertDialog.Builder: title, message and icon go to the builder at once, while button
 * texts and the callback are held in fields and attached only when setOnCancelListener builds the
 * dialog, so they must be set before that call.
 */
package com.lorradex.widget;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;

/**
 * Builds the SDK's two-button dialog. Setting the cancel listener is the last step: it returns
 * the built (unshown) dialog, whose buttons report to the ButtonCallback.
 */
public class AlertDialogBuilder {
    private final AlertDialog.Builder builder;
    private String positiveText;
    private String negativeText;
    private ButtonCallback callback;

    /** Receives the dialog's button clicks. */
    public interface ButtonCallback {
        void onPositiveClick(Dialog dialog);

        void onNegativeClick(Dialog dialog);
    }

    public AlertDialogBuilder(Context context) {
        this.builder = new AlertDialog.Builder(context);
    }

    public AlertDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public AlertDialogBuilder setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public AlertDialogBuilder setPositiveButton(String text) {
        this.positiveText = text;
        return this;
    }

    public AlertDialogBuilder setNegativeButton(String text) {
        this.negativeText = text;
        return this;
    }

    public AlertDialogBuilder setIcon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    public AlertDialogBuilder setButtonCallback(ButtonCallback callback) {
        this.callback = callback;
        return this;
    }

    public AlertDialog setOnCancelListener(DialogInterface.OnCancelListener listener) {
        builder.setOnCancelListener(listener);
        // Each click listener reads the callback field when clicked, so a callback set after the
        // dialog is built still receives clicks; with none set, a click only closes the dialog.
        builder.setPositiveButton(positiveText, (dialog, which) -> {
            if (callback != null) {
                // The DialogInterface given here is the built AlertDialog, so the cast to Dialog
                // holds.
                callback.onPositiveClick((Dialog) dialog);
            }
        });
        builder.setNegativeButton(negativeText, (dialog, which) -> {
            if (callback != null) {
                callback.onNegativeClick((Dialog) dialog);
            }
        });
        // Each call creates a new dialog from the builder's current settings; the caller shows it.
        return builder.create();
    }
}
