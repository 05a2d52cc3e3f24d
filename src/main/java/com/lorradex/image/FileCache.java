package com.lorradex.image;

import android.content.Context;

import com.lorradex.image2.ImageManager;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the directory of a cached image bundle by its tag, under the app's files directory
 * ("lorradex_images/<tag>"), and remembers it until removed.
 */
public final class FileCache {
    private static volatile FileCache instance;
    private final Map<String, String> directories = new ConcurrentHashMap<>();

    private FileCache() {
    }

    public static FileCache getInstance() {
        if (instance == null) {
            synchronized (FileCache.class) {
                if (instance == null) {
                    instance = new FileCache();
                }
            }
        }
        return instance;
    }

    public static File getRoot(Context context) {
        return new File(context.getFilesDir(), "lorradex_images");
    }

    // Null when the manager has no context yet or the bundle has no directory.
    public String getDirectory(String tag) {
        String known = this.directories.get(tag);
        if (known != null) {
            return known;
        }
        Context context = ImageManager.getInstance().getContext();
        if (context == null) {
            return null;
        }
        File directory = new File(getRoot(context), tag);
        if (!directory.isDirectory()) {
            return null;
        }
        this.directories.put(tag, directory.getPath());
        return directory.getPath();
    }

    public void remove(String tag) {
        this.directories.remove(tag);
    }
}
