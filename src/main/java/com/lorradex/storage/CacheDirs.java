package com.lorradex.storage;

import android.content.Context;

import java.io.File;

/** The SDK's directory under the app's cache dir. */
public final class CacheDirs {
    public static File baseDir(Context context) {
        File dir = new File(context.getCacheDir(), "lorradex");
        dir.mkdirs();
        return dir;
    }
}
