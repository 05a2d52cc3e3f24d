package com.lorradex.builder;

import android.util.SparseArray;

import com.lorradex.request.AdRequestInfo;

/**
 * Builds a new request from an existing one, with its values copied and some of them replaced.
 */
public final class AdUnitBuilder {
    private final AdRequestInfo.Builder builder;

    private AdUnitBuilder(AdRequestInfo template) {
        builder = new AdRequestInfo.Builder(template.getSource());
        SparseArray<Object> values = template.values.sparseArray();
        for (int i = 0; i < values.size(); i++) {
            builder.set(values.keyAt(i), values.valueAt(i));
        }
    }

    public static AdUnitBuilder from(AdRequestInfo template) {
        return new AdUnitBuilder(template);
    }

    public AdUnitBuilder setAdCount(int adCount) {
        builder.setAdCount(adCount);
        return this;
    }

    public AdRequestInfo build() {
        return builder.build();
    }
}
