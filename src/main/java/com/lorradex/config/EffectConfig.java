package com.lorradex.config;

/** Effect settings of the dynamic-render widgets. */
public class EffectConfig {

    /** How one widget takes part in an effect; mode "skip" takes the click style. */
    public static class ViewConfig {
        public final String mode;

        public ViewConfig(String mode) {
            this.mode = mode;
        }

        public String getMode() {
            return mode;
        }
    }
}
