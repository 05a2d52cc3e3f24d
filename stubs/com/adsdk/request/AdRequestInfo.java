// Stand-in for the ad SDK's com.adsdk.request.AdRequestInfo: the requested size of an express ad
// in dp, built by its Builder.
package com.adsdk.request;

import android.content.Context;

public class AdRequestInfo {
    public final Context context;
    public final float widthDp;
    public final float heightDp;

    AdRequestInfo(Builder builder) {
        this.context = builder.context;
        this.widthDp = builder.widthDp;
        this.heightDp = builder.heightDp;
    }

    public static class Builder {
        private final Context context;
        private float widthDp;
        private float heightDp;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setWidth(float widthDp) {
            this.widthDp = widthDp;
            return this;
        }

        public Builder setHeight(float heightDp) {
            this.heightDp = heightDp;
            return this;
        }

        public AdRequestInfo build() {
            return new AdRequestInfo(this);
        }
    }
}
