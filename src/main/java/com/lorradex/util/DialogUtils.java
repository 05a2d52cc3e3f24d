/*
 * Shows confirmation dialogs described by a DialogBuilder and routes their positive, negative and
 * cancel events to the builder's dialogStatusChangedListener. showDialog chooses between a
 * platform AlertDialog built in createDialog and the custom AlertDialogBuilder path in
 * buildDialog. On either path the dialog is shown only while the activity is alive and is returned
 * either way. showDialogInContext instead hands the same texts to PopupListenerHolder, whose
 * callbacks carry no Dialog object, so a DummyDialog is passed to the listener. Every callback
 * reads the listener from the builder when the event fires, so a listener set after creation is
 * still reached, and a null listener turns the event into a no-op.
 */
package com.lorradex.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.lorradex.annotation.Metadata;
import com.lorradex.popup.PopupListenerHolder;
import com.lorradex.widget.AlertDialogBuilder;

import java.lang.ref.WeakReference;

/**
 * 弹框工具：创建弹框并分发按钮事件
 */
@Metadata(value = {0, 1, 322, 47})
public class DialogUtils {
    /**
     * 占位用的 DialogInterface，供没有真实弹框对象的回调使用
     */
    @Metadata(value = {0, 1, 322, 108})
    public static class DummyDialog implements DialogInterface {
        // Private, so instances are created only inside this class, as the popup callbacks in
        // showDialogInContext do.
        private DummyDialog() {
        }

        // Does nothing, like dismiss below: the popup path has no real dialog, so a listener
        // calling cancel or dismiss on this object has no effect.
        @Override // android.content.DialogInterface
        public void cancel() {
        }

        @Override // android.content.DialogInterface
        public void dismiss() {
        }
    }

    // Builds the dialog through the custom AlertDialogBuilder without showing it, wiring both
    // buttons and cancel to the builder's listener; showDialog shows it afterwards.
    private static AlertDialog buildDialog(Activity activity, final DialogBuilder builder) {
        return new AlertDialogBuilder(activity).setTitle(builder.title).setMessage(builder.message).setPositiveButton(builder.positiveBtnText).setNegativeButton(builder.negativeBtnText).setIcon(builder.icon).setButtonCallback(new AlertDialogBuilder.ButtonCallback() {
            @Override // com.lorradex.widget.AlertDialogBuilder.ButtonCallback
            public void onPositiveClick(Dialog dialog) {
                // The listener is read from the builder at click time rather than captured at
                // build time, so whichever listener is current gets the event; null means the
                // click is ignored.
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onPositiveBtnClick(dialog);
                }
            }

            @Override // com.lorradex.widget.AlertDialogBuilder.ButtonCallback
            public void onNegativeClick(Dialog dialog) {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onNegativeBtnClick(dialog);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialog) {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });
    }

    // Shows a popup through PopupListenerHolder instead of a Dialog. The popup key is the
    // builder's hashCode as a decimal string, so the same builder object always yields the same
    // key. The context is taken from the weak reference at call time and can already be null if it
    // was collected.
    public static void showDialogInContext(WeakReference<Context> weakReferenceContext, boolean halfScreen, final DialogBuilder builder) {
        PopupListenerHolder.DialogCallback callback = new PopupListenerHolder.DialogCallback() {
            @Override // com.lorradex.popup.PopupListenerHolder.DialogCallback
            public void onPositive() {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    // A new DummyDialog is created for each event because the popup callbacks
                    // receive no dialog.
                    listener.onPositiveBtnClick(new DummyDialog());
                }
            }

            @Override // com.lorradex.popup.PopupListenerHolder.DialogCallback
            public void onCancel() {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onCancel(new DummyDialog());
                }
            }

            @Override // com.lorradex.popup.PopupListenerHolder.DialogCallback
            public void onNegative() {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onNegativeBtnClick(new DummyDialog());
                }
            }
        };
        // halfScreen picks the overload that also receives the button texts; otherwise only title
        // and message are passed.
        if (halfScreen) {
            PopupListenerHolder.showPopup(weakReferenceContext.get(), String.valueOf(builder.hashCode()), builder.title, builder.message, builder.positiveBtnText, builder.negativeBtnText, callback);
        } else {
            PopupListenerHolder.showPopup(weakReferenceContext.get(), String.valueOf(builder.hashCode()), builder.title, builder.message, callback);
        }
    }

    // With loadHalfSdk false, delegates to createDialog with the platform light dialog theme,
    // which also shows the dialog; with true, builds through buildDialog and shows it here.
    public static AlertDialog showDialog(Activity activity, boolean loadHalfSdk, DialogBuilder builder) {
        if (!loadHalfSdk) {
            return createDialog(activity, android.R.style.Theme_DeviceDefault_Light_Dialog, builder);
        }
        AlertDialog alertDialog = buildDialog(activity, builder);
        // show() is skipped for a null or finishing activity, since adding a window for a closing
        // activity can fail; the caller still receives the unshown dialog.
        if (activity != null && !activity.isFinishing()) {
            alertDialog.show();
        }
        return alertDialog;
    }

    private static AlertDialog createDialog(Activity activity, int theme, final DialogBuilder builder) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, theme).setTitle(builder.title).setMessage(builder.message).setPositiveButton(builder.positiveBtnText, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onPositiveBtnClick(dialog);
                }
            }
        }).setNegativeButton(builder.negativeBtnText, new DialogInterface.OnClickListener() {
            @Override // android.content.DialogInterface.OnClickListener
            public void onClick(DialogInterface dialog, int which) {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onNegativeBtnClick(dialog);
                }
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override // android.content.DialogInterface.OnCancelListener
            public void onCancel(DialogInterface dialog) {
                IDialogStatusChangedListener listener = builder.dialogStatusChangedListener;
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });
        // The icon is applied only when set, so the platform default stays otherwise.
        if (builder.icon != null) {
            dialogBuilder.setIcon(builder.icon);
        }
        AlertDialog alertDialog = dialogBuilder.create();
        Window window = alertDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 17 is Gravity.CENTER, so the dialog window is centred on screen.
            params.gravity = 17;
            window.setAttributes(params);
        }
        if (activity != null && !activity.isFinishing()) {
            alertDialog.show();
        }
        return alertDialog;
    }
}
