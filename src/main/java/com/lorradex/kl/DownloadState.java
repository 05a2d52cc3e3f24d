package com.lorradex.kl;

/** Whether a download store's records are loaded and ready. */
public enum DownloadState {
    LOADING,
    READY
}
