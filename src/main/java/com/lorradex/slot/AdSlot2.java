package com.lorradex.slot;

/** The slot an ad was loaded into, handed to AdLoadCallback.onAdLoaded. */
public interface AdSlot2 {
}
