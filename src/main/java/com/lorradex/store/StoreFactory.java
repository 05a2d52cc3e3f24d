package com.lorradex.store;

import android.content.Context;

import com.lorradex.base.AppContext;
import com.lorradex.common.KvStore;

/** Opens named SharedPreferences-backed stores. */
public final class StoreFactory {
    private StoreFactory() {
    }

    public static KvStore open(Context context, String name) {
        Context ctx = context != null ? context : AppContext.getContext();
        return new KvStore(ctx.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** A null context means the one AppContext holds. */
    public static KvStore getStore(Context context, String name) {
        return open(context, name);
    }
}
