package app.shop.ui2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Holds the passed references as they are. loading and timestamp are the same atomics the caller
 * holds, so updates made elsewhere are seen here.
 */
public final class ScreenState {
    public final U3.e_2 repository;
    public final AtomicBoolean loading;
    public final AtomicLong timestamp;
    public final Context context;
    public final F4.c_2 onSuccess;

    public ScreenState(U3.e_2 repository, AtomicBoolean loading, AtomicLong timestamp, Context context, F4.c_2 onSuccess) {
        this.repository = repository;
        this.loading = loading;
        this.timestamp = timestamp;
        this.context = context;
        this.onSuccess = onSuccess;
    }
}
