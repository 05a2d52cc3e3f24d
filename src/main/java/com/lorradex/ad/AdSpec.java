/*
 * Describes an ad's id, size, ratio, path and enabled flag as a mutable bean and turns it into an
 * AdInfo snapshot. isValid gates convert, so only a spec with a non-empty id and positive width
 * and height is copied into an ImmutableAdSpec. That copy keeps just height, width, id and ratio,
 * while create builds one with no check at all.
 */
package com.lorradex.ad;

import android.text.TextUtils;

import com.lorradex.bridge.AdInfo;
import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 163, 127})
public class AdSpec {

    // AdInfo view over four values copied at construction; its fields remain public and
    // assignable, so holders can still change them.
    @Metadata(value = {0, 1, 163, 2020})
    public static final class ImmutableAdSpec extends AdInfo {

        public int height;

        public String adId;

        public int width;

        public double ratio;

        // Argument order is height, width, adId, ratio, and both convert and create pass values in
        // that order.
        public ImmutableAdSpec(int height, int width, String adId, double ratio) {
            this.height = height;
            this.width = width;
            this.adId = adId;
            this.ratio = ratio;
        }

        @Override
        public int getHeight() {
            return this.height;
        }

        @Override
        public String getAdId() {
            return this.adId;
        }

        @Override
        public int getWidth() {
            return this.width;
        }

        @Override
        public double getRatio() {
            return this.ratio;
        }

        @Override
        public boolean isValid() {
            // Applies the same rule as the outer isValid, so a result of create with width 0 or an
            // empty id reports false here.
            return this.height > 0 && this.width > 0 && this.adId != null && this.adId.length() > 0;
        }
    }

    public static AdInfo convert(AdSpec adSpec) {
        if (adSpec != null && adSpec.isValid()) {
            return new ImmutableAdSpec(adSpec.getHeight(), adSpec.getWidth(), adSpec.getAdId(), adSpec.getRatio());
        }
        return null;
    }

    public static final AdInfo create(int height, int width, String adId, double ratio) {
        return new ImmutableAdSpec(height, width, adId, ratio);
    }

    public String adId;
    public int width;
    public int height;
    public boolean enabled;
    public double ratio;
    public String path;

    public String getAdId() {
        return this.adId;
    }

    public int getWidth() {
        return this.width;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setRatio(double ratio) {
        this.ratio = ratio;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPath() {
        return this.path;
    }

    // TextUtils.isEmpty treats null and "" alike, so a spec with adId "ad1", width 320 and height
    // 0 fails, and convert returns null for it.
    public boolean isValid() {
        return !TextUtils.isEmpty(this.adId) && this.width > 0 && this.height > 0;
    }

    public double getRatio() {
        return this.ratio;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getHeight() {
        return this.height;
    }
}
