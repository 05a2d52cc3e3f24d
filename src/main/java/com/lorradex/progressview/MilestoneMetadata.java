package com.lorradex.progressview;

import android.content.Context;
import android.util.SparseArray;

import com.lorradex.loader.LoadMetadata;

/** What the image loader needs to fetch a milestone icon: the URL, cached under the app's cache directory. */
public class MilestoneMetadata implements LoadMetadata {
    public final String directory;
    public final String url;

    public MilestoneMetadata(Context context, String url) {
        this.directory = context.getCacheDir().getPath();
        this.url = url;
    }

    @Override
    public SparseArray<Object> getExtras() {
        return null;
    }

    @Override
    public String getKey() {
        return directory;
    }

    @Override
    public String getTag() {
        return url;
    }

    // Memory and disk cache sizes in bytes.
    @Override
    public int getWidth2() {
        return 4 << 20;
    }

    @Override
    public int getHeight2() {
        return 8 << 20;
    }
}
