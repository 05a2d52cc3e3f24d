/*
 * Tests the four DebugSettingApi fetches against a local server with fixed answers. Each fetch
 * reports back on exactly one listener callback, which a latch-based recorder captures. Pointing
 * the static server field at the local port routes every fetch to these handlers.
 */
package com.lorradex.debugsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorradex.devtools.GroupLoadListener;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DebugSettingApiTest {
    private HttpServer server;

    /**
     * Serves a fixed status and body on a path. Single quotes are turned into double quotes so the
     * JSON bodies can be written without escapes.
     */
    private void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.replace('\'', '"').getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
    }

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The empty group name lets the test show that blank groups are dropped.
        answer("/api/queryDebugSettingGroups", 200, "[{'group':'g1'}, {'group':''}, {'group':'g2'}]");
        answer("/api/queryDebugSettingDetails", 200,
                "[{'group':'g1','name':'10','value':'a'}, {'group':'g1','name':'2','value':'b'}]");
        answer("/api/queryDebugSettingDetailByName", 200, "{'group':'g1','name':'2','value':'b'}");
        // A 500 answer, so the error path can be shown reaching onError.
        answer("/api/queryDebugSettingGroupMappings", 500, "down");
        server.start();
        DebugSettingApi.server = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /** Records what one fetch delivers. */
    private static class Recorder extends GroupLoadListener {
        final CountDownLatch done = new CountDownLatch(1);
        final List<Object> results = new ArrayList<>();

        @Override
        public void onGroupList(ArrayList<String> groupNames) {
            results.add(groupNames);
            done.countDown();
        }

        @Override
        public void onItemList(ArrayList<DebugSetting> settings) {
            for (DebugSetting setting : settings) {
                results.add(setting.getName() + "=" + setting.getValue());
            }
            done.countDown();
        }

        @Override
        public void onItem(DebugSetting setting) {
            results.add(setting.getGroup() + "/" + setting.getName());
            done.countDown();
        }

        @Override
        public void onExtras(Map<String, String> extras) {
            results.add(extras);
            done.countDown();
        }

        @Override
        public void onError() {
            results.add("error");
            done.countDown();
        }

        List<Object> await() throws InterruptedException {
            // Fails the test if no callback arrives within 10 seconds.
            assertTrue(done.await(10, TimeUnit.SECONDS));
            return results;
        }
    }

    @Test
    public void fetchesParseTheAnswersAndAnErrorAnswerReachesOnError() throws Exception {
        Recorder groups = new Recorder();
        DebugSettingApi.fetchGroups(groups);
        // The blank group is dropped, leaving g1 and g2.
        assertEquals("[[g1, g2]]", groups.await().toString());

        Recorder details = new Recorder();
        DebugSettingApi.fetchDetails("g1", details);
        // Settings come back ordered by numeric name: 2 before 10, where string order would put 10
        // first.
        assertEquals("[2=b, 10=a]", details.await().toString());

        Recorder one = new Recorder();
        DebugSettingApi.fetchDetailByName("g1", "2", one);
        // A single-detail fetch arrives through onItem.
        assertEquals("[g1/2]", one.await().toString());

        Recorder mappings = new Recorder();
        DebugSettingApi.fetchGroupMappings(mappings);
        // The 500 answer to the mappings fetch ends in onError.
        assertEquals("[error]", mappings.await().toString());
    }
}
