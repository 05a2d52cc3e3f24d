/*
 * Parses per-kind ad limits from JSON through MediaConfig and checks which values are kept and
 * which fall back to ten.
 */
package com.lorradex.x;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaConfigTest {

    @Test
    public void parseSetsLimitsAndNegativesFallBackToTen() throws Exception {
        MediaConfig.init(null);
        // Three is kept as given, minus one reads back as ten and zero stays zero, so a negative
        // is replaced while zero is not.
        MediaConfig.parse(new JSONObject().put("splash", 3).put("reward", -1).put("brand", 0));
        assertEquals(3, MediaConfig.getSplashLimit());
        assertEquals(10, MediaConfig.getRewardLimit());
        assertEquals(0, MediaConfig.getBrandLimit());
        assertEquals(10, MediaConfig.getOtherLimit());
        // A null object changes nothing: the splash limit parsed above is still three afterwards.
        MediaConfig.parse(null);
        assertEquals(3, MediaConfig.getSplashLimit());
    }
}
