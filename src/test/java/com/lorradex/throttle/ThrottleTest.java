/*
 * Exercises three throttling pieces against a local HTTP server: a speed interceptor that times a
 * download, a drop interceptor that checks filters registered under a request's tag, and a
 * force-drop policy read from a time window in the app context. Before each test a fresh server
 * starts on a free loopback port and the recorded speed is reset to "0", so no test can see
 * another test's reading.
 */
package com.lorradex.throttle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.SystemClock;

import com.lorradex.adrequest.DropInterceptor;
import com.lorradex.adrequest.FilterRegistry;
import com.lorradex.adrequest.RequestFilter;
import com.lorradex.base.AppContext;
import com.lorradex.network.Interceptor;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottleTest {
    private HttpServer server;
    private String url;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so the URL is built from the address the
        // server actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is 20480 bytes, which is 20 KiB; delivered in 0.1 s that gives the 200.0
            // the speed test expects.
            byte[] reply = new byte[20480];
            // The transfer takes 100 ms on the clock SpeedMonitor reads.
            SystemClock.sleep(100);
            // The fixed content length makes the client read exactly reply.length bytes before the
            // call completes.
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/data";
        // Resetting to "0" keeps a leftover reading from an earlier test from passing the speed
        // check.
        SpeedMonitor.setSpeed("0");
    }

    @After
    public void stopServer() {
        // stop(0) shuts the server down without waiting for open exchanges.
        server.stop(0);
    }

    @Test
    public void speedInterceptorMeasuresALargeGet() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(Interceptor.toOkHttp(new SpeedMonitor.SpeedInterceptor())).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            assertEquals(20480, response.body().bytes().length);
        }
        // The expected text is built with String.format, as getFreshSpeed's two-decimal text is,
        // so the check does not hinge on the locale's decimal mark.
        assertEquals(String.format("%.2f", 200.0), SpeedMonitor.getFreshSpeed());
    }

    @Test
    public void registeredFilterDropsTheRequestOnce() throws Exception {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(Interceptor.toOkHttp(new DropInterceptor())).build();
        // The filter drops only at the "networkFinal" stage; every other stage it is asked about
        // lets the request pass.
        RequestFilter dropAll = stage -> "networkFinal".equals(stage);
        FilterRegistry.register("slot-1", dropAll);
        // The tag is the key under which the registry looks up the filter for this request.
        Request request = new Request.Builder().url(url).tag("slot-1").build();
        try {
            client.newCall(request).execute();
            fail("the request should be dropped");
        } catch (IOException e) {
            // A dropped call reaches the caller as an IOException carrying this message.
            assertEquals("request_drop_intercept", e.getMessage());
        }
        // The registration was consumed, so the same request now goes through.
        try (Response response = client.newCall(request).execute()) {
            assertEquals(200, response.code());
        }
    }

    @Test
    public void forceDropHoldsOnlyInsideTheWindow() throws Exception {
        long now = System.currentTimeMillis();
        // The window runs from a minute before now to a minute after, so now lies inside it.
        AppContext.getInstance().forceDropConfig = new JSONObject().put("start", now - 60000).put("end", now + 60000).put("force_drop", 1);
        assertTrue(ForceDropPolicy.isForceDrop());
        // This window starts a minute from now, so it has not begun and nothing is dropped.
        AppContext.getInstance().forceDropConfig = new JSONObject().put("start", now + 60000).put("end", now + 120000).put("force_drop", 1);
        assertFalse(ForceDropPolicy.isForceDrop());
        // With no config at all, the policy reports no drop.
        AppContext.getInstance().forceDropConfig = null;
        assertFalse(ForceDropPolicy.isForceDrop());
    }
}
