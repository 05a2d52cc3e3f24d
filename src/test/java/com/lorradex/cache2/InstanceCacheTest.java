/*
 * Checks that InstanceCache returns the same map for a repeated label and a different map for
 * another label.
 */
package com.lorradex.cache2;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Map;

/** One bucket a label, shared by every caller. */
public class InstanceCacheTest {
    @Test
    public void bucketsAreKeptByLabel() {
        Map<String, Object> bucket = InstanceCache.getInstance().getBucket("ads");
        bucket.put("k", "v");
        // Identity, not equality: the entry just put is visible through the second lookup.
        assertSame(bucket, InstanceCache.getInstance().getBucket("ads"));
        assertNotSame(bucket, InstanceCache.getInstance().getBucket("other"));
    }
}
