/*
 * Abstract settings record whose only stored state is the public kind field; every other value
 * comes from a subclass.
 */
package com.lorradex.ad;

import com.lorradex.annotation.Metadata;

@Metadata(values = {0, 1, 163, 105})
public abstract class Config {
    public int kind;

    public Config() {
    }

    public abstract int getCapacity();

    public int getKind() {
        return this.kind;
    }

    public abstract double getRatio();

    public abstract String getLabel();

    public abstract int getMaxSize();

    public abstract int getTimeout();

    public abstract int getMinSize();

    // Only kinds 1 and 2 count as valid, so the default kind of 0 fails until a subclass or caller
    // sets it.
    public boolean isValid() {
        return this.kind == 1 || this.kind == 2;
    }
}
