package com.lorradex.ads;

import java.util.List;

public interface AdSelector {
    int scoreCreative(AdCreative creative);

    boolean validateBatch(AdRequestSession session, List<AdCreative> creatives);
}
