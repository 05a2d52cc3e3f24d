/*
 * Mutable LoadResult that collects a load's outcome from a Loaders request and its data. fill
 * copies the request's fields and the new data, while setResult moves the current value into
 * previous before storing the next. As a result getData returns the latest value and getValue the
 * one before it. Several getters return differently named fields: getUrl gives the key, getBody
 * the url, getStatusCode the width, getAttempts the height, isCancelled the cached flag and
 * isSuccess the cache-hit flag.
 */
package com.lorradex.image2;

import android.util.SparseArray;

import com.lorradex.annotation.ClassTag;
import com.lorradex.loader.LoadResult;
import com.lorradex.loader.RemoteStats;

import java.util.Map;
import java.util.function.Function;

@ClassTag(value = {0, 1, 130, 49})
public  class ResultHolder<T> implements LoadResult, Function<Object, Object> {

  public String key;
  public Object ats_proxy_ref;
  public int width, height;
  public int retries;

  public boolean cached;

  public RemoteStats source;

  public boolean enabled;
  public String url;
  public T previous;
  public T current;

  public Map<String, String> headers;


  // Overwrites current without touching previous, unlike setResult, and returns this for chaining.
  public ResultHolder fill(Loaders loaders, T data) {
    this.current = data;
    this.url = loaders.getUrl();
    this.key = loaders.getKey();
    this.width = loaders.getWidth();
    this.height = loaders.getHeight();
    this.cached = loaders.isCached();
    this.source = loaders.getSource();
    this.retries = loaders.getRetries();
    return this;
  }

  // Headers and the cache-hit flag are set first, then the shorter fill copies everything else.
  public ResultHolder fill(Loaders loaders, T data, Map<String, String> headers, boolean cacheHit) {
    this.headers = headers;
    this.enabled = cacheHit;
    return fill(loaders,data);
  }



  @Override
  public String getUrl() {
    return this.key;
  }

  @Override
  public T getData() {
    return this.current;
  }

  @Override
  public String getBody() {
    return this.url;
  }

  @Override
  public Map<String, String> getHeaders() {
    return this.headers;
  }

  @Override
  public Object apply(Object t) {
    // A SparseArray tagged -6 at index 0 carries the proxy reference at index 1.
    if (t instanceof SparseArray) {
      SparseArray<Object> items = (SparseArray<Object>) t;
      if (items.get(0) instanceof Integer && ((Integer) items.get(0)).intValue() == -6) {
        this.ats_proxy_ref = items.get(1);
      }

    }
    // Always returns null; the call only records the reference.
    return null;
  }

  @Override
  public boolean isSuccess() {
    return this.enabled;
  }

  @Override
  public int getStatusCode() {
    return this.width;
  }

  @Override
  public T getValue() {
    return this.previous;
  }

  @Override
  public int getAttempts() {
    return this.height;
  }

  @Override
  public int getRetries() {
    return this.retries;
  }

  @Override
  public boolean isCancelled() {
    return this.cached;
  }

  @Override
  public RemoteStats getStats() {
    return this.source;
  }

  // Example: after fill with A and then setResult(B), getData returns B and getValue returns A.
  // The cast is unchecked, so a value of the wrong type fails only when it is later read as T.
  @Override
  public void setResult(Object data) {
    this.previous = this.current;
    this.current = (T) data;
  }
}
