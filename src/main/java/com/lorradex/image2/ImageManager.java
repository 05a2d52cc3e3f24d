/*
 * Turns a ConfigProvider into the components image loads need and keeps process-wide loader state.
 * Each component getter prefers what the config supplies and otherwise builds a default once,
 * keeping it in a field. The three per-request getters keep one instance per file path in their
 * maps, built from the first RequestInfo seen for that path. A lazily created singleton also
 * stores cache entries as JSON in host KV storage, reports load events as JSON to a host callback,
 * and holds submitted tasks until flush runs them. init must supply a context before isDisabled
 * turns false.
 */
package com.lorradex.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.app.image.DelayTask;
import com.app.image.EventCallback;
import com.app.image.KvStorage;
import com.lorradex.annotation.ClassTag;
import com.lorradex.cache.BitmapFetchers;
import com.lorradex.cache.ByteLoaders;
import com.lorradex.decode.DecodeOptions;
import com.lorradex.defaults.DefaultCacheKeyFactory;
import com.lorradex.defaults.DefaultExecutor;
import com.lorradex.disk.DefaultByteFetcher;
import com.lorradex.image.CacheEntry;
import com.lorradex.loader.ByteFetcher;
import com.lorradex.loader.ByteLoader;
import com.lorradex.loader.BitmapFetcher;
import com.lorradex.loader.CacheKeyFactory;
import com.lorradex.loader.ConfigProvider;
import com.lorradex.loader.Creator;
import com.lorradex.loader.ExecutorConfig;
import com.lorradex.loader.Marker;
import com.lorradex.loader.RequestInfo;
import com.lorradex.network.DefaultCreator;
import com.lorradex.settings.DefaultRequestInfo;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

@ClassTag(value = {0, 1, 130, 45})
public class ImageManager {
  // Handed out by getPendingRequests; unlike the three maps below it is a ConcurrentHashMap, so it
  // can be changed without the manager's lock.
  public Map<String, List<Loaders>> pendingRequests = new ConcurrentHashMap<>();
  // The three per-request maps are keyed by the request file's toString() and are plain HashMaps
  // filled inside the synchronized getters; the values() getters below return live views of them.
  public Map<String, BitmapFetcher> requestOptionsCache = new HashMap<>();
  public Map<String, ByteLoader> diskCacheMap = new HashMap<>();
  public Map<String, ByteFetcher> memoryCacheMap = new HashMap<>();
  // Never null, since the constructor rejects null; every create method reads from it before
  // falling back to a default.
  public final ConfigProvider config;
  // These four are filled lazily by their getters; a non-null value assigned directly skips the
  // config lookup.
  public Marker settings;
  public ExecutorService executor;
  public CacheKeyFactory decoder;
  public Creator network;

  // When the config has a disk cache, that one object is stored under every file key; otherwise a
  // new one is built from this request's retry count.
  private ByteLoader createDiskCache(RequestInfo data) {
      ByteLoader cache = this.config.getDiskCache();
      if (cache != null) {
        return cache;
      }
    return ByteLoaders.create(data.getRetryCount());
  }

  // Called from getExecutor only while the executor field is still null; the config executor wins
  // over DefaultExecutor.
  private ExecutorService createDefaultExecutor() {
    ExecutorService executor = this.config.getExecutor();
    if (executor != null) {
      return executor;
    }
    return DefaultExecutor.create();
  }

  // Either way BitmapFetchers.create builds the result: from the config's memory cache when
  // present, else from the request's priority.
  private BitmapFetcher createRequestOptions(RequestInfo data) {
    BitmapFetcher factory = this.config.getMemoryCache();
    if (factory != null) {
      return BitmapFetchers.create(factory);
    }
    return BitmapFetchers.create(data.getPriority());
  }

  // A config request factory is returned as is; otherwise a DefaultByteFetcher is built for the
  // request's file and retry count, using getExecutor(), which may create the default executor as
  // a side effect.
  private ByteFetcher createMemoryCache(RequestInfo data) {
    ByteFetcher factory = this.config.getRequestFactory();
    if (factory != null) {
      return factory;
    }
    return new DefaultByteFetcher(data.getFile(),  data.getRetryCount(),getExecutor());
  }

  private Creator createDefaultNetwork() {
    Creator delegate = this.config.getNetwork();
    return delegate == null ? DefaultCreator.create() : delegate;
  }

  private CacheKeyFactory createDefaultDecoder() {
    CacheKeyFactory decoder = this.config.getDecoder();
    if (decoder != null) {
      return decoder;
    }
    return DefaultCacheKeyFactory.create();
  }

  private Marker createDefaultSettings() {
    Marker settings = this.config.getSettings();
    return settings == null ? new DefaultSettings() : settings;
  }

  public Map<String, List<Loaders>> getPendingRequests() {
    return this.pendingRequests;
  }

  // Not synchronized, so concurrent first calls can each run createDefaultSettings, and the last
  // assignment is the one kept.
  public Marker getSettings() {
    if (this.settings == null) {
      this.settings = createDefaultSettings();
    }
    return this.settings;
  }
  
  public Collection<BitmapFetcher> getRequestOptionsValues() {
	    return requestOptionsCache.values();
	}

  public Collection<ByteFetcher> getMemoryCacheValues() {
	    return memoryCacheMap.values();
  }

  public Collection<ByteLoader> getDiskCacheValues() {
	    return diskCacheMap.values();
  }

  // Null data falls back to DefaultRequestInfo's default. The key is the file path only, so two
  // requests for /a.png with different priorities share one fetcher, and the first request's
  // priority decides it. Synchronizing the method makes the check and the put atomic, so at most
  // one fetcher is built per key.
  public synchronized BitmapFetcher getRequestOptions(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    String key = data.getFile().toString();
    BitmapFetcher cache = requestOptionsCache.get(key);
    if (cache == null) {
        cache = createRequestOptions(data);
        requestOptionsCache.put(key, cache);
    }
    return cache;
  }

  // Same per-path caching as getRequestOptions, here for the ByteFetcher; the retry count of the
  // first request for a path is the one used.
  public synchronized ByteFetcher getMemoryCache(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    String key = data.getFile().toString();
    ByteFetcher cache = memoryCacheMap.get(key);
    if (cache == null) {
        cache = createMemoryCache(data);
        memoryCacheMap.put(key, cache);
    }
    return cache;
  }

  // Same per-path caching again, for the disk cache.
  public synchronized ByteLoader getDiskCache(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    String key = data.getFile().toString();
    ByteLoader cache = diskCacheMap.get(key);
    if (cache == null) {
        cache = createDiskCache(data);
        diskCacheMap.put(key, cache);
    }
    return cache;
  }

  public CacheKeyFactory getDecoder() {
    if (this.decoder == null) {
      this.decoder = createDefaultDecoder();
    }
    return this.decoder;
  }

  // The config's ExecutorConfig is consulted on every call, and its executor is returned without
  // being stored. Only when it yields none does the cached field apply, filled once from the
  // config executor or the default.
  public ExecutorService getExecutor() {
    ExecutorConfig executorConfig = this.config.getExecutorConfig();
    if (executorConfig != null) {
      ExecutorService executor = executorConfig.getExecutor();
      if (executor != null) {
        return executor;
      }
    }
    if (this.executor == null) {
      this.executor = createDefaultExecutor();
    }
    return this.executor;
  }

  public Creator getNetwork() {
    if (this.network == null) {
      this.network = createDefaultNetwork();
    }
    return this.network;
  }

  // Repeated calls with the same path return the same cached ByteFetcher, because the key is the
  // file's path string.
  public ByteFetcher loadFile(String path) {
    return getMemoryCache(DefaultRequestInfo.create(new File(path)));
  }

  // A null scale type or bitmap config falls back to the DecodeOptions defaults; width, height,
  // decode mode and flags pass through unchanged.
  public DecodeOptions createOptions(Loaders data) {
    ImageView.ScaleType scaleType = data.getScaleType();
    scaleType = (scaleType == null ? DecodeOptions.DEFAULT_SCALE_TYPE : scaleType);
    Bitmap.Config config = data.getBitmapConfig();
    config = (config == null ? DecodeOptions.DEFAULT_CONFIG : config);
    return new DecodeOptions(data.getWidth(), data.getHeight(), scaleType, config, data.getDecodeMode(), data.getDecodeFlags());
  }

  // A null config throws NullPointerException. With debug on, the config's request options become
  // the process-wide default RequestInfo that the getters use for null data.
  public ImageManager(ConfigProvider config, boolean debug) {
    this.config = Preconditions.requireNonNull(config);
    if (debug == true) {
      DefaultRequestInfo.setDefault(config.getRequestOptions());
    }
  }


  // The process-wide manager that the cached image loader and DebugBootstrap use (the same type
  // as image.ImageManager): cache entries kept in the host's KV storage, load events handed to
  // the host's event callback, and tasks held until flushed.
  public static final String ENTRY_MODE = "image_entry";
  // Event name that report passes to the host callback; ENTRY_MODE above is the storage namespace
  // for cache entries.
  public static final String EVENT_LOAD = "image_load";
  // volatile so that the double-checked locking in getInstance publishes a fully constructed
  // manager to other threads.
  public static volatile ImageManager instance;
  public Context context;
  public KvStorage storage;
  public EventCallback eventCallback;
  public int backMode;
  public boolean interruptEnabled;
  // Copy-on-write so submit and flush can run on different threads without a lock; a task
  // submitted twice sits in the list twice and needs two flushes.
  public final List<DelayTask> pendingTasks = new CopyOnWriteArrayList<>();

  // Built from an all-null LoaderConfig with debug off, so the default RequestInfo is left as it
  // is.
  public static ImageManager getInstance() {
    if (instance == null) {
      synchronized (ImageManager.class) {
        if (instance == null) {
          instance = new ImageManager(LoaderConfig.create(), false);
        }
      }
    }
    return instance;
  }

  // Keeps the application context rather than the one passed, so an Activity handed in is not
  // retained; a null context throws NullPointerException.
  public void init(Context context) {
    this.context = context.getApplicationContext();
  }

  public Context getContext() {
    return this.context;
  }

  // Loads are off until init gives the manager a context.
  public boolean isDisabled() {
    return this.context == null;
  }

  // An expiry of 0 means the entry never expires; otherwise the entry is valid only while the
  // expiry, in epoch milliseconds, is still ahead: expiresAt 1000 is valid at time 999 but not at
  // 1000.
  public static boolean isValid(CacheEntry entry) {
    return entry != null && (entry.getExpiresAt() == 0 || entry.getExpiresAt() > System.currentTimeMillis());
  }

  public void putEntry(String cacheKey, CacheEntry entry) {
    // Read once into a local so a concurrent setStorage(null) cannot clear it between the check
    // and the write; nothing is stored until setStorage is called.
    KvStorage storage = this.storage;
    if (storage == null) {
      return;
    }
    try {
      JSONObject json = new JSONObject().put("key", entry.getKey()).put("path", entry.getPath())
          .put("expires_at", entry.getExpiresAt());
      storage.putValue(cacheKey, ENTRY_MODE, json.toString());
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  // Null without storage, for an unknown key, or for a record that is not an entry.
  public CacheEntry getEntry(String cacheKey) {
    // A missing path falls back to the cache key and a missing expires_at to 0, which isValid
    // treats as never expiring; a record without a key field makes getString throw, so null is
    // returned.
    String value = this.storage == null || cacheKey == null ? null : this.storage.getValue(cacheKey, ENTRY_MODE, null);
    if (value == null) {
      return null;
    }
    try {
      JSONObject json = new JSONObject(value);
      return new CacheEntry(json.getString("key"), json.optString("path", cacheKey), json.optLong("expires_at"));
    } catch (JSONException e) {
      return null;
    }
  }

  // errType 0 is success; 1-4 are the cached loader's error types.
  public void report(String bundleId, String url, int errType, String channel) {
    // Read once into a local for the same reason as in putEntry; nothing is reported until
    // setEventCallback is called.
    EventCallback callback = this.eventCallback;
    if (callback == null) {
      return;
    }
    try {
      callback.onEvent(EVENT_LOAD, new JSONObject().put("bundle_id", bundleId).put("url", url)
          .put("err_type", errType).put("channel", channel));
    } catch (JSONException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public void setStorage(KvStorage storage) {
    this.storage = storage;
  }

  public void setEventCallback(EventCallback eventCallback) {
    this.eventCallback = eventCallback;
  }

  public void setBackMode(int backMode) {
    this.backMode = backMode;
  }

  public void setInterruptEnabled(boolean interruptEnabled) {
    this.interruptEnabled = interruptEnabled;
  }

  // A null task is ignored.
  public void submit(DelayTask task) {
    if (task != null) {
      this.pendingTasks.add(task);
    }
  }

  // Runs a submitted task once; a task not pending is not run.
  public void flush(DelayTask task) {
    // remove runs before run and matches by equals, so a task flushed twice, or flushed again from
    // inside its own run, executes only once per submission; it runs on the calling thread.
    if (task != null && this.pendingTasks.remove(task)) {
      task.run();
    }
  }
}
