/*
 * ConfigProvider built through its nested Builder, which hands its fields to the config once and
 * leaves ImageManager to read them through the getters. A null field means not configured, and
 * ImageManager substitutes its own default for each one. The builder has setters only for the
 * executor, request options and network; the other six fields stay null unless assigned directly,
 * since they are public.
 */
package com.lorradex.image2;

import com.lorradex.annotation.ClassTag;
import com.lorradex.loader.ByteFetcher;
import com.lorradex.loader.ByteLoader;
import com.lorradex.loader.BitmapFetcher;
import com.lorradex.loader.CacheKeyFactory;
import com.lorradex.loader.ConfigProvider;
import com.lorradex.loader.Creator;
import com.lorradex.loader.ExecutorConfig;
import com.lorradex.loader.Marker;
import com.lorradex.loader.RequestInfo;

import java.util.concurrent.ExecutorService;

@ClassTag(value = {0, 1, 130, 47})
public final class LoaderConfig implements ConfigProvider {
  public ByteLoader diskCache;
  public ExecutorService executor;
  public ExecutorConfig executorConfig;
  public CacheKeyFactory decoder;
  public BitmapFetcher memoryCache;
  public Creator network;
  public RequestInfo requestOptions;
  public ByteFetcher requestFactory;
  public Marker settings;

  // Private, so configs come only from Builder.build; each builder field is read through its
  // static accessor, so reassigning a builder field later does not change a config already built.
  private LoaderConfig(Builder builder) {
    this.decoder = Builder.decoder(builder);
    this.executor = Builder.executor(builder);
    this.network = Builder.network(builder);
    this.memoryCache = Builder.memoryCache(builder);
    this.diskCache = Builder.diskCache(builder);
    this.requestFactory = Builder.requestFactory(builder);
    this.requestOptions = Builder.requestOptions(builder);
    this.settings = Builder.settings(builder);
    this.executorConfig = Builder.executorConfig(builder);
  }

  // Every field is null, so ImageManager uses its defaults throughout; getInstance builds its
  // manager from this.
  public static LoaderConfig create() {
    return new Builder().build();
  }

  @Override
  public ByteFetcher getRequestFactory() {
    return this.requestFactory;
  }

  @Override
  public CacheKeyFactory getDecoder() {
    return this.decoder;
  }

  @Override
  public Marker getSettings() {
    return this.settings;
  }

  // ImageManager passes this to BitmapFetchers.create instead of using it directly, unlike the
  // other component getters.
  @Override
  public BitmapFetcher getMemoryCache() {
    return this.memoryCache;
  }

  @Override
  public Creator getNetwork() {
    return this.network;
  }

  @Override
  public ByteLoader getDiskCache() {
    return this.diskCache;
  }

  // Read in the shown code only by ImageManager's constructor in debug mode, where it becomes the
  // default RequestInfo.
  @Override
  public RequestInfo getRequestOptions() {
    return this.requestOptions;
  }

  // When this config's executor is non-null, ImageManager prefers it over getExecutor's result on
  // every call.
  @Override
  public ExecutorConfig getExecutorConfig() {
    return this.executorConfig;
  }

  @Override
  public ExecutorService getExecutor() {
    return this.executor;
  }

  // Setters return the same builder for chaining; build may be called more than once, and each
  // call makes a new config from the current fields.
  @ClassTag(value = {0, 1, 130, 108})
  public static class Builder {
    public ByteLoader diskCache;
    public ExecutorService executor;
    public ExecutorConfig executorConfig;
    public CacheKeyFactory decoder;
    public BitmapFetcher memoryCache;
    public Creator network;
    public RequestInfo requestOptions;
    public ByteFetcher requestFactory;
    public Marker settings;

    public Builder setExecutor(ExecutorService executor) {
      Builder.this.executor = executor;
      return Builder.this;
    }
    
    public Builder setRequestOptions(RequestInfo options) {
        Builder.this.requestOptions = options;
        return Builder.this;
      }

    public Builder setNetwork(Creator delegate) {
      Builder.this.network = delegate;
      return Builder.this;
    }

    public LoaderConfig build() {
      LoaderConfig config = new LoaderConfig(Builder.this);
      return config;
    }

    // These static accessors take the builder as an argument and serve the LoaderConfig
    // constructor; each returns the field as set, possibly null.
    public static RequestInfo requestOptions( Builder builder) {
      return builder.requestOptions;
    }
    

    public static Marker settings( Builder builder) {
      return builder.settings;
    }

    public static ByteLoader diskCache( Builder builder) {
      return builder.diskCache;
    }

    public static BitmapFetcher memoryCache( Builder builder) {
      return builder.memoryCache;
    }

    public static ByteFetcher requestFactory( Builder builder) {
      return builder.requestFactory;
    }

    public static ExecutorConfig executorConfig( Builder builder) {
      return builder.executorConfig;
    }

    public static Creator network( Builder builder) {
      return builder.network;
    }

    public static ExecutorService executor( Builder builder) {
      return builder.executor;
    }

    public static CacheKeyFactory decoder( Builder builder) {
      return builder.decoder;
    }
  }
}
