/*
 * Checks the per-thread trace span and the two record factories. Nested begins on one thread share
 * a single span: its depth counts the open begins, and its name and category follow the innermost
 * one. The span leaves the thread only when the outermost end runs. CallResult counts as a success
 * only when it has no throwable, and TimingRecord takes its duration as end minus start.
 */
package com.lorradex.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorradex.service.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Nested trace spans on a thread, and the call and timing records. */
@RunWith(RobolectricTestRunner.class)
public class TraceContextTest {
    @Test
    public void nestedBeginsShareOneSpanUntilTheOutermostEnds() {
        TraceContext.Span outer = TraceContext.begin("load", "net");
        TraceContext.Span inner = TraceContext.begin("parse", "json");
        assertSame(outer, inner);
        // Two begins are open, so the depth is 2.
        assertEquals(2, inner.depth);
        assertEquals("parse", inner.currentName);
        TraceContext.end();
        // After the inner end, the span shows the outer begin's name and category again.
        assertEquals("load", outer.currentName);
        assertEquals("net", outer.currentCategory);
        TraceContext.end();
        assertNull(TraceContext.threadSpan.get());
        // An end with no open span is expected to pass without throwing.
        TraceContext.end();
    }

    @Test
    public void recordsTellSuccessAndDuration() {
        assertTrue(CallResult.create("n", "k", 1, "l", 5L, null).success);
        assertFalse(CallResult.create("n", "k", 1, "l", 5L, new RuntimeException()).success);
        TimingRecord record = TimingRecord.create("n", "k", "c", "l", 1000L, true, new Response(200, 3, 1, 1), 1250L);
        // 1250 minus 1000 gives a duration of 250 ms.
        assertEquals(250L, record.durationMillis);
        assertEquals(200, record.statusCode);
        assertEquals(3, record.extra);
        // A null response gives a statusCode of -1.
        assertEquals(-1, TimingRecord.create("n", "k", "c", "l", 0L, false, null, 1L).statusCode);
    }
}
