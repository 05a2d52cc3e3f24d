package com.lorradex.ads;

/** Base of the option sets that a builder makes. */
public class AdConfig {

    public AdConfig(Builder builder) {
    }

    /** Builds an AdConfig. */
    public abstract static class Builder {
        public abstract AdConfig buildConfig();
    }
}
