package com.lorradex.item;

/** One loaded ad handed to AdLoadCallback.onAdsLoaded. */
public interface AdItem {
}
