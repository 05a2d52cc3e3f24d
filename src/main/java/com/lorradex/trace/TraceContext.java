/*
 * Tracks a per-thread stack of named, categorised trace entries. begin creates a Span for the
 * thread on first use, with a fresh trace id and start time, then pushes the entry. end pops one
 * entry and discards the thread's span once its depth reaches zero. Calls must be paired on the
 * same thread: nested begins share one trace id and start time until the outermost end, and a
 * missing end leaves the span attached to the thread.
 */
package com.lorradex.trace;

import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.atomic.AtomicLong;

@com.lorradex.annotation.Metadata(value = {0, 1, 162, 36})
public final class TraceContext {

    // Shared by all threads, so two spans that read the same clock value still get distinct trace
    // ids.
    public static final AtomicLong idCounter = new AtomicLong();
    public static final ThreadLocal<Span> threadSpan = new ThreadLocal<Span>();

    // When the span is new, its constructor sets name and category as current, then push records
    // them again and raises depth to 1. Later calls on the same thread only push, and the same
    // span is returned.
    public static Span begin(String name, String category) {
        Span span = threadSpan.get();
        if (span == null) {
            span = new Span(newTraceId(), name, category, uptimeMillis());
            threadSpan.set(span);
        }
        span.push(name, category);
        return span;
    }

    public static void end() {
        Span span = threadSpan.get();
        if (span == null) return;
        span.pop();
        // Drop the thread's span once its outermost entry has ended
        if (span.depth <= 0) {
            threadSpan.remove();
        }
    }

    // Uses the uptime clock and falls back to wall-clock time if SystemClock throws a
    // RuntimeException, so start times from the two sources are not comparable.
    private static long uptimeMillis() {
        try {
            return SystemClock.uptimeMillis();
        }
        catch (RuntimeException e) {
            return System.currentTimeMillis();
        }
    }

    // The id is the hex clock reading, a dash, then the hex counter value; for example, a reading
    // of 255 with counter 10 gives ff-a.
    private static String newTraceId() {
        long elapsed;
        try {
            elapsed = SystemClock.elapsedRealtimeNanos();
        }
        catch (RuntimeException e) {
            elapsed = System.nanoTime();
        }
        return Long.toHexString(elapsed) + "-" + Long.toHexString(idCounter.getAndIncrement());
    }

    // names and categories are parallel stacks whose tops are mirrored in currentName and
    // currentCategory. The span is mutable and not synchronized.
    public static final class Span {
        public final String traceId;
        public final long startTime;
        public String currentName;
        public String currentCategory;
        public final Deque<String> names = new ArrayDeque<String>();
        public final Deque<String> categories = new ArrayDeque<String>();

        /**
         * Count of pushes not yet popped; end uses it to decide when to drop the span.
         */
        public int depth;

        public Span(String traceId, String name, String category, long startTime) {
            this.traceId = traceId;
            this.currentName = name;
            this.currentCategory = category;
            this.startTime = startTime;
        }

        /**
         * Null name or category is stored as an empty string, so the stacks never hold null and
         * peek returns null only when a stack is empty.
         */
        public void push(String name, String category) {
            String safeName = name != null ? name : "";
            String safeCategory = category != null ? category : "";
            names.push(safeName);
            categories.push(safeCategory);
            currentName = safeName;
            currentCategory = safeCategory;
            depth++;
        }

        /**
         * A pop at depth zero is ignored. After the last entry is popped, both stacks are empty
         * and both current fields become null.
         */
        public void pop() {
            if (depth <= 0) return;
            depth--;
            if (!names.isEmpty()) names.pop();
            if (!categories.isEmpty()) categories.pop();
            currentName = names.peek();
            currentCategory = categories.peek();
        }
    }
}
