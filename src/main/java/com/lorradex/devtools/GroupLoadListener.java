/*
 * Base callback for debug-setting loads. Every method is an empty no-op, so each subclass
 * overrides only the callbacks its request delivers, as PageGroupLoader does.
 */
package com.lorradex.devtools;

import com.lorradex.debugsettings.DebugSetting;
import com.lorradex.annotation.Metadata;

import java.util.ArrayList;
import java.util.Map;

/**
 * 调试设置加载回调
 * <p>
 * 各回调方法默认为空实现，按需覆写
 */
@Metadata(data = {0, 1, 969, 58})
public abstract class GroupLoadListener {
    /**
     * 接收单个调试设置项的回调
     *
     * @param setting 加载的调试设置项
     */

    public void onItem(DebugSetting setting) {
    }

    public void onGroupList(ArrayList<String> groupNames) {
    }

    public void onItemList(ArrayList<DebugSetting> setting) {
    }

    public void onExtras(Map<String, String> extras) {

    }

    public void onError() {
    }
}
