/*
 * Checks that feature buckets round-trip through FeatureCacheDb: a save adds a row or updates the
 * one with the same key fields, queries return buckets ordered by bucket key, and older buckets
 * can be deleted per rule.
 */
package com.dorbetor.calc;

import static org.junit.Assert.assertEquals;

import com.lorradex.base.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeatureCacheDbTest {

    /**
     * Every bucket shares rule r1, name sum and count 2, so only the group, the bucket key and the
     * value differ between rows.
     */
    private static FeatureCacheDb.FeatureBucket bucket(String groupKey, long bucketKey, double value) {
        FeatureCacheDb.FeatureBucket bucket = new FeatureCacheDb.FeatureBucket();
        bucket.ruleId = "r1";
        bucket.groupKey = groupKey;
        bucket.bucketKey = bucketKey;
        bucket.asName = "sum";
        bucket.value = value;
        bucket.cnt = 2;
        return bucket;
    }

    private static List<Long> keys(List<FeatureCacheDb.FeatureBucket> buckets) {
        List<Long> keys = new ArrayList<>();
        for (FeatureCacheDb.FeatureBucket bucket : buckets) {
            keys.add(bucket.bucketKey);
        }
        return keys;
    }

    @Test
    public void savedBucketsComeBackAndOlderOnesGo() {
        // The database is reached through AppContext, so it must be initialised before the first
        // save.
        AppContext.init(RuntimeEnvironment.getApplication());
        FeatureCacheDb.saveBucket(bucket("g", 100, 1.5));
        FeatureCacheDb.saveBucket(bucket("g", 99, 2.0));
        FeatureCacheDb.saveBucket(bucket("h", 101, 3.0));
        // Same rule, group, bucket and name: the row is updated, not added.
        FeatureCacheDb.saveBucket(bucket("g", 100, 4.5));

        // With -1 for both bounds the whole of group g comes back, ordered by bucket key: 99
        // before 100.
        List<FeatureCacheDb.FeatureBucket> group = FeatureCacheDb.query("r1", "g", -1, -1);
        assertEquals(Arrays.asList(99L, 100L), keys(group));
        assertEquals(4.5, group.get(1).value, 0);
        // The id joins rule, group, bucket key and name with underscores.
        assertEquals("r1_g_100_sum", group.get(1).id);
        assertEquals(2, group.get(1).cnt);

        // Only bucket 99 lies before 100, so exactly one row goes and bucket 100 stays.
        assertEquals(1, FeatureCacheDb.deleteBucketsBefore("r1", 100));
        // A null group spans every group, and 100 as the lower bound includes bucket 100 itself,
        // giving 100 from g and 101 from h.
        assertEquals(Arrays.asList(100L, 101L), keys(FeatureCacheDb.query("r1", null, 100, -1)));
    }
}
