/*
 * Checks AdSpec's factory and converter that build the host's AdInfo, and that Event reports one
 * trace per request through the EventReporter singleton. A test may set a listener on that
 * singleton, and tearDown clears it again.
 */
package com.lorradex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lorradex.bridge.AdInfo;
import com.lorradex.report.EventReporter;
import com.lorradex.request.AdRequestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ad specs for the host and per-request trace spans. */
@RunWith(RobolectricTestRunner.class)
public class AdModelTest {

    @After
    public void tearDown() {
        EventReporter.getInstance().setListener(null);
    }

    @Test
    public void adSpecCreatesAndConvertsValidSpecs() {
        // create takes the height before the width: 50 and 320 come back as height and width.
        AdInfo info = AdSpec.create(50, 320, "ad1", 6.4);
        assertEquals(320, info.getWidth());
        assertEquals(50, info.getHeight());
        assertTrue(info.isValid());
        // A height of 0 makes the spec invalid.
        assertFalse(AdSpec.create(0, 320, "ad1", 1).isValid());

        AdSpec spec = new AdSpec();
        spec.setAdId("ad2");
        spec.setWidth(640);
        spec.setHeight(100);
        AdInfo converted = AdSpec.convert(spec);
        assertEquals(640, converted.getWidth());
        assertEquals(100, converted.getHeight());
        // A spec with nothing set converts to null.
        assertNull(AdSpec.convert(new AdSpec()));
    }

    @Test
    public void eventTraceIsReportedOnceWithItsResultCount() throws Exception {
        List<JSONObject> reported = new ArrayList<>();
        EventReporter.getInstance().setListener((name, params, ad) -> reported.add(params));
        Event event = new Event();
        event.startTrace(2, "/get_ads", 128,
                new AdRequestInfo.Builder(null).setCodeId("r9").build());
        // Only the first finishTrace reports, so result_count comes from its three results and the
        // second call adds nothing.
        event.finishTrace(List.of("a", "b", "c"), 0);
        event.finishTrace(List.of("a"), 0);
        assertEquals(1, reported.size());
        assertEquals(3, reported.get(0).getInt("result_count"));
        // stage and rit come from startTrace: its first argument and the request's code id.
        assertEquals(2, reported.get(0).getInt("stage"));
        assertEquals("r9", reported.get(0).getString("rit"));
    }
}
