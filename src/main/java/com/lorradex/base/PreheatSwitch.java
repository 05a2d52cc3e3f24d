package com.lorradex.base;

/** Global switches: the SDK service version and whether web preheating is on. */
public final class PreheatSwitch {
    public static int version = 1;
    public static volatile boolean enabled;

    private PreheatSwitch() {
    }

    public static boolean isDisabled() {
        return !enabled;
    }
}
