/*
 * Checks that three abstract plugin bridges dispatch apply(SparseArray) to the member its call
 * code names. call() builds the parcel. Each anonymous subclass returns distinct fixed values, so
 * the answer shows which member was reached, and an unknown code must give null.
 */
package com.lorradex.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.util.SparseArray;

import com.lorradex.adapter.EventAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The plugin value-set bridges answer each call code with the member it names. */
@RunWith(RobolectricTestRunner.class)
public class PluginBridgeTest {

    /**
     * Puts the code under key -99999987 and the arguments under keys 0, 1, and so on. Being
     * negative, the code key never collides with an argument index.
     */
    private static SparseArray<Object> call(int code, Object... args) {
        SparseArray<Object> parcel = new SparseArray<>();
        parcel.put(-99999987, code);
        for (int i = 0; i < args.length; i++) {
            parcel.put(i, args[i]);
        }
        return parcel;
    }

    @Test
    public void actionInfoAndIntProviderAnswerTheirCodes() {
        List<Object> calls = new ArrayList<>();
        AbstractPluginAction action = new AbstractPluginAction() {
            @Override public void start() { calls.add("start"); }
            @Override public void register(EventAdapter adapter) { calls.add(adapter.apply("evt")); }
        };
        action.apply(call(270032));
        // The host Function is passed as argument 0. register must then get an EventAdapter that
        // forwards to it, since apply("evt") is expected to give "host:evt".
        action.apply(call(270033, (Function<Object, Object>) o -> "host:" + o));
        // The expected list also fixes the order: start before register.
        assertEquals(List.of("start", "host:evt"), calls);

        AbstractPluginInfo info = new AbstractPluginInfo() {
            @Override public String getName() { return "yijing"; }
            @Override public String getVersion() { return "2.1"; }
            @Override public String getCountry() { return "CN"; }
            @Override public String getDescription() { return null; }
            @Override public String getModel() { return null; }
            @Override public String getBrand() { return null; }
            @Override public String getLanguage() { return "zh"; }
            @Override public long getTimestamp() { return 1765871000L; }
            @Override public Map<String, String> getHeaders() { return null; }
            @Override public Map<String, Object> getExtras() { return null; }
        };
        assertEquals("yijing", info.apply(call(271035)));
        assertEquals("zh", info.apply(call(271047)));
        assertEquals(1765871000L, info.apply(call(271037)));
        // Two calls with this code must return the identical object.
        assertSame(info.apply(call(-99999986)), info.apply(call(-99999986)));
        // Code 1 names no member, so the bridge must answer null.
        assertNull(info.apply(call(1)));

        AbstractPluginIntProvider ints = new AbstractPluginIntProvider() {
            @Override public int getStatus() { return 1; }
            @Override public int getLevel() { return 2; }
            @Override public int getSlot() { return 3; }
            @Override public int getTimeout() { return 4; }
            @Override public int getRetryCount() { return 5; }
            @Override public int getDuration() { return 6; }
            @Override public int getThreshold() { return 7; }
            @Override public int getOrientation() { return 8; }
            @Override public int getCount() { return 9; }
            @Override public int getLimit() { return 10; }
            @Override public int getSkipTime() { return 11; }
            @Override public Map<String, Integer> getCounters() { return Collections.singletonMap("shows", 4); }
            @Override public int getCloseDelay() { return 12; }
            @Override public int getPriority() { return 13; }
        };
        // The getters return distinct values 1 to 13, so 4 identifies getTimeout, 11 getSkipTime
        // and 13 getPriority.
        assertEquals(4, ints.apply(call(271024)));
        assertEquals(11, ints.apply(call(271031)));
        assertEquals(13, ints.apply(call(271033)));
        // The map must come back whole, as getCounters returns it.
        assertEquals(Collections.singletonMap("shows", 4), ints.apply(call(271034)));
    }
}
