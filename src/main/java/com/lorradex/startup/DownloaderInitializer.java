package com.lorradex.startup;

import android.content.Context;

import com.lorradex.downloader.DownloadLogger;

import java.io.File;

/** Sets up the downloader at start-up: keeps the app context and makes the download directory. */
public final class DownloaderInitializer {
    private static volatile Context appContext;

    private DownloaderInitializer() {
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        File dir = getDownloadDir();
        if (!dir.exists() && !dir.mkdirs()) {
            DownloadLogger.logError("Init", "cannot create " + dir);
        }
    }

    public static Context getContext() {
        return appContext;
    }

    /** The directory downloads go to by default. */
    private static File getDownloadDir() {
        return new File(appContext.getFilesDir(), "downloads");
    }
}
