package com.lorradex.ad;

import java.util.List;

/**
 * Tracking info of one ad request; a merged fill writes the response's slot ids onto it.
 */
public class AdTrace {
    private volatile List<Integer> slotIds;

    public void setSlotIds(List<Integer> slotIds) {
        this.slotIds = slotIds;
    }
}
