package com.lorradex.ktm;

/** Caller-supplied provider of the Uri a downloaded file is shared under; the engine keeps it per task. */
public interface IDownloadFileUriProvider {
}
