/*
 * Tests DebugBootstrap.init. It configures ImageManager from a BootConfig, wires the store
 * namespace and event reporting, and sets debugMode depending on whether an app_process service
 * reports true. In debug mode the config's delayed task is posted to the main looper after its
 * delay. Otherwise it stays in ImageManager's pending tasks. The registry service and the reporter
 * listener are global, so tearDown resets both between tests.
 */
package com.lorradex.debugbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.config.BootConfig;
import com.app.image.DelayTask;
import com.app.process.IAppProcessApi;
import com.app.storage.StoreFactory;
import com.app.tracking.EventReporter;
import com.lorradex.image.CacheEntry;
import com.lorradex.image2.ImageManager;
import com.lorradex.service.AutoService;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugBootstrapTest {
    /**
     * A delayed task that only counts its runs, with the 500 ms delay the looper must reach before
     * it runs.
     */
    static final class Task implements DelayTask {
        int runs;

        @Override
        public long getDelay() {
            return 500;
        }

        @Override
        public void run() {
            runs++;
        }
    }

    @After
    public void tearDown() {
        // The service registry is global; leaving app_process in it would turn debug mode on in
        // the other test.
        AutoService.getInstance().registry.getServices().remove("app_process");
        EventReporter.getInstance().setListener(null);
    }

    @Test
    public void initWiresStorageEventsAndSessionAndFlushesInDebugMode() throws Exception {
        // An app_process API that returns true is what turns debugMode on during init.
        AutoService.getInstance().registry.register("app_process", (IAppProcessApi) () -> true);
        List<String> names = new ArrayList<>();
        List<JSONObject> params = new ArrayList<>();
        EventReporter.getInstance().setListener((event, p) -> {
            names.add(event);
            params.add(p);
        });
        Task task = new Task();

        // The config's 2 and true become ImageManager's backMode and interruptEnabled, as the next
        // asserts show.
        DebugBootstrap.init(RuntimeEnvironment.getApplication(), "ns", new BootConfig(2, true, task));

        ImageManager manager = ImageManager.getInstance();
        assertFalse(manager.isDisabled());
        assertEquals(2, manager.backMode);
        assertTrue(manager.interruptEnabled);
        manager.putEntry("banner", new CacheEntry("bundle1", "banner", 0));
        // putEntry persists the entry into the store under the init namespace, named after the
        // entry key and stored under ENTRY_MODE.
        assertTrue(StoreFactory.open("ns", "banner").getString(ImageManager.ENTRY_MODE, "").contains("bundle1"));
        assertEquals("bundle1", manager.getEntry("banner").getKey());

        manager.report("banner", "pic.png", 3, "ugen");
        // report emits EVENT_LOAD with the error type in err_type.
        assertEquals(ImageManager.EVENT_LOAD, names.get(0));
        assertEquals(3, params.get(0).getInt("err_type"));

        assertTrue(DebugBootstrap.debugMode);
        // The task was posted, not run: it runs only once the main looper has advanced by its 500
        // ms delay.
        assertEquals(0, task.runs);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, task.runs);
    }

    // Without the app_process service debug mode is off, so (preheat off) the task stays pending.
    @Test
    public void withoutProcessServiceTheTaskIsNotFlushed() {
        Task task = new Task();
        // Backmode 0, interrupt off and no app_process service registered.
        DebugBootstrap.init(RuntimeEnvironment.getApplication(), "ns", new BootConfig(0, false, task));
        assertFalse(DebugBootstrap.debugMode);
        // Even after a full second on the looper the task has not run, and it stays queued in
        // pendingTasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, task.runs);
        assertTrue(ImageManager.getInstance().pendingTasks.contains(task));
    }
}
