/*
 * Declares error and result callbacks for a LoadResult of T.
 */
package com.lorradex.loader;

public interface Callback<T> {
    void onError(int code, String message, Throwable throwable);

    void onResult(LoadResult<T> loadResult);
}
