/*
 * Keeps image bytes as one file per key under a directory. Reads happen on the caller's thread.
 * Writes run on the supplied executor and end with a trim that deletes the oldest files until the
 * total size fits the limit. reset and setRatio reuse the same trim with a smaller bound.
 */
package com.lorradex.disk;

import com.lorradex.loader.ByteFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;

/**
 * A disk cache of image bytes: one file a key in a directory, written on the executor and trimmed,
 * oldest first, to a byte limit.
 */
public class DefaultByteFetcher implements ByteFetcher {
    private final File directory;
    private final long limit;
    private final ExecutorService executor;

    public DefaultByteFetcher(File directory, long limit, ExecutorService executor) {
        this.directory = directory;
        this.limit = limit;
        this.executor = executor;
    }

    @Override
    public byte[] get(String key) {
        // The key is used directly as the file name inside the directory.
        File file = new File(this.directory, key);
        if (!file.isFile()) {
            return null;
        }
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            // A read error is reported as a miss, the same as a missing file.
            return null;
        }
    }

    @Override
    public InputStream openStream(String key) {
        try {
            // The caller owns the returned stream and must close it.
            return new FileInputStream(new File(this.directory, key));
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    @Override
    public void put(final String key, final byte[] value) {
        // Writing is asynchronous, so a get right after put can still miss.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The directory is recreated on each write in case reset or an outside cleanup
                    // removed it.
                    DefaultByteFetcher.this.directory.mkdirs();
                    Files.write(new File(DefaultByteFetcher.this.directory, key).toPath(), value);
                    trim(DefaultByteFetcher.this.limit);
                } catch (IOException ignored) {
                    // A cache that cannot be written stays a miss.
                }
            }
        });
    }

    @Override
    public synchronized void reset() {
        // A bound of 0 deletes every cached file.
        trim(0);
    }

    @Override
    public void setRatio(double ratio) {
        // For example, a limit of 1000 and a ratio of 0.5 trim the cache to 500 bytes.
        trim((long) (this.limit * ratio));
    }

    /**
     * Synchronized so a trim from a finished put and a reset cannot delete the same files at once.
     */
    private synchronized void trim(long maxBytes) {
        File[] files = this.directory.listFiles(File::isFile);
        // listFiles gives null when the directory does not exist yet, meaning nothing to trim.
        if (files == null) {
            return;
        }
        long total = 0;
        for (File file : files) {
            total += file.length();
        }
        // Sorted by modification time ascending, so the oldest writes go first.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        // With a limit of 100 and files of 60 (older) and 50 bytes, the total of 110 drops to 50
        // after one deletion.
        for (int i = 0; i < files.length && total > maxBytes; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
