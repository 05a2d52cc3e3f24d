/*
 * Exposes string, map and timestamp getters as a Function. Each call's SparseArray is wrapped in a
 * PluginValueSet, the int under -99999987 chooses a getter, and that getter's result is returned.
 * The -99999986 case returns the sparse array of a value set built on first request and kept in
 * the field, and other codes return null. Instances are what createInfoProvider returns to
 * AbstractPluginHandler's 268101 supplier.
 */
package com.lorradex.plugin;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;

/**
 * 插件信息抽象。
 */
@Metadata(value = {0, 1, 1168, 49})
public abstract class AbstractPluginInfo implements Function {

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
            case 271035:
                return getName();

            case 271039:
                return getHeaders();

            case 271042:
                return getExtras();

            case 271036:
                return getVersion();

            case 271038:
                return getCountry();

            case 271040:
                return getModel();

            case 271041:
                return getBrand();

            case 271047:
                return getLanguage();
            case 271037:
                // The long timestamp is autoboxed, so callers receive a Long.
                return Long.class.cast(getTimestamp());
            case 271051:
                return getDescription();
            case -99999986:
                // 首次请求时构建并缓存 valueSet
                if (this.valueSet != null) {
                    return this.valueSet.sparseArray();
                }
                return (this.valueSet = buildValueSet()).sparseArray();
        }
        return null;
    }

    public abstract String getName();

    public abstract String getVersion();

    public abstract String getCountry();

    public abstract String getDescription();

    public abstract String getModel();

    public abstract String getBrand();

    public abstract String getLanguage();

    public abstract long getTimestamp();

    public abstract Map<String,String> getHeaders();

    public abstract Map<String,Object> getExtras();

    /**
     * 构建 valueSet。
     *
     * @return valueSet
     */
    public PluginValueSet buildValueSet(){
        // Public and overridable, so a subclass can add entries. dispatch caches whatever the
        // first call returns.
        return DefaultHandler.create().build();
    }
}
