package com.bytedance.sdk.openadsdk;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): what to load: the code id, and the user id and extra data of the reward callback. */
public final class AdSlot {
    public final String codeId;
    public final String userID;
    public final String mediaExtra;

    private AdSlot(Builder builder) {
        this.codeId = builder.codeId;
        this.userID = builder.userID;
        this.mediaExtra = builder.mediaExtra;
    }

    public static final class Builder {
        private String codeId;
        private String userID;
        private String mediaExtra;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            this.mediaExtra = mediaExtra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
