/*
 * Loads one image for an ImageView or a Callback. The builder setters only record options; into,
 * intoCallback and intoCallbackWithTimeout call start, which schedules the timeout, derives the
 * cache key, tries the bitmap cache, and then either joins a pending load for that key or submits
 * load to an executor. load reads a file or calls fetch, then decodes, transforms and caches the
 * image, and hands the result to every joined request through deliverOnMain or failOnMain. The
 * volatile done flag, set only on the main thread, lets whichever of result, failure or timeout
 * comes first win.
 */
package com.lorradex.image2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.lorradex.loader.BitmapFetcher;
import com.lorradex.loader.BitmapTransformer;
import com.lorradex.loader.ByteFetcher;
import com.lorradex.loader.ByteLoader;
import com.lorradex.loader.Callback;
import com.lorradex.loader.ImageRequest;
import com.lorradex.loader.Listener;
import com.lorradex.loader.Listener2;
import com.lorradex.loader.Payload;
import com.lorradex.loader.RemoteStats;
import com.lorradex.loader.RequestBuilder;
import com.lorradex.loader.RequestInfo;
import com.lorradex.loader.RequestState;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * One image load: built through RequestBuilder, it looks in the bitmap cache, else reads the file
 * or fetches the URL (byte caches first, then the network), decodes, caches and delivers on the
 * main thread. Requests for the same key that overlap share one load.
 */
public class Loaders implements RequestBuilder, ImageRequest {
    /**
     * Codes passed to Callback.onError: 1 when neither path, remote URL nor file exists, 2 when
     * decoding gives no bitmap, 3 for I/O or runtime failures, and 4 when the timeout fires first.
     */
    public static final int ERROR_NOT_FOUND = 1;
    public static final int ERROR_DECODE = 2;
    public static final int ERROR_IO = 3;
    public static final int ERROR_TIMEOUT = 4;

    /**
     * Deliveries, failures and timeouts all run through this main-looper Handler, one after
     * another, so done is only written there.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ImageManager manager;
    private final String url;
    private String key;
    private String path;
    /**
     * Set in start; it names this load in both the bitmap cache and the pending map, and stays
     * null before start.
     */
    private String cacheKey;
    private String name;
    private Bitmap.Config config;
    private ImageView.ScaleType scaleType;
    private int width;
    private int height;
    private int retries;
    private int timeout;
    private int placeholder;
    private int priority;
    private int decodeMode;
    private int decodeFlags;
    private boolean cacheEnabled = true;
    private boolean skipCache;
    private boolean debug;
    private boolean fade;
    /**
     * True only when start found the bitmap in the bitmap cache.
     */
    private boolean cached;
    private Listener listener;
    private Listener2 progress;
    private RequestInfo requestInfo;
    private BitmapTransformer transformer;
    private ExecutorService executor;
    /**
     * Set in start: bitmaps holds decoded bitmaps under cacheKey, while byteCache and then
     * diskCache hold fetched bytes under the decoder's alternative key.
     */
    private BitmapFetcher bitmaps;
    private ByteLoader byteCache;
    private ByteFetcher diskCache;
    /**
     * Records how the bytes came: for a byte-cache hit, the byte count and 0; for a network fetch,
     * the byte count and the attempt that succeeded. It stays null for file reads and is copied to
     * every joined request.
     */
    private RemoteStats source;
    private ImageView target;
    private Callback callback;
    /**
     * Volatile because state() exposes it to the network code, which runs on the load thread while
     * the main thread sets it.
     */
    private volatile boolean done;

    public Loaders(ImageManager manager, String url) {
        this.manager = manager;
        this.url = url;
    }

    /** Starts requests on one ImageManager. */
    public static class DefaultLoader {
        private final ImageManager manager;

        public DefaultLoader(ImageManager manager) {
            this.manager = manager;
        }

        // The source is an http(s) URL or a file path.
        public RequestBuilder load(String url) {
            return new Loaders(this.manager, url);
        }
    }

    @Override
    public RequestBuilder cacheEnabled(boolean enabled) {
        this.cacheEnabled = enabled;
        return this;
    }

    @Override
    public RequestBuilder callback(Listener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RequestBuilder config(Bitmap.Config config) {
        this.config = config;
        return this;
    }

    @Override
    public RequestBuilder debug(boolean enabled) {
        this.debug = enabled;
        return this;
    }

    @Override
    public RequestBuilder executor(ExecutorService executorService) {
        this.executor = executorService;
        return this;
    }

    @Override
    public RequestBuilder fade(boolean enabled) {
        this.fade = enabled;
        return this;
    }

    @Override
    public RequestBuilder key(String str) {
        this.key = str;
        return this;
    }

    @Override
    public RequestBuilder listener(Listener2 listener2) {
        this.progress = listener2;
        return this;
    }

    @Override
    public RequestBuilder maxRetries(int i) {
        this.retries = i;
        return this;
    }

    @Override
    public RequestBuilder path(String str) {
        this.path = str;
        return this;
    }

    @Override
    public RequestBuilder placeholder(int i) {
        this.placeholder = i;
        return this;
    }

    @Override
    public RequestBuilder priority(int i) {
        this.priority = i;
        return this;
    }

    @Override
    public RequestBuilder requestInfo(RequestInfo requestInfo) {
        this.requestInfo = requestInfo;
        return this;
    }

    @Override
    public RequestBuilder scaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    @Override
    public RequestBuilder size(int i) {
        this.width = i;
        this.height = i;
        return this;
    }

    @Override
    public RequestBuilder skipCache(boolean enabled) {
        this.skipCache = enabled;
        return this;
    }

    @Override
    public RequestBuilder tag(String str) {
        this.name = str;
        return this;
    }

    @Override
    public RequestBuilder timeout(int i) {
        this.timeout = i;
        return this;
    }

    @Override
    public RequestBuilder transformer(BitmapTransformer bitmapTransformer) {
        this.transformer = bitmapTransformer;
        return this;
    }

    @Override
    public ImageRequest into(ImageView imageView) {
        this.target = imageView;
        // A placeholder of 0 means none, so the view keeps its current drawable until delivery.
        if (this.placeholder != 0) {
            imageView.setImageResource(this.placeholder);
        }
        start();
        return this;
    }

    @Override
    public ImageRequest intoCallback(Callback callback) {
        this.callback = callback;
        start();
        return this;
    }

    @Override
    public ImageRequest intoCallbackWithTimeout(Callback callback, int i) {
        // Replaces any timeout set earlier through timeout().
        this.callback = callback;
        this.timeout = i;
        start();
        return this;
    }

    // The cache path, else the key, else the key factory's key names the result in the bitmap
    // cache and joins overlapping requests; the first two with the size, scale type and config.
    private void start() {
        // A load that has not finished after the timeout's milliseconds fails with ERROR_TIMEOUT;
        // its late result is dropped.
        if (this.timeout > 0) {
            // Nothing cancels this runnable; after a delivery it finds done already set and does
            // nothing.
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fail(new LoadFailure(ERROR_TIMEOUT, "timed out after " + timeout + " ms", null));
                }
            }, this.timeout);
        }
        if (this.path != null || this.key != null) {
            // E.g. path "/a.png", width 100, CENTER_CROP and ARGB_8888 give
            // "/a.png#100#CENTER_CROP#ARGB_8888"; unset options appear as "0" or "null", and
            // height is left out.
            this.cacheKey = (this.path != null ? this.path : this.key) + "#" + this.width + "#" + this.scaleType
                    + "#" + this.config;
        } else {
            // With neither path nor key, the manager's decoder derives the key from this request;
            // getKey still returns null while it does so.
            this.cacheKey = this.manager.getDecoder().buildKey(this);
        }
        // The caches are looked up here, on the caller's thread, as the manager's maps are not
        // shared across threads.
        this.bitmaps = this.manager.getRequestOptions(this.requestInfo);
        this.byteCache = this.manager.getDiskCache(this.requestInfo);
        this.diskCache = this.manager.getMemoryCache(this.requestInfo);
        if (isCacheable()) {
            Bitmap hit = this.bitmaps.get(this.cacheKey);
            // A recycled bitmap counts as a miss, so a stale entry is never drawn.
            if (hit != null && !hit.isRecycled()) {
                this.cached = true;
                // A hit skips the pending map and the executor, but the result is still posted, so
                // delivery never happens inside into or intoCallback.
                deliverOnMain(hit, null);
                return;
            }
        }
        Map<String, List<Loaders>> pending = this.manager.getPendingRequests();
        // Under the map's lock, the first request for a key creates the waiting list and goes on
        // to start the load, while later ones only add themselves and return; load removes the
        // list under the same lock, so a request arriving after that starts a new load.
        synchronized (pending) {
            List<Loaders> waiting = pending.get(this.cacheKey);
            if (waiting != null) {
                waiting.add(this);
                return;
            }
            waiting = new ArrayList<>();
            waiting.add(this);
            pending.put(this.cacheKey, waiting);
        }
        // An executor set through executor() takes precedence over the manager's.
        ExecutorService runOn = this.executor != null ? this.executor : this.manager.getExecutor();
        runOn.execute(new Runnable() {
            @Override
            public void run() {
                load();
            }
        });
    }

    private void load() {
        // Only the request that runs the load gets onStart and onFinish, both on the load thread;
        // joined requests, and cache hits in start, never call their listener.
        if (this.listener != null) {
            this.listener.onStart(this.cacheKey, this);
        }
        Bitmap bitmap = null;
        Map<String, String> headers = null;
        LoadFailure failure = null;
        try {
            byte[] bytes;
            File local = this.path != null ? new File(this.path) : null;
            // Sources are tried in order: an existing file at path, then a remote URL, then the
            // URL read as a file path; a path that is not a file falls through to the URL.
            if (local != null && local.isFile()) {
                bytes = Files.readAllBytes(local.toPath());
            } else if (isRemote()) {
                Payload payload = fetch();
                bytes = payload.getBytes();
                headers = payload.getHeaders();
            } else if (this.url != null && new File(this.url).isFile()) {
                bytes = Files.readAllBytes(new File(this.url).toPath());
            } else {
                throw new LoadError(ERROR_NOT_FOUND, "no image at " + (this.path != null ? this.path : this.url));
            }
            // The manager's options, built for this request, decode the bytes; a null result
            // becomes ERROR_DECODE.
            bitmap = this.manager.createOptions(this).decode(bytes);
            if (bitmap == null) {
                throw new LoadError(ERROR_DECODE, "cannot decode " + this.url);
            }
            if (this.transformer != null) {
                // The transformed bitmap is what gets cached, so later cache hits skip the
                // transformer.
                bitmap = this.transformer.transform(bitmap);
            }
            // The loading request's flags decide the store; the flags of joined requests play no
            // part.
            if (isCacheable()) {
                this.bitmaps.put(this.cacheKey, bitmap);
            }
        } catch (LoadError e) {
            // A LoadError keeps its code and has no cause; other failures become ERROR_IO with the
            // exception as cause, and a null message becomes the text "null".
            failure = new LoadFailure(e.code, e.getMessage(), null);
        } catch (IOException | RuntimeException e) {
            failure = new LoadFailure(ERROR_IO, String.valueOf(e.getMessage()), e);
        }
        if (this.debug) {
            Log.d("Loaders", this.cacheKey + (failure == null ? " loaded" : " failed: " + failure.getMessage()));
        }
        List<Loaders> waiting;
        Map<String, List<Loaders>> pending = this.manager.getPendingRequests();
        synchronized (pending) {
            waiting = pending.remove(this.cacheKey);
        }
        // If no list is registered for the key, the result goes to this request alone.
        if (waiting == null) {
            waiting = new ArrayList<>();
            waiting.add(this);
        }
        for (Loaders request : waiting) {
            // Each waiter gets this load's source, so getSource on a joined request reports the
            // shared fetch.
            request.source = this.source;
            if (failure != null) {
                request.failOnMain(failure);
            } else {
                // Every waiter receives the same Bitmap and headers instances.
                request.deliverOnMain(bitmap, headers);
            }
        }
        if (this.listener != null) {
            this.listener.onFinish(this.cacheKey, this);
        }
    }

    // Bytes of a URL: the byte cache, then the disk cache, then the network, tried 1 + retries
    // times. Fetched bytes go into both caches.
    private Payload fetch() throws IOException {
        // Bytes are stored under the decoder's alternative key, not under cacheKey.
        String diskKey = this.manager.getDecoder().buildAltKey(this);
        ByteLoader memory = this.byteCache;
        ByteFetcher disk = this.diskCache;
        byte[] bytes = memory.get(diskKey);
        if (bytes == null) {
            bytes = disk.get(diskKey);
        }
        if (bytes != null) {
            // A byte-cache hit reports 0 attempts, e.g. 2048 bytes from disk give size 2048 and
            // count 0.
            this.source = new Stats(bytes.length, 0);
            return new CachedPayload(bytes);
        }
        IOException last = null;
        // With retries 2 the loop makes up to three calls, and source's count is the 1-based
        // attempt that succeeded.
        for (int attempt = 0; attempt <= this.retries; attempt++) {
            try {
                Payload payload = this.manager.getNetwork().call(state());
                this.source = new Stats(payload.getBytes().length, attempt + 1);
                // Only cacheEnabled governs this store, so skipCache still fills the byte caches,
                // and bytes are read from them above whatever either flag says.
                if (this.cacheEnabled) {
                    memory.put(diskKey, payload.getBytes());
                    disk.put(diskKey, payload.getBytes());
                }
                return payload;
            } catch (RuntimeException e) {
                // Only RuntimeExceptions are retried; an IOException cause is unwrapped, and any
                // other cause is wrapped in a new IOException.
                last = e.getCause() instanceof IOException ? (IOException) e.getCause() : new IOException(e);
            }
        }
        throw last;
    }

    // The network sees the URL as the request's key.
    private RequestState state() {
        return new RequestState() {
            @Override
            public String getKey() {
                return url;
            }

            @Override
            public Listener2 getListener() {
                return progress;
            }

            @Override
            public boolean isPaused() {
                return false;
            }

            @Override
            public boolean isDone() {
                return done;
            }
        };
    }

    private void deliverOnMain(final Bitmap bitmap, final Map<String, String> headers) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                // Checked on the main thread, so whichever of delivery, failure or timeout runs
                // first wins and the others return.
                if (done) {
                    return;
                }
                done = true;
                if (target != null) {
                    target.setImageBitmap(bitmap);
                    if (fade) {
                        // The view starts transparent and fades to fully opaque with the
                        // animator's default duration.
                        target.setAlpha(0f);
                        target.animate().alpha(1f).start();
                    }
                }
                if (callback != null) {
                    // Headers are null for bitmap-cache hits, byte-cache hits and file reads; only
                    // a network payload can supply them.
                    callback.onResult(new ResultHolder<Bitmap>().fill(Loaders.this, bitmap, headers, true));
                }
            }
        });
    }

    private void failOnMain(final LoadFailure failure) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                fail(failure);
            }
        });
    }

    /**
     * Runs only on the main thread, from the timeout runnable and from failOnMain, so done needs
     * no lock; an ImageView target is not updated on failure and keeps its placeholder.
     */
    private void fail(LoadFailure failure) {
        if (this.done) {
            return;
        }
        this.done = true;
        if (this.callback != null) {
            this.callback.onError(failure.getCode(), failure.getMessage(), failure.getCause());
        }
    }

    private boolean isRemote() {
        return this.url != null && (this.url.startsWith("http://") || this.url.startsWith("https://"));
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public String getKey() {
        // Before start, with no key set, this is null because cacheKey is assigned in start.
        return this.key != null ? this.key : this.cacheKey;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public int getRetries() {
        return this.retries;
    }


    public boolean isCached() {
        return this.cached;
    }

    public RemoteStats getSource() {
        return this.source;
    }

    public Bitmap.Config getBitmapConfig() {
        return this.config;
    }

    public int getDecodeMode() {
        return this.decodeMode;
    }

    public int getDecodeFlags() {
        return this.decodeFlags;
    }

    @Override
    public Bitmap.Config getConfig() {
        return this.config;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getResourceId() {
        return this.placeholder;
    }

    @Override
    public ImageView.ScaleType getScaleType() {
        return this.scaleType;
    }

    @Override
    public int getTargetWidth() {
        return this.width;
    }

    @Override
    public String getUri() {
        return this.url;
    }

    @Override
    public boolean isCacheable() {
        // Both flags gate the bitmap-cache lookup in start and the store in load.
        return this.cacheEnabled && !this.skipCache;
    }

    /**
     * Carries an error code from load's checks to its catch, where it becomes a LoadFailure
     * without a cause.
     */
    private static final class LoadError extends Exception {
        final int code;

        LoadError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Payload for bytes found in a byte cache; it carries no headers.
     */
    private static final class CachedPayload implements Payload {
        private final byte[] bytes;

        CachedPayload(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getBytes() {
            return this.bytes;
        }

        @Override
        public Map<String, String> getHeaders() {
            return null;
        }
    }

    /**
     * Size is the byte count, count is the attempt number (0 for a cache hit), and offset is
     * always 0.
     */
    private static final class Stats implements RemoteStats {
        private final long size;
        private final long count;

        Stats(long size, long count) {
            this.size = size;
            this.count = count;
        }

        @Override
        public long getSize() {
            return this.size;
        }

        @Override
        public long getOffset() {
            return 0;
        }

        @Override
        public long getCount() {
            return this.count;
        }
    }
}
