/*
 * Serves mostly int-valued settings through Function.apply. The SparseArray argument is wrapped in
 * a PluginValueSet, and the int under -99999987 selects one of the getters mapped to codes 271021
 * through 271034. Each int getter's result is returned boxed as an Integer, while 271034 returns
 * the counters map directly. -99999986 returns the sparse array of a value set built on first
 * request and then reused, and any other code returns null.
 */
package com.lorradex.plugin;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;

/**
 * int类型处理器。
 */
@Metadata(value = {0, 1, 1168, 57})
public abstract class AbstractPluginIntProvider implements Function {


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
            case 271021:
                // The int is autoboxed before the cast, so callers receive an Integer; the other
                // int cases work the same way.
                return Integer.class.cast(getStatus());
            case 271022:
                return Integer.class.cast(getLevel());
            case 271023:
                return Integer.class.cast(getSlot());
            case 271024:
                return Integer.class.cast(getTimeout());
            case 271025:
                return Integer.class.cast(getRetryCount());
            case 271026:
                return Integer.class.cast(getDuration());
            case 271027:
                return Integer.class.cast(getThreshold());
            case 271028:
                return Integer.class.cast(getOrientation());
            case 271029:
                return Integer.class.cast(getCount());
            case 271030:
                return Integer.class.cast(getLimit());
            case 271031:
                return Integer.class.cast(getSkipTime());
            case 271034:
                // The only case that returns a non-Integer value: the map is returned as
                // getCounters supplies it.
                return getCounters();
            case 271032:
                return Integer.class.cast(getCloseDelay());
            case 271033:
                return Integer.class.cast(getPriority());
            case -99999986:
                // 首次请求时构建并缓存 valueSet
                if (this.valueSet != null) {
                    return this.valueSet.sparseArray();
                }
                // The assignment inside the expression caches the new value set, so later requests
                // take the branch above.
                return (this.valueSet = buildValueSet()).sparseArray();
        }
        return null;
    }

    public abstract int getStatus();

    public abstract int getLevel();

    public abstract int getSlot();

    public abstract int getTimeout();

    public abstract int getRetryCount();

    public abstract int getDuration();

    public abstract int getThreshold();

    public abstract int getOrientation();

    public abstract int getCount();

    public abstract int getLimit();

    public abstract int getSkipTime();

    public abstract Map<String, Integer> getCounters();

    public abstract int getCloseDelay();

    public abstract int getPriority();

    /**
     * 构建 valueSet。
     *
     * @return valueSet
     */
    private PluginValueSet buildValueSet() {
        // Creates an empty value set with no entries, unlike AbstractPluginHandler, which
        // registers a supplier.
        DefaultHandler defaultHandler = DefaultHandler.create();
        return defaultHandler.build();
    }
}
