/*
 * Tests ImageLoader against a local HttpServer. It serves an 80 x 60 PNG at /img.png and a 404 at
 * /missing.png, and counts every request in hits, so the tests can tell network fetches from cache
 * hits. setUp builds a fresh server, a single-thread pool, an ImageManager and a cache directory
 * for each test. Requests go through submit(metadata), then the optional size, maxRetries or
 * timeout, and end in into(view) or intoCallback(Result). await runs pending main-looper tasks
 * between checks until a result arrives. The hold flag and the release latch let a test keep
 * /img.png in flight.
 */
package com.lorradex.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.image2.ImageManager;
import com.lorradex.image2.LoaderConfig;
import com.lorradex.image2.Loaders;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ImageLoaderTest {
    /**
     * Counts requests on both paths. It is updated on server threads and read on the test thread.
     */
    private final AtomicInteger hits = new AtomicInteger();
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Read on server threads, hence volatile. When true, the /img.png handler waits on release,
     * for up to 5 s, before it answers.
     */
    private volatile boolean hold;
    private HttpServer server;
    private ExecutorService pool;
    private ImageLoader loader;
    private File cacheDir;

    @Before
    public void setUp() throws Exception {
        BufferedImage image = new BufferedImage(80, 60, BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        byte[] body = png.toByteArray();
        // Port 0 binds any free port; url() reads back the actual port.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> {
            hits.incrementAndGet();
            if (hold) {
                try {
                    release.await(5, TimeUnit.SECONDS);
                } catch (InterruptedException ignored) {
                }
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/missing.png", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        // With a cached pool, a request held on the latch doesn't block the server from taking
        // later requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        pool = Executors.newSingleThreadExecutor();
        loader = new ImageLoader();
        loader.loadFactory = new ImageManager(new LoaderConfig.Builder().setExecutor(pool).build(), false);
        // The nanoTime suffix gives each test its own disk cache directory, so bytes cached by an
        // earlier test can't satisfy this one.
        cacheDir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "images-" + System.nanoTime());
    }

    @After
    public void tearDown() {
        // Frees any handler still waiting on the latch before the server stops with no delay.
        release.countDown();
        server.stop(0);
        pool.shutdownNow();
    }

    private String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    // Key names the cache directory, tag the image; width2 and height2 are the memory and disk
    // cache bytes.
    private LoadMetadata metadata(String path) {
        return new LoadMetadata() {
            @Override
            public SparseArray<Object> getExtras() {
                return null;
            }

            @Override
            public String getKey() {
                return cacheDir.getPath();
            }

            @Override
            public String getTag() {
                return url(path);
            }

            @Override
            public int getWidth2() {
                // 8 << 20 = 8,388,608 bytes (8 MiB) of memory cache; the disk value below, 1 <<
                // 20, is 1 MiB.
                return 8 << 20;
            }

            @Override
            public int getHeight2() {
                return 1 << 20;
            }
        };
    }

    /**
     * Collects the outcome of one request. finished() is true once a result arrives or a non-zero
     * error code is recorded, so an error reported with code 0 would never count as finished.
     */
    static final class Result implements Callback<Bitmap> {
        LoadResult<Bitmap> result;
        int errorCode;

        @Override
        public void onError(int code, String message, Throwable throwable) {
            this.errorCode = code;
        }

        @Override
        public void onResult(LoadResult<Bitmap> loadResult) {
            this.result = loadResult;
        }

        boolean finished() {
            return result != null || errorCode != 0;
        }
    }

    /**
     * Polls up to 500 times with a 10 ms sleep, about 5 s in all. Each round idles the main looper
     * so queued deliveries run, and it fails with "timed out" if done never becomes true.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /**
     * Meant for loads that succeed: on an error, result.result stays null and getData() throws.
     */
    private Bitmap load(String path) throws InterruptedException {
        Result result = new Result();
        loader.submit(metadata(path)).intoCallback(result);
        await(result::finished);
        return result.result.getData();
    }

    @Test
    public void submitIntoViewThenSameKeyComesFromMemory() throws Exception {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        loader.submit(metadata("/img.png")).into(view);
        await(() -> view.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(80, shown.getWidth());
        assertEquals(60, shown.getHeight());

        Result second = new Result();
        loader.submit(metadata("/img.png")).intoCallback(second);
        await(second::finished);
        // The second request for the same key must get the identical Bitmap instance, and the
        // server must have seen only the first fetch.
        assertSame(shown, second.result.getData());
        assertEquals(1, hits.get());
    }

    // cancelAll empties the memory layers, so the bytes come from the disk cache; cancel also
    // empties the disk cache, so the image is fetched again.
    @Test
    public void cacheLayersServeInTurnUntilCleared() throws Exception {
        // The first load fetches from the network and fills the disk cache. After cancelAll the
        // next load must decode a new Bitmap while hits stays at 1.
        Bitmap first = load("/img.png");
        loader.cancelAll();
        Bitmap fromDisk = load("/img.png");
        assertTrue(first != fromDisk);
        assertEquals(80, fromDisk.getWidth());
        assertEquals(1, hits.get());

        // After cancel and cancelAll no cache layer holds the image, so the third load is the
        // second network hit.
        loader.cancel(metadata("/img.png"));
        loader.cancelAll();
        assertNotNull(load("/img.png"));
        assertEquals(2, hits.get());
    }

    // The same URL at two sizes: each request gets the image decoded at its own size.
    @Test
    public void sameUrlAtAnotherSizeIsDecodedAgain() throws Exception {
        Result thumb = new Result();
        // With size(15) the 80-wide image is expected at width 15. A full-size load of the same
        // URL afterwards must still give width 80.
        loader.submit(metadata("/img.png")).size(15).intoCallback(thumb);
        await(thumb::finished);
        assertEquals(15, thumb.result.getData().getWidth());
        assertEquals(80, load("/img.png").getWidth());
    }

    @Test
    public void overlappingRequestsForOneKeyShareOneFetch() throws Exception {
        // Holds the response so the first fetch is still in flight when the second request is
        // submitted.
        hold = true;
        Result first = new Result();
        Result second = new Result();
        loader.submit(metadata("/img.png")).intoCallback(first);
        // Waiting until the server has seen the first request means the second submit overlaps a
        // fetch that has already started.
        await(() -> hits.get() == 1);
        loader.submit(metadata("/img.png")).intoCallback(second);
        release.countDown();
        await(() -> first.finished() && second.finished());
        assertSame(first.result.getData(), second.result.getData());
        assertEquals(1, hits.get());
    }

    @Test
    public void failedFetchIsRetriedThenReportedAsError() throws Exception {
        Result result = new Result();
        // maxRetries(1) allows one retry after the first attempt, so the 404 is fetched twice
        // before ERROR_IO is reported.
        loader.submit(metadata("/missing.png")).maxRetries(1).intoCallback(result);
        await(result::finished);
        assertEquals(Loaders.ERROR_IO, result.errorCode);
        assertEquals(2, hits.get());
    }

    // The builder's timeout fails a load still running after it (the server holds the image).
    @Test
    public void slowFetchFailsAfterTheTimeout() throws Exception {
        hold = true;
        Result result = new Result();
        loader.submit(metadata("/img.png")).timeout(300).intoCallback(result);
        // Moves the main looper clock forward 300 ms while the server still holds the response.
        // The timeout error is expected after that advance alone, with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(Loaders.ERROR_TIMEOUT, result.errorCode);
    }

    // A host sends submit as code 1 with its metadata as a Function answering codes 2-5, then
    // calls the returned builder by code (8 = intoCallback) and reads the request by code (7 = uri).
    @Test
    public void codedSubmitAcrossTheFunctionBoundaryLoads() throws Exception {
        LoadMetadata meta = metadata("/img.png");
        Function<Object, Object> host = o -> {
            // The code sits at key 0 of the parcel that coded() builds.
            switch ((Integer) ((SparseArray) o).get(0)) {
                case 2: return meta.getKey();
                case 3: return meta.getTag();
                case 4: return meta.getWidth2();
                case 5: return meta.getHeight2();
                default: return null;
            }
        };
        // Submit is code 1 with the host Function as its argument. The reply is cast to Function
        // so the builder can then be driven by code.
        Function builder = (Function) loader.apply(coded(1, host));
        Result result = new Result();
        Function request = (Function) builder.apply(coded(8, result));
        await(result::finished);
        assertEquals(80, result.result.getData().getWidth());
        // Code 7 on the returned request must give the URL, which is the tag of this metadata.
        assertEquals(url("/img.png"), request.apply(coded(7, null)));
    }

    /**
     * Packs a call as a SparseArray with the code at key 0 and its single argument at key 1.
     */
    private static SparseArray<Object> coded(int code, Object arg) {
        SparseArray<Object> args = new SparseArray<>();
        args.put(0, code);
        args.put(1, arg);
        return args;
    }
}
