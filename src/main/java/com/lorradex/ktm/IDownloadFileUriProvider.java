package com.lorradex.ktm;

import android.net.Uri;

/** Caller-supplied mapping from a downloaded file's path to the Uri it is shared under. */
public interface IDownloadFileUriProvider {
    Uri getUriForFile(String filePath);
}
