package com.bytedance.sdk.openadsdk;

import android.content.Context;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): hands out the loader. */
public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
