/*
 * Checks that relays wrapped across a Function boundary forward calls to the real object, using a
 * receiver and a metric. It also checks that IdGenerator returns increasing ids. A relay built
 * from a real object is the plugin side. A relay built from that relay cast to Function is the
 * host side, and calls made on the host side reach the real object.
 */
package com.lorradex.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** A relay on each side of the Function boundary carries the interface's calls to the real one. */
@RunWith(RobolectricTestRunner.class)
public class RelaysTest {
    @Test
    public void broadcastRelayCarriesReceiverCalls() {
        List<String> calls = new ArrayList<>();
        Receiver receiver = new Receiver() {
            @Override
            public long getDelay() {
                return 250L;
            }

            @Override
            public void onReceive(Context context, Intent intent, boolean flag, int i) {
                calls.add(intent.getAction() + " " + flag + " " + i);
            }
        };
        BroadcastRelay pluginSide = new BroadcastRelay(receiver);
        // The raw Function cast is what makes this the host-side constructor rather than the one
        // taking a Receiver.
        BroadcastRelay hostSide = new BroadcastRelay((Function) pluginSide);
        // Building the host side links it back into the plugin side as its peer.
        assertSame(hostSide, pluginSide.peer);
        assertEquals(250L, hostSide.getDelay());
        // The action, flag and int arrive at the real receiver unchanged.
        hostSide.onReceive(RuntimeEnvironment.getApplication(), new Intent("ping"), true, 7);
        assertEquals(List.of("ping true 7"), calls);
    }

    @Test
    public void metricWrapperCarriesMetricValues() {
        Metric metric = new Metric() {
            @Override
            public float getFactor() {
                return 0.5f;
            }

            @Override
            public long getTimestamp() {
                return 1234L;
            }

            @Override
            public float getWeight() {
                return 2.0f;
            }
        };
        // Every value read from the host side comes from the wrapped metric.
        MetricWrapper hostSide = new MetricWrapper((Function) new MetricWrapper(metric));
        assertEquals(2.0f, hostSide.getWeight(), 0f);
        assertEquals(0.5f, hostSide.getFactor(), 0f);
        assertEquals(1234L, hostSide.getTimestamp());
        // A null Function gives a timestamp of 0 instead of an exception.
        assertEquals(0L, new MetricWrapper((Function) null).getTimestamp());
    }

    @Test
    public void idGeneratorGivesUniqueIncreasingIds() {
        long first = IdGenerator.nextId();
        long second = IdGenerator.nextId();
        assertTrue(second > first);
        // Consecutive ids share their high 32 bits; only the low half advanced here.
        assertEquals(first >>> 32, second >>> 32);
    }
}
