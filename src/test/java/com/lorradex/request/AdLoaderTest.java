/*
 * Robolectric tests for AdLoader request merging against a local HTTP fill server. A test Engine
 * stands in for the request engine. Its createRequest builds dynamic-proxy HttpRequests that queue
 * themselves, fillRequest lets a later load take over a queued request with the same key, and
 * sendAll posts each queued request and hands the response to its listener. Each test gets a fresh
 * server and EventReporter listener, and tearDown resets the static merge settings so one test's
 * configuration does not leak into the next.
 */
package com.lorradex.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorradex.ad.AdEvent;
import com.lorradex.ad.AdTrace;
import com.lorradex.ad.Event;
import com.lorradex.adrequest.AdRequestManager;
import com.lorradex.ads.AdCandidate;
import com.lorradex.ads.AdLoadDispatcher;
import com.lorradex.ads.FillResponse;
import com.lorradex.ads.MergeConfig;
import com.lorradex.bridge2.HttpRequest;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.cache.AdConfig;
import com.lorradex.config.AdConfigProvider;
import com.lorradex.network.HttpProtocol;
import com.lorradex.network.Request;
import com.lorradex.network.RequestDispatcher;
import com.lorradex.report.EventReporter;
import com.lorradex.settings.AdSettings;
import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Two compatible get-ads loads are merged into one session and one fill request; the fill a local
 * server returns is split between them by weight.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderTest {
    private HttpServer server;
    /**
     * Raw request bodies in arrival order, used to count how many fill requests actually reached
     * the server.
     */
    private final List<String> bodies = new ArrayList<>();
    /**
     * Holds only the latest params per event name, since put overwrites earlier reports of the
     * same event.
     */
    private final Map<String, JSONObject> events = new HashMap<>();
    /**
     * The handler reads this on HttpServer's thread while the test thread sets it, hence volatile.
     */
    private volatile boolean serverDown;

    @Before
    public void setUp() throws Exception {
        // The fill server answers as many creatives as the request's ad_count asks for.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every request body is recorded before anything else, so even failed requests count in
        // bodies.
        server.createContext("/get_ads", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            bodies.add(body);
            if (serverDown) {
                exchange.sendResponseHeaders(503, -1);
                return;
            }
            JSONArray creatives = new JSONArray();
            try {
                // For an ad_count of 3 this returns creatives ad0, ad1 and ad2 with titles t0 to
                // t2.
                for (int i = 0; i < new JSONObject(body).getInt("ad_count"); i++) {
                    creatives.put(new JSONObject().put("ad_id", "ad" + i).put("title", "t" + i));
                }
                byte[] out = new JSONObject().put("req_id", "q1").put("creatives", creatives).toString()
                        .getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, out.length);
                try (OutputStream os = exchange.getResponseBody()) {
                    os.write(out);
                }
            } catch (Exception e) {
                // A malformed body or missing ad_count yields 500; a length of -1 tells HttpServer
                // to send no body.
                exchange.sendResponseHeaders(500, -1);
            }
        });
        server.start();
        // Captures every reported event's params by event name for the assertions.
        EventReporter.getInstance().setListener((event, params, ad) -> events.put(event, params));
    }

    @After
    public void tearDown() {
        server.stop(0);
        EventReporter.getInstance().setListener(null);
        // Resets the static merge config and flag that the tests change.
        AdConfigProvider.setMergeConfig(null);
        AdConfig.setMergeEnabled(false);
    }

    @Test
    public void mergesTwoLoadsIntoOneFillSplitByWeight() throws Exception {
        Engine engine = new Engine("http://127.0.0.1:" + server.getAddress().getPort() + "/get_ads");
        AdRequestManager.setAdService(engine);
        // Both the AdConfig merge flag and a MergeConfig are set before the loads.
        AdConfig.setMergeEnabled(true);
        AdConfigProvider.setMergeConfig(new MergeConfig(1, 0, 0, 1));
        AdLoader loader = new AdLoader(engine);
        Callback first = new Callback();
        Callback second = new Callback();

        // The first load, for 2 ads, is reported as the leader that registered the session.
        assertTrue(loader.loadAd(request(2), new Event(), 5, first, "r1", 5, new AdTrace(), new AdSettings()));
        assertEquals("leader_registered", events.get("request_merge_decision").getString("action"));
        // The second load, for 1 ad with the same code id "r1", is reported as merged with hit
        // strategy "same_rit".
        assertTrue(loader.loadAd(request(1), new Event(), 5, second, "r1", 5, new AdTrace(), new AdSettings()));
        assertEquals("merged", events.get("request_merge_decision").getString("action"));
        assertEquals("same_rit", events.get("request_merge_decision").getString("hit_strategy"));

        // The group request took the leader's queue slot: one request, for both ads.
        assertEquals(1, engine.queue.size());
        // One POST goes out, and its ad_count is the group total: 2 + 1 = 3.
        engine.sendAll();
        assertEquals(1, bodies.size());
        assertEquals(3, new JSONObject(bodies.get(0)).getInt("ad_count"));
        // The three creatives are split by requested count: the leader gets two, and the follower
        // gets the third, ad2.
        assertEquals(2, first.ad.getMaterials().size());
        assertEquals("ad2", second.ad.getMaterials().get(0).getAdId());
        JSONObject result = events.get("request_merge_result");
        assertEquals("success", result.getString("result"));
        assertEquals(2, result.getInt("logical_count"));
        assertEquals(3, result.getInt("requested_material_count"));
        assertEquals(2, result.getInt("callback_success_count"));

        // With merging off every load goes alone.
        AdConfigProvider.setMergeConfig(new MergeConfig(0));
        // With MergeConfig(0), loadAd returns false for a load it does not merge.
        assertFalse(loader.loadAd(request(1), new Event(), 5, new Callback(), "r1", 5, new AdTrace(), null));
    }

    @Test
    public void loneLoadGoesAloneAndAFailedGroupFailsEveryLoad() throws Exception {
        Engine engine = new Engine("http://127.0.0.1:" + server.getAddress().getPort() + "/get_ads");
        AdRequestManager.setAdService(engine);
        // Only the MergeConfig is set here; the AdConfig merge flag is not turned on in this test.
        AdConfigProvider.setMergeConfig(new MergeConfig(1, 0, 0, 1));
        AdLoader loader = new AdLoader(engine);
        Callback alone = new Callback();
        // A single load with no one joining it.
        assertTrue(loader.loadAd(request(1), new Event(), 5, alone, "r1", 5, new AdTrace(), null));
        engine.sendAll();
        // No group was sent for its session, so the engine handles the result and the session ends.
        assertEquals(1, alone.ad.getMaterials().size());
        // The finished session has been removed from the sender.
        assertTrue(loader.sender.sessions.isEmpty());

        Callback first = new Callback();
        Callback second = new Callback();
        // Two one-ad loads form a group, as in the first test.
        loader.loadAd(request(1), new Event(), 5, first, "r1", 5, new AdTrace(), null);
        loader.loadAd(request(1), new Event(), 5, second, "r1", 5, new AdTrace(), null);
        // The switch is flipped after queuing, so only the send fails, with 503.
        serverDown = true;
        engine.sendAll();
        // The group's failure reaches both callbacks with the HTTP status as the error code.
        assertEquals(503, first.error);
        assertEquals(503, second.error);
        JSONObject result = events.get("request_merge_result");
        assertEquals("fail", result.getString("result"));
        assertEquals("network_failed", result.getString("fail_reason"));
        assertEquals(2, result.getInt("callback_error_count"));
        assertTrue(loader.sender.sessions.isEmpty());
    }

    /**
     * Every request uses code id "r1" and ad type 1, so getMergeResult gives them all the key
     * "r1#1".
     */
    private static AdRequestInfo request(int adCount) {
        return new AdRequestInfo.Builder(null).setCodeId("r1").setAdType(1).setAdCount(adCount).build();
    }

    /**
     * Keeps the last loaded ad or error code; error stays 0 until onError is called.
     */
    private static final class Callback implements RequestListener.FillCallback {
        AdEvent ad;
        int error;

        @Override
        public void onAdLoaded(AdEvent ad, AdTrace trace) {
            this.ad = ad;
        }

        @Override
        public void onError(int code, String message, AdTrace trace) {
            error = code;
        }
    }

    /** The caller's request engine: queues requests by rit until sendAll posts them. */
    private static final class Engine implements AdParser, RequestDispatcher {
        final String url;
        /**
         * Requests waiting for sendAll, in enqueue order; fillRequest may point an entry at a new
         * listener.
         */
        final List<Queued> queue = new ArrayList<>();

        Engine(String url) {
            this.url = url;
        }

        /**
         * Pairs a request's shared params map with its listener; the listener is not final so a
         * joining load can replace it.
         */
        final class Queued implements HttpProtocol {
            final Map<String, Object> params;
            ResultListener listener;

            Queued(Map<String, Object> params, ResultListener listener) {
                this.params = params;
                this.listener = listener;
            }

            @Override
            public Request getRequest() {
                // The params map rides as an OkHttp tag on a request to the engine URL;
                // fillRequest matches queued entries by the key of this wrapped request.
                return new Request(new okhttp3.Request.Builder().url(url).tag(Map.class, params).build());
            }
        }

        void sendAll() throws Exception {
            // Iterates over a copy because each entry is removed from queue inside the loop.
            for (Queued queued : new ArrayList<>(queue)) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                int count = ((Number) queued.params.get("ad_count")).intValue();
                // Only ad_count is written to the body, which is all the server handler reads.
                connection.getOutputStream().write(new JSONObject().put("ad_count", count).toString().getBytes());
                // A non-200 status removes the entry and reports that status code to its listener.
                if (connection.getResponseCode() != 200) {
                    queue.remove(queued);
                    queued.listener.onError(connection.getResponseCode(), "server unavailable", null);
                    continue;
                }
                String text;
                try (InputStream in = connection.getInputStream()) {
                    text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                }
                // The entry leaves the queue before its listener runs.
                queue.remove(queued);
                queued.listener.onSuccess(response(text));
            }
        }

        /**
         * A proxy answers the four getters with fixed values: the body text, status 200, success
         * true and duration 5; other methods return null.
         */
        private HttpResponse response(String text) {
            return (HttpResponse) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{HttpResponse.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getText": return text;
                            case "getStatusCode": return 200;
                            case "isSuccessful": return true;
                            case "getDuration": return 5L;
                            default: return null;
                        }
                    });
        }

        @Override
        public List<HttpProtocol> getRequests() {
            return new ArrayList<>(queue);
        }

        @Override
        public boolean fillRequest(String key, HttpProtocol protocol, Object payload) {
            // Takes the first queued entry whose key matches and gives it the incoming payload as
            // listener. The incoming params are copied over the entry's own, which is how the sent
            // ad_count becomes the group total. It returns false when no entry matches.
            for (Queued queued : queue) {
                if (key.equals(queued.getRequest().getKey())) {
                    queued.listener = (ResultListener) payload;
                    queued.params.putAll(((Queued) protocol).params);
                    return true;
                }
            }
            return false;
        }

        @Override
        public HttpRequest createRequest(AdRequestInfo request, Event event, int slotType,
                RequestListener.FillCallback callback, String key, int requestType, AdTrace trace, AdSettings settings) {
            // One mutable params map is shared by the proxy and any Queued made from it; setParams
            // writes into it.
            Map<String, Object> params = new HashMap<>();
            params.put("ad_count", request.getAdCount());
            return (HttpRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{HttpRequest.class},
                    (proxy, method, args) -> {
                        switch (method.getName()) {
                            case "getParams": return params;
                            // Returns the proxy so calls can be chained.
                            case "setParams": params.putAll((Map<String, Object>) args[0]); return proxy;
                            case "enqueue":
                                queue.add(new Queued(params, (ResultListener) args[0]));
                                // Records the request with AdRequestManager under its get_ads_rit
                                // param at the current time.
                                AdRequestManager.recordRequest(params, params.get("get_ads_rit"), System.currentTimeMillis());
                                return null;
                            case "enqueueUnique":
                                // Does not queue itself; it passes the key and a result carrying
                                // the prepared entry and its listener to AdRequestManager.fillAd
                                // and returns fillAd's answer.
                                Queued prepared = new Queued(params, (ResultListener) args[1]);
                                return AdRequestManager.fillAd((String) args[0], new com.lorradex.ads.load.AdLoadResult() {
                                    @Override
                                    public HttpProtocol getProtocol() {
                                        return prepared;
                                    }

                                    @Override
                                    public Object getPayload() {
                                        return prepared.listener;
                                    }
                                });
                            // Methods returning an interface get the proxy back for chaining; the
                            // rest return null.
                            default: return method.getReturnType().isInterface() ? proxy : null;
                        }
                    });
        }

        @Override
        public FillResponse parseResponse(HttpResponse response, AdRequestInfo request, Event event) {
            // Any parse error becomes a failure with code -1 and the exception message.
            try {
                JSONObject json = new JSONObject(response.getText());
                AdEvent ad = ParseResult.parse(json, request, null).ad;
                return FillResponse.success(response.getText(), ad, json, json.optString("req_id"), request.getCodeId(),
                        request.getAdCount(), false, System.currentTimeMillis(), Collections.emptyList());
            } catch (Exception e) {
                return FillResponse.failure(-1, e.getMessage());
            }
        }

        @Override
        public Event.Result getMergeResult(AdRequestInfo request, Event event) {
            // The merge key is the code id, "#" and the ad type, for example "r1#1".
            return new Event.Result(request.getCodeId() + "#" + request.getAdType(), "");
        }

        @Override
        public void distribute(List<AdCandidate> candidates, FillResponse response) {
        }

        @Override
        public AdLoadDispatcher.MergeListener buildResponseInfo(HttpRequest request, HttpResponse response, long time) {
            return null;
        }

        @Override
        public void handleResponse(HttpRequest request, HttpResponse response, AdTrace trace,
                RequestListener.FillCallback callback, AdRequestInfo info, Event event, int slotType, int requestType) {
            try {
                callback.onAdLoaded(ParseResult.parse(new JSONObject(response.getText()), info, null).ad, trace);
            } catch (Exception e) {
                callback.onError(-1, e.getMessage(), trace);
            }
        }

        @Override
        public void handleError(int code, String message, Throwable cause, AdTrace trace,
                RequestListener.FillCallback callback) {
            callback.onError(code, message, trace);
        }

        @Override
        public void reschedule(AdTrace trace) {
        }

        @Override
        public void flush() {
        }
    }
}
