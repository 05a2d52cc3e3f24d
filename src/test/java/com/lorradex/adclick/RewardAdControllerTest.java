/*
 * Robolectric tests for two pieces of the ad click layer. The first test builds a
 * RewardAdController from ad data with type 4 and ad_type 7. It checks that the controller shares
 * its download adapter with its video presenter and turns each download result code into a toast
 * and presenter state. The second test checks that ShowClickReporter sends its show and click
 * reports through whatever ActionDispatcher binding is keyed by its reportTarget.
 */
package com.lorradex.adclick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;

import com.lorradex.ad.AdData;
import com.lorradex.ad.DownloadResultEvent;
import com.lorradex.dispatch.ActionDispatcher;
import com.lorradex.module.DownloadAdapterBinding;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

@RunWith(RobolectricTestRunner.class)
public class RewardAdControllerTest {

    @Test
    public void downloadResultIsReportedByThePresenterOfItsCode() throws Exception {
        // setup() takes the activity through create, start and resume, so it can host the
        // controller's views and the toasts it shows.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Type 4 together with ad_type 7 is the combination the next assertions expect to yield
        // the "rewarded_video" ad type.
        AdData material = new AdData(new JSONObject().put("type", 4).put("ad_type", 7));
        RewardAdController controller = new RewardAdController(activity, material, new View(activity), null);
        assertEquals("rewarded_video", controller.adType);
        assertNotNull(controller.downloadAdapter);
        // Identity, not equality: the controller and the presenter's DownloadAdapterBinding module
        // must hold the very same adapter instance.
        assertSame(controller.downloadAdapter,
                controller.videoPresenter.bindModule(DownloadAdapterBinding.class).getDownloadAdapter());

        DownloadResultEvent event = new DownloadResultEvent();
        event.appName = "Game";
        event.adId = "ad-9";
        // Code 1 gives the "while watching" toast, copies the event's ad id into the presenter's
        // report data and keeps the event as the presenter's last event.
        controller.onResult(1, event);
        assertEquals("Game downloaded while watching", ShadowToast.getTextOfLatestToast());
        assertEquals("ad-9", controller.videoPresenter.getReportData().getAdId());
        assertSame(event, controller.videoPresenter.getLastEvent());

        controller.onResult(2, event);
        assertEquals("Game downloaded from the page", ShadowToast.getTextOfLatestToast());
        // -1 and codes other than 1 and 2 show nothing more.
        controller.onResult(-1, event);
        // The count is still 2 after these calls, so codes -1 and 3 added no toast to the two from
        // codes 1 and 2.
        controller.onResult(3, event);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void showAndClickGoToTheDispatcherBindingOfTheTarget() {
        List<Object> seen = new ArrayList<>();
        // The two-argument binding records only its first argument, so the list shows which object
        // each report passes as the source.
        ActionDispatcher.getInstance().bind("slot", (BiFunction<Object, Object, Object>) (source, params) -> seen.add(source));
        ShowClickReporter reporter = new ShowClickReporter();
        // No reportTarget is set yet, so this click reaches no binding and the list stays empty.
        reporter.reportClick();
        reporter.reportTarget = "slot";
        reporter.reportParams = "p";
        // The target now matches "slot", and the reporter itself arrives as the source; "p" is not
        // recorded by this binding.
        reporter.reportClick();
        assertEquals(List.of(reporter), seen);

        // Binding "slot" again with a one-argument function replaces the earlier binding, and the
        // show report then hands it reportParams, "p", instead of the reporter.
        ActionDispatcher.getInstance().bind("slot", (Function<Object, Object>) seen::add);
        reporter.reportShow();
        assertEquals(List.of(reporter, "p"), seen);
        // The dispatcher is a singleton, so the binding is removed here to keep it out of other
        // tests.
        ActionDispatcher.getInstance().unbind("slot");
    }
}
