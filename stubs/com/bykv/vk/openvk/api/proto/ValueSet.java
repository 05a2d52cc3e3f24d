// Stand-in for the host ad SDK's plugin value set (com.bykv.vk.openvk.api.proto.ValueSet): a plain SparseArray holder.
package com.bykv.vk.openvk.api.proto;

import android.util.SparseArray;

public interface ValueSet {
    SparseArray<Object> sparseArray();
}
