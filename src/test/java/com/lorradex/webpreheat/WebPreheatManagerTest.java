package com.lorradex.webpreheat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lorradex.ad.AdData;
import com.lorradex.base.AppContext;
import com.lorradex.base.PreheatSwitch;
import com.lorradex.config.RemoteConfig;
import com.lorradex.report.EventReporter;
import com.lorradex.webview.SSWebView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The manager preheats the landing page's WebView at the ad's moments and hands it out once, for its URL only. */
@RunWith(RobolectricTestRunner.class)
public class WebPreheatManagerTest {
    private static final String LANDING = "file:///android_asset/landing.html";
    private final List<String> events = new CopyOnWriteArrayList<>();
    private final WebPreheatManager manager = WebPreheatManager.getInstance();

    /** Runs the main looper 10 ms at a time, and waits for the background threads, until the condition holds. */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Waits for the WebView that is loading and finishes its page load. */
    private SSWebView finishLoading() throws Exception {
        Field field = WebPreheatManager.class.getDeclaredField("preloadView");
        field.setAccessible(true);
        await(() -> {
            try {
                return field.get(manager) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        SSWebView view = (SSWebView) field.get(manager);
        assertEquals(LANDING + "?isPreLoad=1", shadowOf(view).getLastLoadedUrl());
        shadowOf(view).getWebViewClient().onPageFinished(view, LANDING + "?isPreLoad=1");
        return view;
    }

    @Test
    public void preheatsAndHandsOutTheWebViewForItsUrl() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        PreheatSwitch.enabled = true;
        RemoteConfig.update(new JSONObject());
        EventReporter.getInstance().setListener((event, params, ad) -> events.add(event + " " + params));
        AdData ad = new AdData(new JSONObject().put("url", LANDING + "?from=feed")
                .put("ext", "{\"agg_page_biz_type\":1,\"ad_category\":2,\"ad_style\":9}")
                .put("preheat_config", new JSONObject("{\"show_preheat\":true,\"close_preheat\":true,\"start_preheat\":true,"
                        + "\"click_preheat\":true}")));

        manager.onAdShow(ad);
        SSWebView view = finishLoading();
        assertTrue(events.get(0).contains("\"preheat_scene\":2,\"is_success\":1"));
        assertSame(view, manager.takePreheated(LANDING + "?from=detail#top"));
        assertNull(manager.takePreheated(LANDING));

        // Closing preheats anew; a different URL gets nothing and drops the preheated view.
        manager.onAdClose(ad);
        finishLoading();
        assertTrue(events.get(1).contains("\"preheat_scene\":3,\"is_success\":1"));
        assertNull(manager.takePreheated("file:///android_asset/other.html"));
        assertNull(manager.takePreheated(LANDING));

        // Start, click and the fallback load the remote preload URL; with no page load they time out and report so.
        RemoteConfig.update(new JSONObject("{\"preheat_strategy\":\"1\",\"preheat_timeout\":\"100\",\"v3\":\"file:///android_asset/preload.html\"}"));
        manager.onAdStart(ad);
        await(() -> events.size() == 3);
        manager.onAdClick(ad);
        await(() -> events.size() == 4);
        manager.preheatFallback();
        await(() -> events.size() == 5);
        assertTrue(events.get(2).contains("\"preheat_scene\":3,\"is_success\":0"));
        assertTrue(events.get(3).contains("\"preheat_scene\":2,\"is_success\":0"));
        assertTrue(events.get(4).contains("\"preheat_scene\":1,\"is_success\":0"));
        assertTrue(events.get(4).contains("\"url_type\":1"));

        // Cancelling takes a pending fallback off the main queue.
        RemoteConfig.update(new JSONObject("{\"preheat_strategy\":\"1\",\"preheat_fallback_delay\":\"60000\"}"));
        manager.preheatFallback();
        manager.cancelPending();
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }
}
