/*
 * Serves load requests by turning LoadMetadata into configured RequestBuilders from an
 * ImageManager built once per instance, and by resetting or zeroing loaders the manager returns.
 * submit, retry and cancel each derive a fresh RequestInfo view from the metadata through
 * createCacheEntry and pass it to the manager. apply is the message side of the same operations:
 * codes 1 to 4 map to submit, retry, cancel and cancelAll. In apply, incoming Function arguments
 * are wrapped in RequestWrapper and the submit result in ResponseWrapper.
 */
package com.lorradex.loader;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.image2.ImageManager;
import com.lorradex.image2.LoaderConfig;
import com.lorradex.image2.Loaders;
import com.lorradex.keys.CacheKeys;
import com.lorradex.service.ATSKeep;

import java.io.File;
import java.util.Collection;
import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 106})
@ATSKeep
public class ImageLoader implements RequestDispatcher, Function {
    public ImageManager loadFactory = new ImageManager(LoaderConfig.create(), false);
    public Object ats_proxy_ref;

    @Override // com.lorradex.loader.RequestDispatcher
    public RequestBuilder submit(final LoadMetadata e) {
        String k = e.getKey();
        String t = e.getTag();
        RequestBuilder r = new Loaders.DefaultLoader(this.loadFactory).load(t);
        r.path(CacheKeys.build(k, t));
        r.key(k);
        r.requestInfo(createCacheEntry(e));
        return r;
    }

    @Override // com.lorradex.loader.RequestDispatcher
    public void retry(LoadMetadata d) {
        Loader p;
        // Resets the request-options loader the manager returns for this request; a null factory
        // or no match does nothing.
        if (this.loadFactory != null && (p = this.loadFactory.getRequestOptions(createCacheEntry(d))) != null) {
            p.reset();
        }
    }

    @Override // com.lorradex.loader.RequestDispatcher
    public void cancel(LoadMetadata loadMetadata) {
        Loader q;
        // Targets the memory-cache loader, not the request-options one used by retry; no match
        // does nothing.
        if (this.loadFactory != null && (q = this.loadFactory.getMemoryCache(createCacheEntry(loadMetadata))) != null) {
            q.reset();
        }
    }

    @Override // com.lorradex.loader.RequestDispatcher
    public void cancelAll() {
        // Sets ratio 0.0 on every non-null loader in both the request-options and disk-cache
        // collections.
        applyToAll(this.loadFactory.getRequestOptionsValues(), 0.0d);
        applyToAll(this.loadFactory.getDiskCacheValues(), 0.0d);
    }

    private void applyToAll(Collection<? extends Loader> loaders, double v) {
        // A null collection is skipped, as are null entries.
        if (loaders == null) {
            return;
        }
        for (Loader q : loaders) {
            if (q != null) {
                q.setRatio(v);
            }
        }
    }

    @Override // java.util.function.Function
    public Object apply(Object obj) {
        // Anything that is not a SparseArray with an Integer at key 0 gets null.
        if ((obj instanceof SparseArray) && (((SparseArray) obj).get(0) instanceof Integer)) {
            switch (((Integer) ((SparseArray) obj).get(0)).intValue()) {
                case -6:
                    this.ats_proxy_ref = ((SparseArray) obj).get(1);
                    return null;
                case 1:
                    // The caller passes a Function; RequestWrapper adapts it to the LoadMetadata
                    // that submit expects, and null stays null.
                    Object submitArg = ((SparseArray) obj).get(1);
                    if (submitArg != null) {
                        submitArg = new RequestWrapper((Function) submitArg);
                    }
                    RequestBuilder builder = submit((LoadMetadata) submitArg);
                    if (builder != null) {
                        // The builder goes back wrapped in a ResponseWrapper; a null builder is
                        // returned as is.
                        builder = new ResponseWrapper(builder);
                        return builder;
                    }
                    return builder;
                case 2:
                    Object retryArg = ((SparseArray) obj).get(1);
                    if (retryArg != null) {
                        retryArg = new RequestWrapper((Function) retryArg);
                    }
                    retry((LoadMetadata) retryArg);
                    return null;
                case 3:
                    Object cancelArg = ((SparseArray) obj).get(1);
                    if (cancelArg != null) {
                        cancelArg = new RequestWrapper((Function) cancelArg);
                    }
                    cancel((LoadMetadata) cancelArg);
                    return null;
                case 4:
                    cancelAll();
                    return null;
                default:
                    return null;
            }
        }
        return null;
    }

    // Builds a live view over the metadata: getters backed by info read it at call time, so later
    // changes show through. For example, width2 0 and height2 3 give cache disabled, priority 0,
    // retry count 3 and done true. Duration is always 0, and paused and debug are always false.
    private RequestInfo createCacheEntry(final LoadMetadata info) {
        @Metadata(data = {0, 1, 1155, 1156})
        class CacheEntry implements RequestInfo, Function {
            @Override // com.lorradex.loader.RequestInfo
            public boolean isCacheEnabled() {
                return info.getWidth2() > 0;
            }

            @Override // com.lorradex.loader.RequestInfo
            public int getRetryCount() {
                return info.getHeight2();
            }

            @Override // com.lorradex.loader.RequestInfo
            public long getDuration() {
                return 0;
            }

            @Override // com.lorradex.loader.RequestInfo
            public boolean isDone() {
                return info.getHeight2() > 0;
            }

            @Override // com.lorradex.loader.RequestInfo
            public boolean isPaused() {
                return false;
            }

            @Override // com.lorradex.loader.RequestInfo
            public int getPriority() {
                return info.getWidth2();
            }

            @Override // com.lorradex.loader.RequestInfo
            public boolean isDebug() {
                return false;
            }

            @Override // com.lorradex.loader.RequestInfo
            public File getFile() {
                // The key is used directly as a file path.
                return new File(info.getKey());
            }

            public Object ats_proxy_ref;

            @Override // java.util.function.Function
            public Object apply(Object obj) {
                if ((obj instanceof SparseArray) && (((SparseArray) obj).get(0) instanceof Integer)) {
                    switch (((Integer) ((SparseArray) obj).get(0)).intValue()) {
                        case -6:
                            this.ats_proxy_ref = ((SparseArray) obj).get(1);
                            break;
                    }
                }
                return null;
            }
        }
        return new CacheEntry();
    }
}
