/*
 * Exercises the HTTP client classes against a loopback HttpServer started before each test. The
 * catch-all handler records each request's method, URI, X-Trace and Host headers and body in seen.
 * It answers with a JSON echo of the method plus an x-tt-logid header, and returns 404 only for
 * /missing. Tests compare those recorded lines and the client's response objects, covering
 * execute, enqueue, cancel, multipart upload, host pinning in HttpExecutor and the HttpUtils
 * helpers.
 */
package com.lorradex.http;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorradex.adrequest.DownloadFactory;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.bridge2.ResponseInfo;
import com.lorradex.bridge2.ResultListener;
import com.lorradex.util.HttpUtils;
import com.lorradex.util.ITTHttpCallback;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestImplTest {
    private HttpServer server;
    private String base;
    /**
     * Handlers run on the server's threads while the test thread reads the list, hence the
     * concurrent type.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The longer context wins over "/", so /slow requests are not recorded; the 1.5 s delay
        // keeps the call in flight while the test cancels it.
        server.createContext("/slow", exchange -> {
            try {
                Thread.sleep(1500);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " h=" + exchange.getRequestHeaders().getFirst("X-Trace")
                    + " host=" + exchange.getRequestHeaders().getFirst("Host") + " body=" + body);
            int status = exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200;
            byte[] reply = ("{\"echo\":\"" + exchange.getRequestMethod() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("x-tt-logid", "log-1");
            exchange.sendResponseHeaders(status, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    @Test
    public void getAndPostReachTheServerAndCarryStatusAndBody() throws Exception {
        // setQuery shows up as /get?a=1 in the recorded line, and getRequestId is expected to
        // return the x-tt-logid response header.
        HttpResponse get = DownloadFactory.create(base + "/get").setQuery("a", "1").addHeader("X-Trace", "t1").execute();
        assertEquals(200, get.getStatusCode());
        assertTrue(get.isSuccessful());
        assertEquals("GET", get.getJson().getString("echo"));
        assertEquals("log-1", get.getRequestId());

        HttpResponse post = DownloadFactory.createRequest(base + "/post").setJsonBody(new JSONObject().put("k", "v"))
                .addHeader("X-Trace", "t2").execute();
        assertEquals("{\"echo\":\"POST\"}", post.getMessage());
        // Host carries the port because the server listens on a non-default one; the GET line
        // shows an empty body.
        assertEquals("[GET /get?a=1 h=t1 host=127.0.0.1:" + server.getAddress().getPort() + " body=, "
                + "POST /post h=t2 host=127.0.0.1:" + server.getAddress().getPort() + " body={\"k\":\"v\"}]", seen.toString());
    }

    @Test
    public void multipartFieldsAndFilesAreSentUnderTheirKeys() {
        // seen records the whole raw multipart body, so the part headers with name and filename
        // can be matched by substring.
        DownloadFactory.createUpload(base + "/form").setHeader("who", "me").addFile("photo", "a.png", "png-bytes".getBytes(StandardCharsets.UTF_8)).execute();
        String body = seen.get(0);
        assertTrue(body, body.contains("name=\"who\"") && body.contains("me"));
        assertTrue(body, body.contains("name=\"photo\"; filename=\"a.png\"") && body.contains("png-bytes"));
    }

    @Test
    public void enqueueReportsSuccessAndUnreachablePortReportsError() throws Exception {
        CountDownLatch done = new CountDownLatch(2);
        List<String> outcomes = new CopyOnWriteArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                outcomes.add("ok " + response.getStatusCode());
                done.countDown();
            }

            @Override
            public void onError(int statusCode, String message, Throwable cause) {
                outcomes.add("error " + message + " " + (cause != null));
                done.countDown();
            }
        };
        // The second call targets a port found free a moment earlier, so the listener gets onError
        // with a cause; outcomes are sorted because the two calls may finish in either order.
        DownloadFactory.create(base + "/async").enqueue(listener);
        DownloadFactory.create("http://127.0.0.1:" + freePort() + "/x").enqueue(listener);
        assertTrue(done.await(10, TimeUnit.SECONDS));
        Collections.sort(outcomes);
        assertEquals("[error onFailure true, ok 200]", outcomes.toString());

        // execute on an unreachable port returns a failed response carrying the error instead of
        // throwing.
        HttpResponse failed = DownloadFactory.create("http://127.0.0.1:" + freePort() + "/x").execute();
        assertFalse(failed.isSuccessful());
        assertNotNull(failed.getError());

        // A url that doesn't parse is reported to the listener, not thrown.
        outcomes.clear();
        // The check runs without waiting, so the parse failure must reach the listener before
        // enqueue returns.
        DownloadFactory.create("config server/x").enqueue(listener);
        assertEquals("[error onFailure true]", outcomes.toString());

        // A request enqueued twice reports each call to the listener it was given.
        CountDownLatch both = new CountDownLatch(2);
        List<String> heard = new CopyOnWriteArrayList<>();
        // The same request object is enqueued twice; the sorted names show each listener heard its
        // own success.
        com.lorradex.bridge2.HttpRequest twice = DownloadFactory.create(base + "/twice");
        for (String name : new String[] {"first", "second"}) {
            twice.enqueue(new ResultListener() {
                @Override
                public void onSuccess(HttpResponse response) {
                    heard.add(name);
                    both.countDown();
                }

                @Override
                public void onError(int statusCode, String message, Throwable cause) {
                    both.countDown();
                }
            });
        }
        assertTrue(both.await(10, TimeUnit.SECONDS));
        Collections.sort(heard);
        assertEquals("[first, second]", heard.toString());
    }

    @Test
    public void cancelStopsTheEnqueuedCall() throws Exception {
        CountDownLatch ended = new CountDownLatch(1);
        List<String> outcomes = new CopyOnWriteArrayList<>();
        com.lorradex.bridge2.HttpRequest request = DownloadFactory.create(base + "/slow");
        request.enqueue(new ResultListener() {
            @Override
            public void onSuccess(HttpResponse response) {
                outcomes.add("ok");
                ended.countDown();
            }

            @Override
            public void onError(int statusCode, String message, Throwable cause) {
                outcomes.add("error");
                ended.countDown();
            }
        });
        // Cancel follows enqueue while /slow is still sleeping; the 2 s sleep outlasts the 1.5 s
        // delay, so a late onSuccess would still show up in outcomes.
        request.cancel();
        assertTrue(ended.await(5, TimeUnit.SECONDS));
        Thread.sleep(2000);
        assertEquals("[error]", outcomes.toString());
    }

    @Test
    public void executorPinsTheHostToTheGivenIp() {
        ResponseInfo info = new HttpExecutor().execute("http://sdk.invalid:" + server.getAddress().getPort() + "/pinned",
                "payload".getBytes(StandardCharsets.UTF_8), Collections.singletonMap("X-Trace", "t3"), "text/plain", "127.0.0.1", 5000);
        assertTrue(info.isSuccess());
        assertEquals(200, info.getStatusCode());
        assertArrayEquals("{\"echo\":\"POST\"}".getBytes(StandardCharsets.UTF_8), info.getData());
        assertEquals("POST /pinned h=t3 host=sdk.invalid:" + server.getAddress().getPort() + " body=payload", seen.get(0));

        // An empty ip is expected to fail with the message invalid_args.
        ResponseInfo refused = new HttpExecutor().execute(base + "/x", new byte[0], null, "text/plain", "", 5000);
        assertFalse(refused.isSuccess());
        assertEquals("invalid_args", refused.getError().getMessage());
    }

    @Test
    public void httpUtilsSendsAndUploads() {
        List<String> results = new CopyOnWriteArrayList<>();
        ITTHttpCallback callback = new ITTHttpCallback() {
            @Override
            public void onResponse(String body) {
                results.add("response " + body);
            }

            @Override
            public void onError(Exception e) {
                results.add("error " + e.getMessage());
            }
        };
        // The results are asserted right after the calls, so each callback fires before its call
        // returns; the map becomes the query n=7, and a 404 reports its status as the message.
        HttpUtils.sendRequest(1, base + "/send", Collections.singletonMap("n", 7), callback);
        HttpUtils.uploadBytes(base + "/upload", "bytes".getBytes(StandardCharsets.UTF_8), "application/octet-stream", 2, callback);
        HttpUtils.sendRequest(1, base + "/missing", null, callback);
        HttpUtils.uploadBytes(base + "/upload", null, "application/octet-stream", 2, callback);
        assertEquals("[response {\"echo\":\"GET\"}, response {\"echo\":\"POST\"}, error 404, error request data is null]", results.toString());
        assertTrue(seen.get(0).startsWith("GET /send?n=7 "));
        assertTrue(seen.get(1).endsWith(" body=bytes"));
    }

    /**
     * Binds port 0 to get a free port and closes it at once, so a later connection there is
     * refused unless something else takes the port meanwhile.
     */
    private static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1"))) {
            return socket.getLocalPort();
        }
    }
}
