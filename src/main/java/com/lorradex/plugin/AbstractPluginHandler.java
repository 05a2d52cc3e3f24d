/*
 * Routes calls arriving through Function.apply to abstract app, device and ad operations. The
 * SparseArray argument is wrapped as a PluginValueSet, the int under -99999987 picks a case, and
 * arguments are read by index. Show and bind operations return null, getters return their value
 * with primitives boxed, and unknown codes return null. The -99999986 case returns the sparse
 * array of a cached value set whose entry 268101 is a Supplier over createInfoProvider.
 */
package com.lorradex.plugin;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.adapter.CallbackAdapter;
import com.lorradex.bridge.AdConfig;
import com.lorradex.bridge.AdHandle;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.annotation.Metadata;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 插件事件处理器基类。
 */
@Metadata(value = {0, 1, 1168, 36})
public abstract class AbstractPluginHandler implements Function {

    /**
     * 缓存的 valueSet。
     */
    public PluginValueSet valueSet;

    @Override
    public Object apply(Object map) {
        // Casts the argument unchecked, so a non-SparseArray argument throws ClassCastException.
        return dispatch((SparseArray) map);
    }

    /**
     * 事件调用分发。
     *
     * @param datas 参数
     * @return 处理返回值
     */
    public Object dispatch(SparseArray<Object> datas) {
        if (datas == null) {
            return null;
        }
        PluginValueSet valueSet = DefaultHandler.from(datas).build();
        int type = valueSet.intValue(-99999987);
        // The value read here is discarded.
        valueSet.objectValue(-99999985, Class.class);
        switch (type) {
            case 268011:
                // Expects an Activity, a ViewGroup and three Lists at indexes 0 to 4, and a
                // Function at index 5 that is wrapped in a CallbackAdapter.
                showSplashAd(valueSet.objectValue(0, Activity.class), valueSet.objectValue(1, ViewGroup.class),
                        valueSet.objectValue(2, List.class), valueSet.objectValue(3, List.class),
                        valueSet.objectValue(4, List.class), new CallbackAdapter(valueSet.objectValue(5, Function.class)));
                return null;

            case 268016:
                // The Function at index 1 reaches bindNativeAd wrapped in an
                // ActivityFunctionHandler.
                bindNativeAd(valueSet.objectValue(0, Activity.class),
                        new ActivityFunctionHandler(valueSet.objectValue(1, Function.class)));
                return null;

            case 268001:
                return getChannel();

            case -99999986:
                return getValueSet().sparseArray();

            case 268102:
                // The returned AbstractPluginAction is itself a Function, so the caller can send
                // its later start and register calls to it.
                return createRewardVideo(valueSet.objectValue(0, Activity.class));
            case 268103:
                // Same as the case above, with a Map read from index 1 passed along as extra
                // parameters.
                return createRewardVideoWithExtra(valueSet.objectValue(0, Activity.class), valueSet.objectValue(1, Map.class));
            case 268017:
                // Index 1 is read as an Integer array, not as a single int.
                showDialogAd(valueSet.objectValue(0, Dialog.class), valueSet.arrayValue(1, Integer.class));
                return null;

            case 268007:
                return getLabels();

            case 268018:
                return getBannerAd(valueSet.objectValue(0, Activity.class));

            case 268019:
                return getDialogAd(valueSet.objectValue(0, Dialog.class), valueSet.arrayValue(1, Integer.class));

            case 268020:
                return getAdConfig();

            case 268002:
                return getPackageName();

            case 268003:
                return getAppName();

            case 268004:
                return getAppVersion();

            case 268005:
                return getDeviceId();
            case 268008:
                return getAppId();

            case 268006:
                // The double result is autoboxed before the cast, so callers receive a Double.
                return Double.class.cast(getScreenRatio());

            case 268009:
                return Integer.class.cast(getPlatformType());

            case 268012:
                return Boolean.class.cast(isDebug());

            case 268010:
                // getSplashTimeout's int is boxed; other int and boolean getters above are
                // returned the same way.
                return Integer.class.cast(getSplashTimeout());
        }

        return null;
    }

    public abstract boolean isDebug();

    public abstract String getAppName();

    public abstract String getPackageName();

    public abstract String getAppVersion();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract double getScreenRatio();

    public abstract int getPlatformType();

    public abstract int getSplashTimeout();

    public abstract AdHandle getDialogAd(Dialog dialog, Integer[] id);

    public abstract AdHandle getBannerAd(Activity activity);

    public abstract AdConfig getAdConfig();

    public abstract void showDialogAd(Dialog dialog, Integer[] id);

    public abstract void bindNativeAd(Activity activity, ActivityFunctionHandler activityHandler);

    public abstract void showSplashAd(Activity activity, ViewGroup container,
                                      List<View> logo,
                                      List<View> slogan,
                                      List<View> threadName,
                                      CallbackAdapter callbackAdapter);

    /**
     * 获取 valueSet，首次调用时构建并缓存。
     *
     * @return valueSet
     */
    public PluginValueSet getValueSet() {
        if (valueSet != null) {
            return valueSet;
        }
        // Built only on the first call and reused afterward, so the entry at 268101 stays the same
        // Supplier object.
        valueSet = buildValueSet();
        return valueSet;
    }

    public abstract List<String> getLabels();

    public abstract String getAppId();

    public abstract AbstractPluginInfo createInfoProvider();

    public abstract AbstractPluginAction createRewardVideo(Activity activity);

    public abstract AbstractPluginAction createRewardVideoWithExtra(Activity activity, Map<String, Object> map);

    /**
     * 构建 valueSet，并注册 info 提供者。
     *
     * @return valueSet
     */
    private PluginValueSet buildValueSet() {
        DefaultHandler defaultHandler = DefaultHandler.create();
        // createInfoProvider is not called while building. It runs on each get call on this
        // Supplier.
        defaultHandler.put(268101, new Supplier() {
            @Override
            public Object get() {
                return createInfoProvider();
            }
        });
        return defaultHandler.build();
    }
}
