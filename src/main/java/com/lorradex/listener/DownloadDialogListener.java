package com.lorradex.listener;

/** Caller-supplied listener of the download dialog. */
public interface DownloadDialogListener {
    void onShow();

    void onConfirm();

    void onCancel();
}
