/*
 * Declares submitting metadata for a builder, plus cancel, cancel-all and retry.
 */
package com.lorradex.loader;

public interface RequestDispatcher {
    RequestBuilder submit(LoadMetadata loadMetadata);

    void cancel(LoadMetadata loadMetadata);

    void cancelAll();

    void retry(LoadMetadata loadMetadata);
}
