/*
 * Checks the default apply method of three host bridge interfaces, which the anonymous classes
 * here do not override. apply reads an action code from key -99999987 and positional arguments
 * from keys 0, 1 and so on, then calls the matching member. Each stub logs its calls into calls,
 * so the order of codes shows which member each code reached. Code -99999986 returns a SparseArray
 * of Suppliers keyed by value codes, and an unknown code returns null.
 */
package com.lorradex.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorradex.callback.FunctionHandlerB;
import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.handler.FunctionHandlerC;
import com.lorradex.handler.FunctionHandlerD;
import com.lorradex.handler.FunctionHandlerE;
import com.lorradex.listener.AdLoadListener;
import com.lorradex.model.ConfigInfo;
import com.lorradex.model.PanelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The coded host bridges hand each action code (key -99999987) on to the member it names. */
@RunWith(RobolectricTestRunner.class)
public class HostBridgeTest {
    private final List<String> calls = new ArrayList<>();

    /**
     * Packs an action code under -99999987 and each argument under its position, starting from 0.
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
    public void activityBridgeRoutesCodes() {
        // The activity is only created, not set up, because the bridge compares it by identity
        // only.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AdHandle handle = new AdHandle() { };
        ActivityBridge bridge = new ActivityBridge() {
            // Logs the handler's result for "x", which shows the host function passed in reaches
            // bindActivity as an ActivityFunctionHandler.
            @Override public void bindActivity(Activity a, ActivityFunctionHandler h) { calls.add("bind:" + h.apply("x")); }
            @Override public void close() { calls.add("close"); }
            @Override public AdHandle createHandle(Activity a) { return a == activity ? handle : null; }
            @Override public ConfigInfo getConfig() { return null; }
            @Override public View getContentView() { return null; }
            @Override public int getHeight() { return 480; }
            @Override public Map<String, Object> getParams() { return null; }
            @Override public StateBridge getState() { return null; }
            @Override public String getTitle() { return null; }
            @Override public int getWidth() { return 320; }
            @Override public void hide() { calls.add("hide"); }
            @Override public void refresh() { }
            @Override public void registerCallback(AdLoadListener l) { }
            @Override public void registerListener(FunctionHandlerD l) { }
            @Override public void registerCallback(FunctionHandlerE c) { }
            @Override public void registerReceiver(FunctionHandlerC r) { }
            @Override public void setDialogButtons(Dialog d, Integer[] b) { calls.add("buttons:" + b.length); }
            @Override public void setEnabled(boolean e) { calls.add("enabled:" + e); }
            @Override public void setMode(int m) { calls.add("mode:" + m); }
            @Override public void setName(String n) { }
            @Override public void setPayload(JSONObject p) { }
        };
        // Code 150106 takes the activity and a function and ends in bindActivity, where the
        // function turns "x" into "host-x".
        bridge.apply(call(150106, activity, (java.util.function.Function<Object, Object>) o -> "host-" + o));
        // Code 150107 with only a dialog reaches setDialogButtons with an empty array, which is
        // logged as "buttons:0".
        bridge.apply(call(150107, new Dialog(activity)));
        // The next four codes map in order: 150110 to setMode, 150112 to setEnabled, 150104 to
        // hide and 150116 to close.
        bridge.apply(call(150110, 3));
        bridge.apply(call(150112, true));
        bridge.apply(call(150104));
        bridge.apply(call(150116));
        assertEquals(List.of("bind:host-x", "buttons:0", "mode:3", "enabled:true", "hide", "close"), calls);
        // Code 150108 returns whatever createHandle gives back for the activity argument.
        assertSame(handle, bridge.apply(call(150108, activity)));
        // The value table holds Suppliers, so width (150002) and height (150004) are read only
        // when get is called.
        SparseArray<?> values = (SparseArray<?>) bridge.apply(call(-99999986));
        assertEquals(320, ((Supplier<?>) values.get(150002)).get());
        assertEquals(480, ((Supplier<?>) values.get(150004)).get());
        // Code 42 matches no member, so apply returns null.
        assertNull(bridge.apply(call(42)));
    }

    @Test
    public void viewAndInfoBridgesRouteCodes() {
        ViewGroup parent = new FrameLayout(RuntimeEnvironment.getApplication());
        ViewBridge view = new ViewBridge() {
            @Override public int getOrientation() { return 2; }
            @Override public Map<String, Object> getParams() { return Collections.singletonMap("k", "v"); }
            @Override public String getTitle() { return null; }
            @Override public void attachTo(ViewGroup g) { calls.add("attach:" + (g == parent)); }
            @Override public void registerCallback(AdLoadListener l) { }
            @Override public void registerListener(FunctionHandlerB l) { calls.add("listener:" + l.apply(1)); }
            @Override public View getContentView() { return null; }
            @Override public PanelView getRenderer() { return null; }
            @Override public void reload() { calls.add("reload"); }
        };
        // In the view bridge, 110101 reaches reload, 110108 reaches attachTo with argument 0, and
        // 110103 reaches registerListener with the function wrapped as FunctionHandlerB.
        view.apply(call(110101));
        view.apply(call(110108, parent));
        view.apply(call(110103, (java.util.function.Function<Object, Object>) o -> "got" + o));
        assertEquals(List.of("reload", "attach:true", "listener:got1"), calls);
        SparseArray<?> values = (SparseArray<?>) view.apply(call(-99999986));
        // Value code 110004 reads getOrientation.
        assertEquals(2, ((Supplier<?>) values.get(110004)).get());
        assertNull(view.apply(call(110999)));

        InfoBridge info = new InfoBridge() {
            @Override public String getAppId() { return "5001"; }
            @Override public String getAppName() { return "Yijing"; }
            @Override public String getChannel() { return "store"; }
            @Override public String getDeviceId() { return "dev"; }
            @Override public Map<String, String> getExtras() { return null; }
            @Override public String getOaid() { return "oaid"; }
            @Override public String getSdkVersion() { return "1.0"; }
            @Override public String getUserAgent() { return "ua"; }
            @Override public String getPackageName() { return "com.pellezo.yijing"; }
        };
        SparseArray<?> infoValues = (SparseArray<?>) info.apply(call(-99999986));
        String[] read = new String[5];
        // Read in this order, the keys give app name, package name, OAID, app id and channel, as
        // the expected array shows.
        int[] keys = {250001, 250002, 250005, 250007, 250009};
        for (int i = 0; i < keys.length; i++) {
            read[i] = (String) ((Supplier<?>) infoValues.get(keys[i])).get();
        }
        assertArrayEquals(new String[]{"Yijing", "com.pellezo.yijing", "oaid", "5001", "store"}, read);
        // An info bridge returns null for an action code it does not know.
        assertNull(info.apply(call(1)));
    }
}
