/*
 * Scores single candidates and validates a candidate batch for a session.
 */
package com.lorradex.ads;

import java.util.List;

public interface AdSelector {
    int scoreCreative(AdCandidate creative);

    boolean validateBatch(AdRequestSession session, List<AdCandidate> creatives);
}
