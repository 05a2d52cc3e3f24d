package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): the SDK's configuration. */
public final class TTAdConfig {
    public final String appId;
    public final String appName;
    public final boolean useMediation;
    public final TTCustomController customController;

    private TTAdConfig(Builder builder) {
        this.appId = builder.appId;
        this.appName = builder.appName;
        this.useMediation = builder.useMediation;
        this.customController = builder.customController;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean useMediation;
        private TTCustomController customController;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        /**
         * allowShowNotify, debug and supportMultiProcess accept their argument and drop it here;
         * the real builder keeps each one in the configuration it builds.
         */
        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
