/*
 * Runs each click action the way the DSL engine would: run copies DSL values into the action's
 * annotated public fields, then calls handle with the shared outputs map and a callback that
 * appends success or failure to results. Since results grows over a whole test, each test checks
 * the full sequence at its end. Download tests fetch from a local FileServer and poll the main
 * looper and the shared download manager until the task completes. Page and popup tests read the
 * Intents the activity started, and popup answers go back through the listener PopupListenerHolder
 * keeps under each ad id.
 */
package com.lorradex.adaction;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.lorradex.action.ActionHandler;
import com.lorradex.ad.AdData;
import com.lorradex.adapter.DownloadAdapterFactory;
import com.lorradex.binding.FieldMarkerInfo;
import com.lorradex.callback.ActionCallback;
import com.lorradex.dialog.PopupListenerHolder;
import com.lorradex.download.FileServer;
import com.lorradex.listener.DownloadDialogListener;
import com.lorradex.popup.DownloadPopupManager;
import com.lorradex.report.EventReporter;
import com.lorradex.reward.RewardDialogCallback;
import com.lorradex.status.DownloadStatusChangeListener;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ClickActionsTest {
    private Activity activity;
    /**
     * Built from null and shared by every action, so an action that needs a url must find it in
     * the DSL or the app info.
     */
    private final AdData ad = new AdData(null);
    /**
     * Filled by handle and kept across runs in a test, so later checks can read keys such as
     * download_task_id and convert_type.
     */
    private final Map<String, Object> outputs = new HashMap<>();
    private final List<String> results = new ArrayList<>();
    private final ActionCallback callback = new ActionCallback() {
        @Override
        public void onSuccess(Map<String, Object> outputs) {
            results.add("success");
        }

        @Override
        public void onFailure(Map<String, Object> outputs, Throwable error) {
            results.add("failure");
        }
    };

    @Before
    public void setUp() {
        // A started Activity gives the actions a real context from which to start activities and
        // show dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // EventReporter is a singleton, so a listener set in a test is cleared after it.
        EventReporter.getInstance().setListener(null);
    }

    /** Sets each @FieldMarkerInfo field from the DSL under its key, as the DSL engine does, then handles. */
    private void run(ActionHandler action, Map<String, Object> dsl) throws IllegalAccessException {
        // getFields returns public fields only, inherited ones included, so an annotated field
        // that is not public is never set; a DSL value of the wrong type makes set throw.
        for (Field field : action.getClass().getFields()) {
            FieldMarkerInfo info = field.getAnnotation(FieldMarkerInfo.class);
            if (info != null && dsl.containsKey(info.key())) {
                field.set(action, dsl.get(info.key()));
            }
        }
        // handle still receives the whole DSL map, including keys that no field consumed.
        action.handle(dsl, outputs, callback);
    }

    private Map<String, Object> dsl(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; an odd count throws on the missing last value.
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** Records the download the click started, as its status listener sees it. */
    static class StatusRecorder implements DownloadStatusChangeListener {
        /**
         * A copy-on-write list and volatile fields, because these callbacks may run on the
         * download's thread while the test polls on its own.
         */
        final List<String> events = new CopyOnWriteArrayList<>();
        volatile String finishedFile;
        volatile String appName;

        @Override
        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
            // Progress reports repeat during a download, so active is recorded once and the
            // expected sequence stays active, finished.
            if (!events.contains("active")) {
                events.add("active");
            }
        }

        @Override
        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
            events.add("paused");
        }

        @Override
        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
            events.add("failed");
        }

        @Override
        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            finishedFile = fileName;
            this.appName = appName;
            events.add("finished");
        }

        @Override
        public void onInstalled(String fileName, String appName) {
            events.add("installed");
        }

        @Override
        public void onIdle() {
            events.add("idle");
        }
    }

    @Test
    public void appDownloadActionDownloadsTheUrlAndTellsTheStatusListener() throws Exception {
        try (FileServer server = new FileServer(false)) {
            StatusRecorder status = new StatusRecorder();
            run(new AppDownloadAction(), dsl("material_meta", ad, "context", activity, "event_tag", "reward",
                    "download_url", server.url("/file.bin"), "download_popup_manager", new DownloadPopupManager(activity, ad),
                    "download_status_listener", status, "is_click_button", true, "app", new JSONObject().put("app_name", "Demo")));
            assertEquals(List.of("success"), results);
            // The action puts the task id into outputs, and that id identifies the download to the
            // shared download manager.
            int id = (Integer) outputs.get("download_task_id");
            // The looper is idled on every poll so that listener calls posted to it are delivered.
            FileServer.await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return status.finishedFile != null;
            });
            assertTrue(DownloadPopupManager.getDownloadManager().isCompleted(id));
            assertEquals(List.of("active", "finished"), status.events);
            // The saved file holds exactly the bytes the server sent.
            assertArrayEquals(FileServer.BODY, Files.readAllBytes(new File(status.finishedFile).toPath()));
            // The app name comes from the app JSON given in the DSL.
            assertEquals("Demo", status.appName);

            // Another ad's url with the same file name downloads into a file of its own.
            StatusRecorder other = new StatusRecorder();
            // Same file name under a different url: the second download must not reuse the first
            // one's file.
            run(new AppDownloadAction(), dsl("material_meta", ad, "context", activity, "event_tag", "reward",
                    "download_url", server.url("/file.bin?ad=2"), "download_popup_manager", new DownloadPopupManager(activity, ad),
                    "download_status_listener", other, "is_click_button", true));
            FileServer.await(() -> {
                shadowOf(Looper.getMainLooper()).idle();
                return other.finishedFile != null;
            });
            assertNotEquals(status.finishedFile, other.finishedFile);
        }
        // Without a download url, in the DSL or in the app info, the click fails.
        run(new AppDownloadAction(), dsl("material_meta", ad, "context", activity, "event_tag", "reward",
                "download_popup_manager", new DownloadPopupManager(activity, ad)));
        // Three runs: two downloads that succeeded and the one without a url.
        assertEquals(List.of("success", "success", "failure"), results);
    }

    @Test
    public void downloadDialogActionShowsItsStrategysDialogAndDownloadsOnConfirm() throws Exception {
        List<String> dialogEvents = new ArrayList<>();
        List<Integer> started = new ArrayList<>();
        DownloadDialogListener dialogListener = new DownloadDialogListener() {
            @Override
            public void onShow() {
                dialogEvents.add("show");
            }

            @Override
            public void onConfirm() {
                dialogEvents.add("confirm");
            }

            @Override
            public void onCancel() {
                dialogEvents.add("cancel");
            }
        };
        try (FileServer server = new FileServer(false)) {
            // is_app_market_convert selects the app-market dialog whose title is checked below,
            // and the start listener records the task id of each download begun.
            run(new DownloadDialogAction(), dsl("context", activity, "event_tag", "reward", "download_url", server.url("/file.bin"),
                    "is_app_market_convert", true, "download_dialog_listener", dialogListener,
                    "start_download_listener", (com.lorradex.listener.StartDownloadListener) (url, id) -> started.add(id)));
            assertEquals(List.of("success"), results);
            // Nothing has started yet, because the download waits for the user's answer in the
            // dialog.
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("Open in the app market?", shadowOf(dialog).getTitle().toString());
            assertTrue(started.isEmpty());

            // Confirming calls the dialog listener and then starts a download whose task id
            // reaches the start listener once the main looper runs.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of("show", "confirm"), dialogEvents);
            assertEquals(1, started.size());
            // Waits until the download manager reports the started task completed.
            FileServer.await(() -> DownloadPopupManager.getDownloadManager().isCompleted(started.get(0)));
        }
        // With the dialog turned off nothing is shown and the action fails.
        run(new DownloadDialogAction(), dsl("context", activity, "download_url", "file:///unused", "is_show_download_dialog", false));
        assertEquals(List.of("success", "failure"), results);
    }

    @Test
    public void pageActionsStartTheDelegateActivityWithTheUrl() throws Exception {
        // The page url and title reach the started activity as Intent extras.
        run(new OpenWebPageAction(), dsl("context", activity, "url", "file:///android_asset/page.html", "title", "Page"));
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals("file:///android_asset/page.html", web.getStringExtra("url"));
        assertEquals("Page", web.getStringExtra("title"));

        // A deep link no app can open falls back to the landing page.
        JSONObject deepLink = new JSONObject().put("open_url", "lxtest://nothing").put("fallback_url", "file:///android_asset/landing.html");
        // The deep link's scheme has no handler here, so the action starts TTDelegateActivity with
        // the fallback url and records landing_page as the convert type.
        run(new LandingConvertAction(), dsl("context", activity, "material_meta", ad, "deep_link", deepLink, "convert_tag", "lp"));
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(TTDelegateActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals("file:///android_asset/landing.html", landing.getStringExtra("url"));
        assertEquals("landing_page", outputs.get("convert_type"));

        // The download adapter fetches the material's url: with none, an app_info url downloads nothing.
        run(new LandingConvertAction(), dsl("context", activity, "material_meta", ad, "deep_link", deepLink,
                "app_info", new JSONObject().put("download_url", "file:///unused/app.apk"),
                "download_adapter", DownloadAdapterFactory.create(activity, ad, "reward")));
        assertEquals("landing_page", outputs.get("convert_type"));

        // An empty deep link has neither an open url nor a fallback, so this run fails and
        // supplies the fourth result.
        run(new LandingConvertAction(), dsl("context", activity, "material_meta", ad, "deep_link", new JSONObject()));
        assertEquals(List.of("success", "success", "success", "failure"), results);
    }

    @Test
    public void popupActionsOpenThePopupAndReportTheAnswer() throws Exception {
        List<String> answers = new ArrayList<>();
        List<String> events = new ArrayList<>();
        // Records the name of each reported event, to check that every answer reports the event
        // the DSL named for it.
        EventReporter.getInstance().setListener((event, params, reportedAd) -> events.add(event));
        PopupListenerHolder.DialogCallback listener = new PopupListenerHolder.DialogCallback() {
            @Override
            public void onConfirm() {
                answers.add("confirm");
            }

            @Override
            public void onCancel() {
                answers.add("cancel");
            }

            @Override
            public void onDeny() {
                answers.add("deny");
            }
        };
        run(new PrivacyPopupAction(), dsl("material_meta", ad, "context", activity, "ad_id", "ad-1",
                "confirm_event", "privacy_confirm", "privacy_popup_listener", listener));
        // The privacy popup opens TTDelegateActivity with type privacy and the ad id, and the same
        // id keys the listener in PopupListenerHolder.
        Intent privacy = shadowOf(activity).getNextStartedActivity();
        assertEquals("privacy", privacy.getStringExtra(TTDelegateActivity.EXTRA_TYPE));
        assertEquals("ad-1", privacy.getStringExtra("ad_id"));
        // remove hands back the listener stored under ad-1; answering through it reports
        // confirm_event and reaches the test's listener.
        PopupListenerHolder.remove("ad-1").onConfirm();

        run(new RegistrationPopupAction(), dsl("material_meta", ad, "context", activity, "ad_id", "ad-2",
                "deny_event", "registration_deny", "registration_popup_listener", listener));
        assertEquals("registration", shadowOf(activity).getNextStartedActivity().getStringExtra(TTDelegateActivity.EXTRA_TYPE));
        // Denying the registration popup reports its deny_event, registration_deny, and passes
        // deny to the test's listener.
        PopupListenerHolder.remove("ad-2").onDeny();

        assertEquals(List.of("success", "success"), results);
        assertEquals(List.of("confirm", "deny"), answers);
        assertEquals(List.of("privacy_confirm", "registration_deny"), events);
    }

    @Test
    public void rewardDialogActionsShowAndDismissTheInjectedDialog() throws Exception {
        List<String> calls = new ArrayList<>();
        RewardDialogCallback dialog = new RewardDialogCallback() {
            @Override
            public void show() {
                calls.add("show");
            }

            @Override
            public void dismiss() {
                calls.add("dismiss");
            }
        };
        // Show and dismiss go to the injected callback; the third run has no callback, so it fails
        // without calling anything.
        run(new RewardDialogAction(), dsl("reward_dialog_callback", dialog));
        run(new RewardDialogDismissAction(), dsl("reward_dialog_callback", dialog));
        run(new RewardDialogAction(), dsl());
        assertEquals(List.of("show", "dismiss"), calls);
        assertEquals(List.of("success", "success", "failure"), results);
    }
}
