/*
 * Checks that the reporter writes each flag straight into the report_extra object of the ad it
 * targets, storing booleans as 1 or 0.
 */
package com.lorradex.tracking;

import static org.junit.Assert.assertEquals;

import com.lorradex.ad.AdData;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The change flags land in the ad's report_extra, booleans as 1/0. */
@RunWith(RobolectricTestRunner.class)
public class ChangeStatusReporterTest {

    @Test
    public void flagsAreWrittenOntoTheAdJson() throws Exception {
        // report_extra must exist beforehand; the test reads the same object back, so the reporter
        // writes into it in place rather than replacing it.
        JSONObject json = new JSONObject().put("report_extra", new JSONObject());
        ChangeStatusReporter reporter = new ChangeStatusReporter();
        reporter.setTarget(new AdData(json));
        reporter.setRealChangeType(3);
        reporter.setAbStyle(true);
        reporter.setPredictInEndcard(false);
        JSONObject extra = json.getJSONObject("report_extra");
        assertEquals(3, extra.getInt("real_change_type"));
        assertEquals(1, extra.getInt("is_ab_style"));
        assertEquals(0, extra.getInt("predict_in_endcard"));
    }
}
