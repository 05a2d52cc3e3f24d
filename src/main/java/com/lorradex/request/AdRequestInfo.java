/*
 * Holds one ad request's settings in a PluginValueSet keyed by the int constants below, along with
 * the host object it came from. Builder collects pairs into a SparseArray, build copies it, and
 * the constructor turns that copy into the value set. Each getter reads its key through a typed
 * helper that maps an absent or mistyped value to null, 0, 0F or false instead of throwing. Setter
 * and getter meet only through the shared constant.
 */
package com.lorradex.request;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.lorradex.values.DefaultHandler;

/**
 * One ad request's values, kept as a coded value set (one key a field) with the host's source object.
 */
public class AdRequestInfo {
    /**
     * Keys of the value set, one per field. Two fields given the same number would overwrite each
     * other. BID_ADM, DSP, MEDIATION_CONFIG, USER_ID, USER_DATA and the express and image sizes
     * have getters but no named setter, so they are filled through Builder.set.
     */
    public static final int PLACEMENT_ID = 1, TITLE = 2, SUBTITLE = 3, DESCRIPTION = 4, VISIBLE = 5, MIN_WIDTH = 6,
            HEIGHT = 7, RATIO = 8, SCALE = 9, CLOSABLE = 10, SKIPPABLE = 11, DURATION = 12, LANDING_URL = 13,
            CLICK_URL = 14, ORIENTATION = 15, MAX_COUNT = 16, SIZES = 17, PRIORITY = 18, FORMAT = 19, COUNT = 20,
            EXTRA = 21, IMAGE_URL = 22, PAYLOAD = 23, EXTRA_CONFIG = 24, VIDEO_URL = 25, REWARD_AMOUNT = 26,
            MUTED = 27, CODE_ID = 28, AD_TYPE = 29, AD_COUNT = 30, BID_ADM = 31, DSP = 32, MEDIATION_CONFIG = 33,
            USER_ID = 34, USER_DATA = 35, EXPRESS_WIDTH = 36, EXPRESS_HEIGHT = 37, IMAGE_WIDTH = 38, IMAGE_HEIGHT = 39;

    /**
     * Built once in the constructor. Every getter reads through its sparseArray.
     */
    public final PluginValueSet values;
    public final Object source;

    public AdRequestInfo(SparseArray<Object> params, Object source) {
        // A null params gives an empty set, so every getter then returns its default.
        this.values = DefaultHandler.from(params == null ? new SparseArray<>() : params).build();
        this.source = source;
    }

    /**
     * A missing key gives null, which each typed helper below turns into its default.
     */
    private Object get(int key) {
        return values.sparseArray().get(key);
    }

    private String string(int key) {
        Object value = get(key);
        // Any non-null value becomes text through String.valueOf, so an Integer 5 stored under
        // TITLE reads back as "5".
        return value == null ? null : String.valueOf(value);
    }

    private int integer(int key) {
        Object value = get(key);
        // Only Number values count. The String "5" reads as 0, and a Double 3.9 is narrowed to 3.
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    private float decimal(int key) {
        Object value = get(key);
        // Follows the same rule as integer: a missing or non-numeric value gives 0F.
        return value instanceof Number ? ((Number) value).floatValue() : 0F;
    }

    private boolean flag(int key) {
        // Only Boolean.TRUE counts. A missing key or the String "true" reads as false.
        return Boolean.TRUE.equals(get(key));
    }

    public Object getSource() { return source; }

    public String getCodeId() { return string(CODE_ID); }

    public int getAdType() { return integer(AD_TYPE); }

    public int getAdCount() { return integer(AD_COUNT); }

    public String getBidAdm() { return string(BID_ADM); }

    public boolean isDsp() { return flag(DSP); }

    public Object getMediationConfig() { return get(MEDIATION_CONFIG); }

    public String getUserId() { return string(USER_ID); }

    public String getUserData() { return string(USER_DATA); }

    public float getExpressViewWidth() { return decimal(EXPRESS_WIDTH); }

    public float getExpressViewHeight() { return decimal(EXPRESS_HEIGHT); }

    public int getImageWidth() { return integer(IMAGE_WIDTH); }

    public int getImageHeight() { return integer(IMAGE_HEIGHT); }

    public String getPlacementId() { return string(PLACEMENT_ID); }

    public String getTitle() { return string(TITLE); }

    public String getSubtitle() { return string(SUBTITLE); }

    public String getDescription() { return string(DESCRIPTION); }

    public boolean isVisible() { return flag(VISIBLE); }

    public int getMinWidth() { return integer(MIN_WIDTH); }

    public int getHeight() { return integer(HEIGHT); }

    public float getRatio() { return decimal(RATIO); }

    public float getScale() { return decimal(SCALE); }

    public boolean isClosable() { return flag(CLOSABLE); }

    public boolean isSkippable() { return flag(SKIPPABLE); }

    public int getDuration() { return integer(DURATION); }

    public String getLandingUrl() { return string(LANDING_URL); }

    public String getClickUrl() { return string(CLICK_URL); }

    public int getOrientation() { return integer(ORIENTATION); }

    public int getMaxCount() { return integer(MAX_COUNT); }

    /**
     * The cast is unchecked. A missing key gives null, and a value of another type throws
     * ClassCastException.
     */
    public int[] getSizes() { return (int[]) get(SIZES); }

    public int getPriority() { return integer(PRIORITY); }

    public String getFormat() { return string(FORMAT); }

    public int getCount() { return integer(COUNT); }

    public String getExtra() { return string(EXTRA); }

    public String getImageUrl() { return string(IMAGE_URL); }

    public Object getPayload() { return get(PAYLOAD); }

    public Object getExtraConfig() { return get(EXTRA_CONFIG); }

    public String getVideoUrl() { return string(VIDEO_URL); }

    public int getRewardAmount() { return integer(REWARD_AMOUNT); }

    public boolean isMuted() { return flag(MUTED); }

    /** Collects the values key by key; build() gives the request. */
    public static class Builder {
        /**
         * Filled by set. Setting the same key again replaces the earlier value.
         */
        private final SparseArray<Object> params = new SparseArray<>();
        private final Object source;

        public Builder(Object source) {
            this.source = source;
        }

        /**
         * Raw setter for any key, including those with no named setter. Types are not checked
         * here, so the typed getters decide how the value reads back.
         */
        public Builder set(int key, Object value) {
            params.put(key, value);
            return this;
        }

        public Builder setCodeId(String codeId) { return set(CODE_ID, codeId); }

        public Builder setAdType(int adType) { return set(AD_TYPE, adType); }

        public Builder setAdCount(int adCount) { return set(AD_COUNT, adCount); }

        public Builder setPlacementId(String value) { return set(PLACEMENT_ID, value); }

        public Builder setTitle(String value) { return set(TITLE, value); }

        public Builder setSubtitle(String value) { return set(SUBTITLE, value); }

        public Builder setDescription(String value) { return set(DESCRIPTION, value); }

        /**
         * Stored as a Boolean, which flag reads back as true only when true was set.
         */
        public Builder setVisible(boolean value) { return set(VISIBLE, value); }

        public Builder setMinWidth(int value) { return set(MIN_WIDTH, value); }

        public Builder setHeight(int value) { return set(HEIGHT, value); }

        /**
         * Boxed as a Float. decimal reads it back, while integer on the same key would truncate
         * it.
         */
        public Builder setRatio(float value) { return set(RATIO, value); }

        public Builder setScale(float value) { return set(SCALE, value); }

        public Builder setClosable(boolean value) { return set(CLOSABLE, value); }

        public Builder setSkippable(boolean value) { return set(SKIPPABLE, value); }

        public Builder setDuration(int value) { return set(DURATION, value); }

        public Builder setLandingUrl(String value) { return set(LANDING_URL, value); }

        public Builder setClickUrl(String value) { return set(CLICK_URL, value); }

        public Builder setOrientation(int value) { return set(ORIENTATION, value); }

        public Builder setMaxCount(int value) { return set(MAX_COUNT, value); }

        public Builder setSizes(int[] value) { return set(SIZES, value); }

        public Builder setPriority(int value) { return set(PRIORITY, value); }

        public Builder setFormat(String value) { return set(FORMAT, value); }

        public Builder setCount(int value) { return set(COUNT, value); }

        public Builder setExtra(String value) { return set(EXTRA, value); }

        public Builder setImageUrl(String value) { return set(IMAGE_URL, value); }

        public Builder setPayload(Object value) { return set(PAYLOAD, value); }

        public Builder setExtraConfig(Object value) { return set(EXTRA_CONFIG, value); }

        public Builder setVideoUrl(String value) { return set(VIDEO_URL, value); }

        public Builder setRewardAmount(int value) { return set(REWARD_AMOUNT, value); }

        public Builder setMuted(boolean value) { return set(MUTED, value); }

        public AdRequestInfo build() {
            // Cloned so that later set calls on this builder leave this request's array unchanged.
            // The clone is shallow, so an array such as the sizes stays shared.
            return new AdRequestInfo(params.clone(), source);
        }
    }
}
