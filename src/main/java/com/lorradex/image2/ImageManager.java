package com.lorradex.image2;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.lorradex.annotation.ClassTag;
import com.lorradex.cache.BitmapFetchers;
import com.lorradex.cache.ByteLoaders;
import com.lorradex.decode.DecodeOptions;
import com.lorradex.defaults.DefaultCacheKeyFactory;
import com.lorradex.defaults.DefaultExecutor;
import com.lorradex.disk.DefaultByteFetcher;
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
import java.util.concurrent.ExecutorService;

@ClassTag(value = {0, 1, 130, 45})
public class ImageManager {
  public Map<String, List<Loaders>> pendingRequests = new ConcurrentHashMap<>();
  // These maps are keyed by the cache directory's string form, giving one instance per directory.
  public Map<String, BitmapFetcher> requestOptionsCache = new HashMap<>();
  public Map<String, ByteLoader> diskCacheMap = new HashMap<>();
  public Map<String, ByteFetcher> memoryCacheMap = new HashMap<>();
  public final ConfigProvider config;
  public Marker settings;
  public ExecutorService executor;
  public CacheKeyFactory decoder;
  public Creator network;

  private ByteLoader createDiskCache(RequestInfo data) {
      ByteLoader cache = this.config.getDiskCache();
      if (cache != null) {
        return cache;
      }
    return ByteLoaders.create(data.getDiskCacheSize());
  }

  private ExecutorService createDefaultExecutor() {
    ExecutorService executor = this.config.getExecutor();
    if (executor != null) {
      return executor;
    }
    return DefaultExecutor.create();
  }

  // A memory cache from the config is wrapped, unlike the other factories, which return the
  // config's part as is.
  private BitmapFetcher createRequestOptions(RequestInfo data) {
    BitmapFetcher factory = this.config.getMemoryCache();
    if (factory != null) {
      return BitmapFetchers.create(factory);
    }
    return BitmapFetchers.create(data.getMemoryCacheSize());
  }

  private ByteFetcher createMemoryCache(RequestInfo data) {
    ByteFetcher factory = this.config.getRequestFactory();
    if (factory != null) {
      return factory;
    }
    // The default fetcher runs on getExecutor(), so an executor from ExecutorConfig takes
    // precedence.
    return new DefaultByteFetcher(data.getCacheDir(),  data.getCacheLimit(),getExecutor());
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

  public Marker getSettings() {
    // Built on first call and kept; the config is not consulted again.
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

  // Null request info means the process-wide default; infos sharing a cache directory share one
  // instance.
  public BitmapFetcher getRequestOptions(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    // A null cache directory throws here.
    String key = data.getCacheDir().toString();
    BitmapFetcher cache = requestOptionsCache.get(key);
    if (cache == null) {
        cache = createRequestOptions(data);
        requestOptionsCache.put(key, cache);
    }
    return cache;
  }

  public ByteFetcher getMemoryCache(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    String key = data.getCacheDir().toString();
    ByteFetcher cache = memoryCacheMap.get(key);
    if (cache == null) {
        cache = createMemoryCache(data);
        memoryCacheMap.put(key, cache);
    }
    return cache;
  }

  public ByteLoader getDiskCache(RequestInfo data) {
    if (data == null) {
      data = DefaultRequestInfo.getDefault();
    }
    String key = data.getCacheDir().toString();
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

  public ExecutorService getExecutor() {
    // An executor from ExecutorConfig is fetched on every call and never stored; only the fallback
    // is cached.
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

  // Each distinct path gets its own fetcher; repeating a path returns the cached one.
  public ByteFetcher loadFile(String path) {
    return getMemoryCache(DefaultRequestInfo.create(new File(path)));
  }

  // A null scale type or bitmap config falls back to the DecodeOptions defaults; the other values
  // pass through unchecked.
  public DecodeOptions createOptions(Loaders data) {
    ImageView.ScaleType scaleType = data.getScaleType();
    scaleType = (scaleType == null ? DecodeOptions.DEFAULT_SCALE_TYPE : scaleType);
    Bitmap.Config config = data.getBitmapConfig();
    config = (config == null ? DecodeOptions.DEFAULT_CONFIG : config);
    return new DecodeOptions(data.getWidth(), data.getHeight(), scaleType, config, data.getDecodeMode(), data.getDecodeFlags());
  }

  // A null config throws at once. In debug mode the config's request options become the default
  // used whenever null request info is passed.
  public ImageManager(ConfigProvider config, boolean debug) {
    this.config = Preconditions.requireNonNull(config);
    if (debug == true) {
      DefaultRequestInfo.setDefault(config.getRequestOptions());
    }
  }

}
