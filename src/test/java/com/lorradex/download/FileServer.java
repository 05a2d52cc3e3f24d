/*
 * Serves a fixed 200,000-byte body from a loopback HTTP server on a free port, so download tests
 * can fetch it whole or resume it from an offset. A request without a Range header writes the
 * first 64 KiB, flushes, then waits on holdAfterFirstPart for up to 10 s before sending the rest.
 * That pause lets a test act on a partly finished download. A request with a Range header skips
 * the wait and sends from the offset with status 206. close releases any held response before
 * stopping the server.
 */
package com.lorradex.download;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Test server on 127.0.0.1: /file.bin serves BODY (honouring "Range: bytes=N-"), anything else 404. */
public class FileServer implements AutoCloseable {
    public static final byte[] BODY = new byte[200_000];
    public static final int FIRST_PART = 64 * 1024;

    static {
        for (int i = 0; i < BODY.length; i++) {
            // Fills the body with a non-repeating pattern so a byte at the wrong offset shows up
            // in a comparison; e.g. i = 8 gives 248 + 1 = 249, stored as byte -7.
            BODY[i] = (byte) (i * 31 + i / 7);
        }
    }

    /** While not counted down, a full response stops after FIRST_PART bytes. */
    public final CountDownLatch holdAfterFirstPart;
    private final HttpServer server;

    public FileServer(boolean hold) throws IOException {
        // A count of 0 makes await return at once, so without hold responses stream straight
        // through.
        holdAfterFirstPart = new CountDownLatch(hold ? 1 : 0);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Waits up to 10 s for condition. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
        }
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestURI().getPath().equals("/file.bin")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String range = exchange.getRequestHeaders().getFirst("Range");
        // Every non-digit is stripped, so "bytes=65536-" yields 65536, while "bytes=0-" yields 0
        // and is answered like a full 200 request.
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
        exchange.sendResponseHeaders(from == 0 ? 200 : 206, BODY.length - from);
        try (OutputStream out = exchange.getResponseBody()) {
            if (from == 0) {
                out.write(BODY, 0, FIRST_PART);
                out.flush();
                // The await result is ignored: after 10 s the rest is sent anyway.
                holdAfterFirstPart.await(10, TimeUnit.SECONDS);
                from = FIRST_PART;
            }
            out.write(BODY, from, BODY.length - from);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void close() {
        holdAfterFirstPart.countDown();
        server.stop(0);
    }
}
