package com.lorradex.loader;

import java.util.concurrent.ExecutorService;

/**
 * The parts an image pipeline is built from; a null part means the pipeline's default.
 */
public interface ConfigProvider {
    ByteFetcher getRequestFactory();

    CacheKeyFactory getDecoder();

    Marker getSettings();

    BitmapFetcher getMemoryCache();

    Creator getNetwork();

    ByteLoader getDiskCache();

    RequestInfo getRequestOptions();

    ExecutorConfig getExecutorConfig();

    ExecutorService getExecutor();
}
