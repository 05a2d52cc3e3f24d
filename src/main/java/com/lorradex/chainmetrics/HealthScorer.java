/*
 * Scores an entry from 100 down to 0: minus 20 per failure, 10 per drift, 15 per missing node, 20
 * more when none succeeded; null scores 100.
 */
package com.lorradex.chainmetrics;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 613, 54})
public class HealthScorer {
    public int score(MetricsStore.Entry entry) {
        if (entry == null) {
            return 100;
        }
        int score = (100 - (entry.failureCount * 20)) - (entry.versionDriftCount * 10);
        if (entry.totalCount > 0 && entry.successCount == 0) {
            score -= 20;
        }
        return Math.max(score - (entry.missingNodeCount * 15), 0);
    }
}
