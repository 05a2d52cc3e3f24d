/*
 * Tests DnsFailureTracker and DnsReporter using Robolectric link properties with private DNS on
 * and report settings held in AppContext. A failure is captured only when reporting is on and the
 * code and host qualify. Reports are throttled, so a failure skipped inside the window is added to
 * the next report's count. Each report goes to the next server in the configured list. The
 * reporter's throttle time, skip count and server index are static, so setUp resets all three.
 */
package com.lorradex.dns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;

import org.robolectric.RuntimeEnvironment;

import com.lorradex.base.AppContext;
import com.lorradex.report.EventReporter;

import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DnsReporterTest {
    /**
     * Copy-on-write because async reports add events from another thread.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        AppContext.init(context);
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        LinkProperties properties = new LinkProperties();
        properties.setUsePrivateDns(true);
        properties.setPrivateDnsServerName("dns.example");
        // The active network gets private DNS, so captured failures can record the server name.
        shadowOf(cm).setLinkProperties(cm.getActiveNetwork(), properties);
        AppContext.Settings settings = AppContext.getSettings();
        // Reporting on, with two servers to rotate through.
        settings.dnsReportSwitch = 1;
        settings.dnsReportServers = "a.test,b.test";
        settings.dnsReportConfig = "{}";
        // Without resetting these, a report from an earlier test would throttle this one or shift
        // the server index.
        DnsReporter.setLastReportTime(0);
        DnsReporter.getSkippedCount().set(0);
        DnsReporter.dnsIndex.set(0);
        // Keeps only dns_exception events, stored as name, space, params.
        EventReporter.getInstance().setListener((event, params, ad) -> {
            if (event.equals("dns_exception")) {
                events.add(event + " " + params);
            }
        });
    }

    @Test
    public void failureIsCapturedAndReportedAtMostOnceAMinute() throws Exception {
        // The host is parsed from the url, and the private DNS name and exception class are
        // recorded with it.
        DnsFailureTracker.DnsFailureInfo info = DnsFailureTracker.createFailure("https://ads.example.com/get", 601, new UnknownHostException());
        assertEquals("ads.example.com", info.host);
        assertEquals("dns.example", info.privateDns);
        assertEquals("UnknownHostException", info.exceptionName);

        DnsReporter.reportAsync(info);
        // The second report falls inside the one-minute window, so it is counted as skipped
        // instead of sent.
        DnsReporter.reportAsync(info);
        // Waits up to 500 times 20 ms for both reports to settle as either sent or skipped.
        for (int i = 0; i < 500 && (DnsReporter.getSkippedCount().get() + events.size()) < 2; i++) {
            Thread.sleep(20);
        }
        assertEquals(1, events.size());
        JSONObject sent = new JSONObject(events.get(0).substring("dns_exception ".length()));
        assertEquals(601, sent.getInt("err_code"));
        assertEquals("a.test", sent.getString("server"));
        // Count 1: only this failure so far.
        assertEquals(1, sent.getInt("count"));

        // The skipped failure is counted into the next report, sent to the next server.
        DnsReporter.report(info);
        JSONObject next = new JSONObject(events.get(1).substring("dns_exception ".length()));
        assertEquals("b.test", next.getString("server"));
        assertEquals(2, next.getInt("count"));
    }

    @Test
    public void onlyDnsErrorsOnNamedHostsWithReportingOnAreCaptured() {
        // Code 500 is not captured.
        assertNull(DnsFailureTracker.createFailure("https://ads.example.com/", 500, null));
        // A literal IP host is not captured.
        assertNull(DnsFailureTracker.createFailure("https://10.0.0.1/", 602, null));
        AppContext.getSettings().dnsReportSwitch = 0;
        // With the switch off, even a qualifying code is not captured.
        assertNull(DnsFailureTracker.createFailure("https://ads.example.com/", 603, null));
        assertTrue(events.isEmpty());
    }
}
