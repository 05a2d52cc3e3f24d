/*
 * Turns a generic Function call into one of two abstract operations. apply casts its argument to a
 * SparseArray, wraps it in a PluginValueSet, and switches on the int stored under -99999987. One
 * code calls start. Another wraps the Function at index 0 in an EventAdapter and passes it to
 * register. -99999986 returns the sparse array of a value set built once and cached, and any other
 * code returns null.
 */
package com.lorradex.plugin;

import android.util.SparseArray;

import com.lorradex.adapter.EventAdapter;
import com.lorradex.annotation.Metadata;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.function.Function;

/**
 * 插件动作抽象。
 */
@Metadata(value = {0, 1, 1168, 58})
public abstract class AbstractPluginAction implements Function {

    public PluginValueSet valueSet;

    @Override
    public Object apply(Object map) {
        // Any argument that is not a SparseArray throws ClassCastException here.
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
            case 270032:
                start();
                break;
            case 270033:
                // The Function at index 0 is wrapped, and register receives the adapter.
                register(new EventAdapter(valueSet.objectValue(0, Function.class)));
                break;
            case -99999986:
                return getValueSet().sparseArray();
        }
        return null;
    }

    public abstract void start();

    public abstract void register(EventAdapter eventAdapter);

    /**
     * 获取 valueSet，首次调用时构建并缓存。
     *
     * @return valueSet
     */
    public PluginValueSet getValueSet(){
        if (valueSet != null) {
            return valueSet;
        }
        valueSet = buildValueSet();
        return valueSet;
    }

    /**
     * 构建 valueSet。
     *
     * @return valueSet
     */
    private PluginValueSet buildValueSet() {
        DefaultHandler defaultHandler = DefaultHandler.create();
        return defaultHandler.build();
    }
}
