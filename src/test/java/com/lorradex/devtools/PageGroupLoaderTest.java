/*
 * Tests PageGroupLoader.reload against a local settings server whose groups answer can be switched
 * to 500. The loader keeps its state in static fields: loaded, loading, loadFailed, the pages and
 * the groups. The tests reset and poll these fields, idling the main looper so results posted
 * there are delivered. It also shows that a failed load clears the groups and that a later good
 * load restores them.
 */
package com.lorradex.devtools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorradex.base.AppContext;
import com.lorradex.debugsettings.DebugSettingApi;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PageGroupLoaderTest {
    private HttpServer server;
    /**
     * Volatile because the server's handler thread reads it while the test thread changes it.
     */
    private volatile int groupsStatus = 200;

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/queryDebugSettingGroups", exchange ->
                send(exchange, groupsStatus, "[{\"group\":\"g1\"}, {\"group\":\"g2\"}]"));
        server.createContext("/api/queryDebugSettingGroupMappings", exchange ->
                send(exchange, 200, "[{\"group\":\"g2\", \"categoryKey\":\"material\"}]"));
        server.start();
        // Routes the loader's fetches to this server.
        DebugSettingApi.server = "http://127.0.0.1:" + server.getAddress().getPort();
        AppContext.init(RuntimeEnvironment.getApplication());
    }

    private static void send(com.sun.net.httpserver.HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Clears loaded first so the wait cannot pass on a previous load's result.
     */
    private static void reloadAndWait() throws InterruptedException {
        PageGroupLoader.loaded = false;
        PageGroupLoader.reload();
        // Polls up to 200 times at 50 ms and idles the main looper each time, until a load has
        // finished and no other is running.
        for (int i = 0; i < 200 && !(PageGroupLoader.loaded && !PageGroupLoader.loading); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(PageGroupLoader.loaded);
    }

    @Test
    public void reloadListsTheServersGroupsAndAFailureClearsThem() throws Exception {
        reloadAndWait();
        assertEquals(Arrays.asList("g1", "g2"), PageGroupLoader.getGroups());
        // The mappings answer becomes a group to categoryKey map.
        assertEquals(Collections.singletonMap("g2", "material"), PageGroupLoader.copyGroupExtras());
        // The three pages are kept in insertion order.
        assertEquals(Arrays.asList("菜单", "UGen调试", "物料Mock"), new java.util.ArrayList<>(PageGroupLoader.pages.keySet()));

        // A 500 from the groups endpoint fails the load and clears the group list.
        groupsStatus = 500;
        reloadAndWait();
        assertTrue(PageGroupLoader.loadFailed);
        assertTrue(PageGroupLoader.getGroups().isEmpty());
        assertEquals("分组加载失败，请返回后重试", PageGroupLoader.getStatusText());

        // A server setting that is no url fails the load, and a load with the mended setting runs.
        String mended = DebugSettingApi.server;
        // A setting that is not a url fails the load in the same way.
        DebugSettingApi.server = "config server";
        reloadAndWait();
        assertTrue(PageGroupLoader.loadFailed);
        DebugSettingApi.server = mended;
        groupsStatus = 200;
        // With the url and a 200 restored, the groups come back.
        reloadAndWait();
        assertEquals(Arrays.asList("g1", "g2"), PageGroupLoader.getGroups());
    }
}
