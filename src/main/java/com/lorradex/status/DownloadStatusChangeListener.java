package com.lorradex.status;

import com.lorradex.download3.AppDownloadListener;

/** Caller-supplied listener of the download a click starts. */
public interface DownloadStatusChangeListener extends AppDownloadListener {
}
