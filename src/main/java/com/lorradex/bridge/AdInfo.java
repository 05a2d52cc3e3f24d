package com.lorradex.bridge;

/**
 * An ad image's size and id as the host reads it.
 */
public abstract class AdInfo {
    public abstract int getHeight();

    public abstract String getAdId();

    public abstract int getWidth();

    public abstract double getRatio();

    public abstract boolean isValid();
}
