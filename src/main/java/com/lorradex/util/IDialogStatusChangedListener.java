package com.lorradex.util;

import android.content.DialogInterface;

/** Receives the button and cancel events of a dialog that DialogUtils shows. */
public interface IDialogStatusChangedListener {
    void onPositiveBtnClick(DialogInterface dialog);

    void onNegativeBtnClick(DialogInterface dialog);

    void onCancel(DialogInterface dialog);
}
