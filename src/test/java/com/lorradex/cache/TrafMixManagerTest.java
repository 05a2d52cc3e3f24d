/*
 * Tests TrafMixManager against a local HTTP server that serves two payloads: a traffic-mix list
 * encrypted with CryptoEngine under cypher 4, and a cypher-4 payload that does not decrypt.
 * Prefetch runs in the background, so each test polls either the KV store or the captured events
 * before it asserts. Applying the mix to a page/tab JSON writes a trf_mix_apply_status code into
 * that JSON. On a match it also copies the matched entry's fields onto the AdData. The server, the
 * fetch counter and the event list are shared by setUp, the HTTP handlers and the tests.
 */
package com.lorradex.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorradex.ad.AdData;
import com.lorradex.ad.AdExtras;
import com.lorradex.ad.RewardConfig;
import com.lorradex.base.AppContext;
import com.lorradex.crypto.CryptoEngine;
import com.lorradex.report.EventReporter;
import com.lorradex.store.StoreFactory;
import com.lorradex.util.HashUtil;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class TrafMixManagerTest {
    private HttpServer server;
    /**
     * Counts requests to /mix, so the test can prove that a second prefetch of the same url is
     * served from memory.
     */
    private final AtomicInteger fetches = new AtomicInteger();
    /**
     * A copy-on-write list, because the reporter may add events from the prefetch thread while the
     * test thread reads them.
     */
    private final List<String> events = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        AppContext.init(RuntimeEnvironment.getApplication());
        // Each event is stored as its name followed by its params JSON, for example
        // trf_mix_fetch{"tab_count":2}, so a whole event can be matched with one string compare.
        EventReporter.getInstance().setListener((event, params, ad) -> events.add(event + params));
        // Two entries for page home: one with an empty tab name, and one named hot_live with
        // tab_match_type 2 that carries the attract text and the reward times.
        JSONObject mix = new JSONObject().put("traf_mix", new JSONArray()
                .put(new JSONObject().put("p_name", "home").put("t_name", "").put("reward_full_play_time", 20))
                .put(new JSONObject().put("p_name", "home").put("t_name", "hot_live").put("tab_match_type", 2)
                        .put("attract_to_use", new JSONObject().put("text", "Play now"))
                        .put("reward_full_play_time", 30).put("reward_time_limited", 30).put("reward_time", 15)));
        // The response wraps the encrypted mix in the same cypher/message envelope that the
        // manager later stores raw in the KV store.
        byte[] body = new JSONObject().put("cypher", 4)
                .put("message", CryptoEngine.getInstance().encryptString(mix.toString()))
                .toString().getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the OS pick a free port; the tests read it back through getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/mix", exchange -> {
            fetches.incrementAndGet();
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        // The message was not produced by CryptoEngine, so decrypting it fails and the manager
        // reports json_decrypt_fail.
        byte[] bad = "{\"cypher\":4,\"message\":\"bm90IGEgY2lwaGVydGV4dA==\"}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/bad", exchange -> {
            exchange.sendResponseHeaders(200, bad.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bad);
            }
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
        EventReporter.getInstance().setListener(null);
    }

    /**
     * Builds an ad whose trf_mix_info points at the given url. Its ext is a JSON string that
     * itself holds another JSON string with an empty render_config, which apply later writes into.
     */
    private AdData ad(String url) throws Exception {
        String ext = new JSONObject().put("origin_response", new JSONObject()
                .put("ext", new JSONObject().put("dylite_info", new JSONObject().put("render_config", new JSONObject())).toString()))
                .toString();
        return new AdData(new JSONObject()
                .put("trf_mix_info", new JSONObject().put("trf_mix_url", url))
                .put("dynamic_creative", new JSONObject())
                .put("reward_config", new JSONObject().put("reward_full_time_type", 1))
                .put("page", new JSONObject().put("reward_browse_type", 3))
                .put("ext", ext));
    }

    /**
     * The page/tab JSON that applyTrafMix reads its keys from and writes its status and field
     * results into.
     */
    private static JSONObject tab(String page, String tab) throws Exception {
        return new JSONObject().put("top_page_name", page).put("t_name", tab);
    }

    // The prefetch fetches the cypher-4 mix once, keeps it in memory and its raw payload in the KV
    // store; applying it to a page and tab writes the best-matching entry's fields onto the ad.
    @Test
    public void prefetchThenApplyWritesTheTabFields() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/mix";
        AdData ad = ad(url);
        TrafMixManager.getInstance().prefetchTrafMix(ad);
        String stored = "";
        // Polls up to 200 times at 50 ms, about 10 s, until the raw payload appears under the
        // hashed url in the traffic-mix KV store.
        for (int i = 0; i < 200 && stored.isEmpty(); i++) {
            Thread.sleep(50);
            stored = StoreFactory.open(null, "open_ad_sdk_traffic_mix_kv").getString(HashUtil.hash(url), "");
        }
        assertEquals(4, new JSONObject(stored).getInt("cypher"));
        assertTrue(events.toString(), events.contains("trf_mix_fetch{\"tab_count\":2}"));

        // A second prefetch of the same url must not hit the server again: fetches stays at 1.
        TrafMixManager.getInstance().prefetchTrafMix(ad(url));
        JSONObject result = tab("home", "hot");
        TrafMixManager.getInstance().applyTrafMix(ad, result);
        assertEquals(1, fetches.get());

        // Tab hot matched the hot_live entry (match type 2), and status 0 means the entry was
        // applied.
        assertEquals(0, result.getInt("trf_mix_apply_status"));
        assertEquals("Play now", AdExtras.get(ad).getJSONObject("attract_to_use").getString("text"));
        assertEquals(30, RewardConfig.getRewardFullPlayTime(ad));
        // The limited time is not written onto the ad; its field result carries status 10, while
        // reward_time is written and reported with status 1.
        assertEquals(0, RewardConfig.getRewardTimeLimited(ad));
        JSONObject fields = result.getJSONObject("trf_mix_field_result");
        assertEquals(10, fields.getJSONObject("reward_time_limited").getInt("status"));
        assertEquals(1, fields.getJSONObject("reward_time").getInt("status"));
        assertEquals(15, ad.getExtraData().renderConfig.getInt("reward_time"));
        // The ext value is a serialized string, so the written field shows up with escaped quotes.
        assertTrue(ad.getExt().toString().contains("reward_time\\\":15"));

        // A blank tab takes the entry without a tab name.
        AdData other = ad(url);
        // A tab of only a space counts as blank, so the entry with the empty t_name applies and
        // gives a full play time of 20.
        TrafMixManager.getInstance().applyTrafMix(other, tab("home", " "));
        assertEquals(20, RewardConfig.getRewardFullPlayTime(other));
        TrafMixManager.getInstance().applyTrafMix(other, result = tab("feed", "hot"));
        // No entry has page feed, which yields status 6.
        assertEquals(6, result.getInt("trf_mix_apply_status"));
    }

    // The apply status tells why nothing was applied; a cypher-4 payload that does not open is
    // reported and not stored, and its prefetch is no longer pending.
    @Test
    public void applyStatusNamesWhatIsMissing() throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/bad";
        TrafMixManager.getInstance().prefetchTrafMix(ad(url));
        // Waits up to about 10 s for the first reported event.
        for (int i = 0; i < 200 && events.isEmpty(); i++) {
            Thread.sleep(50);
        }
        // The only event is the decrypt failure; no trf_mix_fetch follows, so nothing was stored.
        assertEquals("[json_decrypt_fail{\"cypher\":4,\"plain\":false}]", events.toString());
        JSONObject result = tab(" ", "hot");
        TrafMixManager.getInstance().applyTrafMix(ad(url), result);
        // A blank page name yields status 1.
        assertEquals(1, result.getInt("trf_mix_apply_status"));
        TrafMixManager.getInstance().applyTrafMix(new AdData(new JSONObject()), result = tab("home", "hot"));
        // An ad without trf_mix_info yields status 2.
        assertEquals(2, result.getInt("trf_mix_apply_status"));
        // Re-applies while the status is 9, which this loop treats as not yet settled, and stops
        // on any other code.
        for (int i = 0; i < 200; i++) {
            TrafMixManager.getInstance().applyTrafMix(ad(url), result = tab("home", "hot"));
            if (result.getInt("trf_mix_apply_status") != 9) break;
            Thread.sleep(50);
        }
        // Once settled, the failed url has no mix, so the status is 5 and no field results are
        // written.
        assertEquals(5, result.getInt("trf_mix_apply_status"));
        assertFalse(result.has("trf_mix_field_result"));
    }
}
