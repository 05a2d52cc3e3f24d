/*
 * Robolectric tests for two debug-tool pages that load their settings over HTTP from a local
 * server started per test. start registers canned JSON answers and points DebugSettingApi.server
 * at that server's port. It then initialises AppContext and builds an Activity. Each test takes a
 * page from PageGroupLoader.pages, attaches it as the content view and polls with waitFor until
 * the page's asynchronous load has selected an item, then drives its buttons.
 */
package com.lorradex.egb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.adsdk.express.NativeExpressView;
import com.lorradex.base.AppContext;
import com.lorradex.debugsettings.DebugSettingApi;
import com.lorradex.devtools.PageGroupLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ToolPagesTest {
    private HttpServer server;
    private Activity activity;

    /**
     * Serves body as a fixed 200 reply on path. Single quotes are turned into double quotes first,
     * so the JSON literals in start need no escaping, and their \' sequences become \" inside the
     * nested value strings.
     */
    private void answer(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // "物料" is a material group (strict pages), "循环验证" the one group of the UGen page.
        answer("/api/queryDebugSettingGroups", "[{'group':'物料'}, {'group':'循环验证'}]");
        answer("/api/queryDebugSettingGroupMappings", "[]");
        // Two entries in the material group, one with an empty value object and one whose value
        // holds a creatives array, plus one entry in the second group.
        answer("/api/queryDebugSettingDetails", "[{'group':'物料','name':'1','value':'{}'},"
                + " {'group':'物料','name':'2','value':'{\\'creatives\\':[{\\'id\\':7}]}'},"
                + " {'group':'循环验证','name':'5','value':'{\\'body\\':{}}'}]");
        answer("/api/queryDebugSettingDetailByName", "{'group':'循环验证','name':'5','value':'{\\'body\\':{}}'}");
        server.start();
        // The port is only known after create binds port 0, and it must be set before any page
        // starts loading.
        DebugSettingApi.server = "http://127.0.0.1:" + server.getAddress().getPort();
        AppContext.init(RuntimeEnvironment.getApplication());
        // setup() takes the Activity through create, start and resume so pages can be attached
        // with setContentView.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each round so
     * results the page posts there get delivered; fails by assertion if the condition is still
     * false.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void adMockPageOpensTheMaterialGroupAndSelectsAMock() throws Exception {
        AdMockPage page = (AdMockPage) PageGroupLoader.pages.get("物料Mock");
        activity.setContentView(page);
        waitFor(() -> page.selectedItem != null);

        assertEquals("物料", page.selectedGroup);
        // Strict: only the item with creatives is listed.
        assertEquals(1, page.detailItems.size());
        assertEquals("2", page.selectedItem.getName());
        assertTrue(page.applyButton.isEnabled());

        // Clearing the selection is expected to disable apply again.
        page.clearButton.performClick();
        assertFalse(page.applyButton.isEnabled());
    }

    @Test
    public void ugenPageRendersTheSelectedTemplate() throws Exception {
        UGenTestToolsPage page = (UGenTestToolsPage) PageGroupLoader.pages.get("UGen调试");
        activity.setContentView(page);
        waitFor(() -> page.selectedItem != null);
        assertEquals("5", page.selectedItem.getName());

        // Refresh is expected to render the selected template into both containers, one view each,
        // and set the status text.
        page.refreshButton.performClick();
        waitFor(() -> page.topContainer.getChildCount() == 1 && page.bottomContainer.getChildCount() == 1);
        NativeExpressView top = (NativeExpressView) page.topContainer.getChildAt(0);
        assertTrue(top.shown);
        assertEquals("测试广告Title", top.adData.json.optString("title"));
        assertEquals("预览已更新", page.statusText.getText().toString());
    }
}
