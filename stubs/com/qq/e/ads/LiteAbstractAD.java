package com.qq.e.ads;

import adnetwork.StandInAd;

/** Stand-in for the GDT (YLH) ad SDK (com.qq.e): what every ad has; getECPM is the network's price in cents, set once the ad loaded. */
public abstract class LiteAbstractAD {
    protected int ecpm = -1;

    /** Marks the ad loaded at the stand-in's eCPM. */
    protected final void loaded() {
        ecpm = (int) Math.round(Double.parseDouble(StandInAd.ecpmYuan("ylh")) * 100);
    }

    public int getECPM() {
        return ecpm;
    }
}
