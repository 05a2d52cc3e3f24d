/*
 * Callbacks for an ad load: a failure that carries no details, a single AdSlot2 result with its
 * request, or a list of AdItem results with their request.
 */
package com.lorradex.callback2;

import com.lorradex.slot.AdSlot2;
import com.lorradex.request.AdRequest;
import com.lorradex.item.AdItem;

import java.util.List;

public interface AdLoadCallback {
    void onLoadFailed();
    void onAdLoaded(AdSlot2 adSlot, AdRequest request);
    void onAdsLoaded(List<AdItem> adResults, AdRequest adRequest);
}
