/*
 * Checks how AdLoadDispatcher shares one fill among several waiting candidates. The fill holds two
 * parsed creatives, but the request count is 3, and two candidates ask for 2 ads and 1 ad in that
 * order. Each candidate's callback appends "name:size" on success or "name:code" on error to
 * outcomes. A listener on the EventReporter singleton keeps the parameters of each
 * request_merge_result event, so the merge summary can be checked.
 */
package com.lorradex.ads;

import static org.junit.Assert.assertEquals;

import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;
import com.lorradex.ad.Event;
import com.lorradex.report.EventReporter;
import com.lorradex.request.AdParser;
import com.lorradex.request.AdRequestInfo;
import com.lorradex.request.RequestListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fill too small for every weight serves the candidates in order and fails the rest with 20001. */
@RunWith(RobolectricTestRunner.class)
public class AdLoadDispatcherTest {
    /**
     * Filled by the candidates' callbacks in the order the dispatcher calls them.
     */
    private final List<String> outcomes = new ArrayList<>();

    @After
    public void tearDown() {
        // EventReporter is a singleton, so its listener is cleared to keep this test's capture out
        // of later tests.
        EventReporter.getInstance().setListener(null);
    }

    private AdCandidate candidate(String name, int adCount) {
        // The ad count set here is how many creatives this candidate asks for from the shared
        // fill.
        AdRequestInfo info = new AdRequestInfo.Builder(null).setCodeId("r1").setAdCount(adCount).build();
        return new AdCandidate(info, new AdTrace(), new Event(), new RequestListener.FillCallback() {
            @Override
            public void onAdLoaded(AdEvent ad, AdTrace trace) {
                outcomes.add(name + ":" + ad.getMaterials().size());
            }

            @Override
            public void onError(int code, String message, AdTrace trace) {
                outcomes.add(name + ":" + code);
            }
        }, "r1", 5, null, "");
    }

    @Test
    public void shortFillServesInOrderAndReportsPartialSuccess() throws Exception {
        List<JSONObject> results = new ArrayList<>();
        EventReporter.getInstance().setListener((name, params, ad) -> {
            if ("request_merge_result".equals(name)) {
                results.add(params);
            }
        });
        JSONObject json = new JSONObject().put("creatives", new JSONArray()
                .put(new JSONObject().put("ad_id", "a1")).put(new JSONObject().put("ad_id", "a2")));
        // Only two creatives are parsed from the JSON, but 3 is passed as the requested count, and
        // the report later gives 3 back as requested_material_count.
        FillResponse fill = FillResponse.success(json.toString(), AdParser.ParseResult.parse(json, null, null).ad, json,
                "q1", "r1", 3, false, 0L, Collections.emptyList());

        // Trace: 2 creatives are available, and "first" asks for 2 and takes both. "second" asks
        // for 1 and finds none left, so it gets error 20001.
        new AdLoadDispatcher(null).dispatch(List.of(candidate("first", 2), candidate("second", 1)), fill, null, null,
                10L, 0L);

        assertEquals(List.of("first:2", "second:20001"), outcomes);
        JSONObject result = results.get(0);
        // Because one candidate was served and one was not, the merge is reported as
        // partial_success with the reason material_insufficient.
        assertEquals("partial_success", result.getString("result"));
        assertEquals("material_insufficient", result.getString("fail_reason"));
        assertEquals(3, result.getInt("requested_material_count"));
        assertEquals(2, result.getInt("available_material_count"));
        // One candidate, "second", failed, so one error callback is counted.
        assertEquals(1, result.getInt("callback_error_count"));
    }
}
