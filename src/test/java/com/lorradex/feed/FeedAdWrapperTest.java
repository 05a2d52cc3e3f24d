/*
 * Makes two checks. The first is that a FeedAdWrapper forwards calls through BaseFeedAd to its
 * FeedAdSource. The second is that ValueSetCompat changes how values are represented according to
 * the host version code stored in AdSdkHolder. The source is a dynamic proxy that logs each call
 * as its method name plus arguments and returns 7 for int, "title" for String and null otherwise.
 * That way the log shows both which calls arrived and with what arguments.
 */
package com.lorradex.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.PluginValueSet;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.lorradex.bridge.FeedAdSource;
import com.lorradex.events.EventDispatcher;
import com.lorradex.events.SimpleEventSender;
import com.lorradex.report.AdReporter;
import com.lorradex.sdk.AdSdkHolder;
import com.lorradex.values.DefaultHandler;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feed-ad wrappers hand each call on to their delegate; ValueSetCompat picks the host's value form. */
@RunWith(RobolectricTestRunner.class)
public class FeedAdWrapperTest {

    @Test
    public void wrappersForwardToTheSource() {
        List<String> calls = new ArrayList<>();
        FeedAdSource source = (FeedAdSource) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{FeedAdSource.class}, (proxy, method, args) -> {
                    // args is null for methods without parameters, so those log as the bare name.
                    calls.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    Class<?> type = method.getReturnType();
                    return type == int.class ? 7 : type == String.class ? "title" : null;
                });
        // Only members the source has no counterpart for are overridden; their fixed values let
        // the later asserts tell them apart from proxied results.
        BaseFeedAd base = new BaseFeedAd(source) {
            @Override public AdReporter getReporter() { return null; }
            @Override public double getPrice() { return 9.5; }
            @Override public int getAdType() { return 2; }
            @Override public int getPosition() { return 1; }
            @Override public void setEventListener(EventDispatcher dispatcher) { }
            @Override public void setSimpleEventListener(SimpleEventSender sender) { }
        };
        FeedAdWrapper wrapper = new FeedAdWrapper(base) { };
        assertEquals("title", wrapper.getTitle());
        assertEquals(7, wrapper.getWidth());
        wrapper.notifyLossWithReason(1.5, "price", "other");
        wrapper.setSlotId("slot9");
        wrapper.destroy();
        assertEquals(List.of("getTitle", "getWidth", "notifyLossWithReason[1.5, price, other]", "setSlotId[slot9]",
                "destroy"), calls);
        // What the source has no member for comes from the feed ad itself.
        assertEquals(9.5, wrapper.getPrice(), 0);
        assertEquals(2, wrapper.getAdType());
    }

    @Test
    public void valueSetCompatFollowsTheHostVersion() {
        SparseArray<Object> array = new SparseArray<>();
        array.put(1, "v");
        // At 6900, wrapArray is expected to return a ValueSet wrapper whose sparseArray gives the
        // original entries back, and wrapValueSet reads key 5 of the outer set to expose the
        // nested value.
        AdSdkHolder.getInstance().setVersionCode(6900);
        ValueSet wrapped = (ValueSet) ValueSetCompat.wrapArray(array);
        assertEquals("v", wrapped.sparseArray().get(1));
        PluginValueSet outer = DefaultHandler.create().put(5, wrapped).build();
        assertEquals("v", ValueSetCompat.wrapValueSet(5, outer).objectValue(1, String.class));

        // At 7000 the array itself is returned, and wrapValueSet still reads value 1 from a raw
        // nested array.
        AdSdkHolder.getInstance().setVersionCode(7000);
        assertSame(array, ValueSetCompat.wrapArray(array));
        outer = DefaultHandler.create().put(5, array).build();
        assertTrue(ValueSetCompat.wrapValueSet(5, outer).objectValue(1, String.class).equals("v"));
        // Resets the shared singleton's version so later tests don't inherit 7000.
        AdSdkHolder.getInstance().setVersionCode(0);
    }
}
