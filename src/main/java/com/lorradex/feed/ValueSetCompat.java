/*
 * Adapts value arrays to the form the SDK expects, chosen by AdSdkHolder's version code. In the
 * range tested below, wrapArray rebuilds the array through DefaultHandler; otherwise it returns
 * the array as is.
 */
package com.lorradex.feed;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.values.DefaultHandler;
import com.lorradex.sdk.AdSdkHolder;
import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1290, 58})
public class ValueSetCompat {

    // SDK versions in [6803, 7000) exchange values as ValueSet instead of a raw SparseArray
    public static boolean isTargetVersion(int version) {
        // The lower bound is inclusive and the upper exclusive: 6803 and 6999 match, while 6802
        // and 7000 do not.
        return version >= 6803 && version < 7000;
    }

    public static Object wrapArray(SparseArray<Object> array) {
        if (isTargetVersion(AdSdkHolder.getInstance().getVersionCode())) {
            return DefaultHandler.from(array).build();
        }
        return array;
    }

    public static PluginValueSet wrapValueSet(int versionCode, PluginValueSet pluginValueSet) {
        if (isTargetVersion(AdSdkHolder.getInstance().getVersionCode())) {
            // The versionCode argument is only the key for objectValue; the branch is chosen by
            // AdSdkHolder's version code. Both branches end by building from a SparseArray.
            ValueSet set = pluginValueSet.objectValue(versionCode, ValueSet.class);
            return DefaultHandler.from(set.sparseArray()).build();
        } else {
            SparseArray array = pluginValueSet.objectValue(versionCode, SparseArray.class);
            return DefaultHandler.from(array).build();
        }
    }
}
