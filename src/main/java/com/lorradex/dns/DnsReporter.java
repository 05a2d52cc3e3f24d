/*
 * Sends DNS failure records to a reporting server with throttling. reportAsync queues a named task
 * for each record; the task drops the record if the last report was under a minute ago or another
 * report is in progress, counting it in skippedCount instead. A report that proceeds picks the
 * next configured server in round-robin order, builds JSON whose count field includes the skipped
 * failures, and hands it to EventReporter. Static atomics and a volatile timestamp give tasks on
 * different threads the same throttle state.
 */
package com.lorradex.dns;

import android.text.TextUtils;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;
import com.lorradex.dns.DnsFailureTracker.DnsFailureInfo;
import com.lorradex.report.EventReporter;
import com.lorradex.task.NamedTask;
import com.lorradex.task.TaskExecutor;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

@Metadata(value = {0, 1, 1330, 57})
public final class DnsReporter {
    // Round-robin cursor. It advances on every server pick, and an exception during reporting
    // advances it once more.
    public static final AtomicInteger dnsIndex;
    // Failures dropped since the last sent report. buildReportJson reads it and resets it to 0.
    public static final AtomicInteger skippedCount;
    // Holds 0 when idle and 1 while a report runs. It is claimed with compareAndSet, so at most
    // one report is in progress at a time.
    public static final AtomicInteger reportingFlag;
    // Volatile so every task sees the latest write. It starts at 0, so the first report is never
    // throttled.
    public static volatile long lastReportTime;

    static {
        dnsIndex = new AtomicInteger(0);
        skippedCount = new AtomicInteger(0);
        reportingFlag = new AtomicInteger(0);
    }

    public static long getLastReportTime() {
        return lastReportTime;
    }

    // Takes the configured comma-separated servers in turn, with a default fallback.
    private static String nextDnsServer() {
        String serverList = AppContext.getSettings().getDnsReportServers();
        if (!TextUtils.isEmpty(serverList)) {
            String[] servers = serverList.split(",");
            if (servers.length == 0) {
                return "203.0.113.10";
            }
            // Example: "a, b" splits into ["a", " b"], and successive counters 0, 1, 2 pick "a",
            // "b" after trimming, then "a" again. A list of only "," splits into an empty array
            // because trailing empty strings are dropped, which gives the default server.
            int counter = dnsIndex.getAndIncrement();
            int index = counter % servers.length;
            if (index >= servers.length) {
                index = 0;
            }
            String server = servers[index];
            if ((server == null)) {
                return "203.0.113.10";
            } else if (TextUtils.isEmpty(server.trim())) {
                return "203.0.113.10";
            } else {
                return server.trim();
            }
        } else {
            return "203.0.113.10";
        }
    }

    public static AtomicInteger getReportingFlag() {
        return reportingFlag;
    }

    public static AtomicInteger getSkippedCount() {
        return skippedCount;
    }

    public static long setLastReportTime(long time) {
        DnsReporter.lastReportTime = time;
        return time;
    }

    private static void reportException(DnsFailureInfo info) {
        try {
            String reportConfig = AppContext.getSettings().getDnsReportConfig();
            String server = nextDnsServer();
            // Nothing is sent unless a report config string is present; its content is not
            // otherwise used here.
            if (!TextUtils.isEmpty(reportConfig) && !TextUtils.isEmpty(server)) {
                EventReporter.report("dns_exception", buildReportJson(info), false, server);
            }
        } catch (Throwable throwable) {
            dnsIndex.incrementAndGet();
            throwable.getMessage();
        }
    }

    public static void report(DnsFailureInfo info) {
        reportException(info);
    }

    public static void reportAsync(final DnsFailureInfo failureInfo) {
        // A null record or one with success false is ignored without queueing a task.
        if ((failureInfo != null) && failureInfo.success) {
            try {
                TaskExecutor.execute(new NamedTask("dns_report") {
                    @Override
                    public void run() {
                        // At most one report per minute; skipped failures are counted for the next one.
                        long now = System.currentTimeMillis();
                        if (now - DnsReporter.getLastReportTime() < 60000L) {
                            DnsReporter.getSkippedCount().incrementAndGet();
                            return;
                        }
                        if (!DnsReporter.getReportingFlag().compareAndSet(0, 1)) {
                            DnsReporter.getSkippedCount().incrementAndGet();
                            return;
                        }
                        try {
                            // The timestamp is set before sending, so a slow or failing report
                            // still starts the one-minute window.
                            DnsReporter.setLastReportTime(now);
                            DnsReporter.report(failureInfo);
                        } finally {
                            // Releases the flag even if report throws; otherwise every later task
                            // would fail compareAndSet and be skipped.
                            DnsReporter.getReportingFlag().set(0);
                        }
                    }
                });
            } catch (Throwable throwable) {
                throwable.getMessage();
            }
        }
    }

    private static JSONObject buildReportJson(DnsFailureInfo dnsFailureInfo) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("err_code", dnsFailureInfo.errorCode);
            jsonObject.put("req_host", dnsFailureInfo.host);
            jsonObject.put("resolved_ip", dnsFailureInfo.resolvedIp);
            // A null or empty server name is reported as "active", which covers the null that
            // PrivateDnsState returns when it has no server name.
            jsonObject.put("private_dns", TextUtils.isEmpty(dnsFailureInfo.privateDns) ? "active" : dnsFailureInfo.privateDns);
            String exceptionName = dnsFailureInfo.exceptionName;
            jsonObject.put("exception", exceptionName == null ? "" : exceptionName);
            // The count covers the skipped failures plus this one. For example, three skipped
            // failures give a count of 4, and the skip counter returns to 0.
            jsonObject.put("count", skippedCount.getAndSet(0) + 1);
            return jsonObject;
        } catch (Throwable throwable) {
            throwable.getMessage();
            return null;
        }
    }
}
