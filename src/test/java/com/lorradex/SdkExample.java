/*
 * Walks through five SDK entry points in a single test and prints each result: an MD5 digest, a
 * bitmap from the file cache, an HTTP POST to a local server, a strategy score and a native-ad
 * template. The image step depends on ImageManager getting a context and a storage before the
 * entry is added and the file is written under the cache root. The loader reports back through a
 * callback, so the test drains the main looper while it waits. The remaining steps do not depend
 * on each other and run in order.
 */
package com.lorradex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import com.app.image.KvStorage;
import com.dorbetor.calc.StrategyCalcCenter;
import com.dorbetor.calc.StrategyManager;
import com.lorradex.ad.AdData;
import com.lorradex.adrequest.DownloadFactory;
import com.lorradex.bridge2.HttpResponse;
import com.lorradex.content.model.ImageTarget;
import com.lorradex.image.CacheEntry;
import com.lorradex.image.FileCache;
import com.lorradex.image.ImageLoader;
import com.lorradex.image.ResultHandler;
import com.lorradex.image2.ImageManager;
import com.lorradex.model.LogisticModel;
import com.lorradex.model.Strategy;
import com.lorradex.model.StrategyFunction;
import com.lorradex.model.StrategyOutput;
import com.lorradex.template.NativeAdTemplates;
import com.lorradex.utils.Md5Hex;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** README's example of the bundled ad-SDK internals as a library caller uses them: mvn -B test -Dtest=SdkExample */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();

        // 1. An MD5.
        System.out.println("md5(\"lorradex\") = " + Md5Hex.md5String("lorradex"));

        // 2. An image from the local file cache: a bundle entry names a folder under the cache root.
        ImageManager images = ImageManager.getInstance();
        // init comes before setStorage and putEntry; the storage keeps each value in the map under
        // its key and mode joined by a slash.
        images.init(context);
        Map<String, String> kv = new HashMap<>();
        images.setStorage(new KvStorage() {
            @Override
            public String getValue(String key, String mode, String defaultValue) {
                return kv.getOrDefault(key + "/" + mode, defaultValue);
            }

            @Override
            public void putValue(String key, String mode, String value) {
                kv.put(key + "/" + mode, value);
            }
        });
        // The entry maps the name banner to the folder bundle1, which is created below under
        // FileCache's root.
        images.putEntry("banner", new CacheEntry("bundle1", "banner", 0));
        File bundle = new File(FileCache.getRoot(context), "bundle1");
        bundle.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(bundle, "pic.png"))) {
            // A real 40x30 PNG that the loader must decode back to those dimensions, which relies
            // on the native graphics mode set on the class.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One-element arrays let the anonymous callback write results that the wait loop below
        // reads.
        Bitmap[] loaded = new Bitmap[1];
        boolean[] done = new boolean[1];
        ImageLoader.getInstance().load(new ImageTarget("banner", null), "images/pic.png", new ResultHandler() {
            @Override
            public void onBitmap(Bitmap bitmap) {
                loaded[0] = bitmap;
            }

            @Override
            public void onDone() {
                done[0] = true;
            }
        });
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, so the wait ends after
        // about five seconds at most, and earlier once a bitmap or onDone arrives.
        for (int i = 0; i < 500 && loaded[0] == null && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // If no bitmap arrived, getWidth throws here and the example fails.
        System.out.println("image from the file cache: " + loaded[0].getWidth() + "x" + loaded[0].getHeight());

        // 3. An HTTP request to a local server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Binding to port 0 picks a free loopback port; the handler answers every path with the
        // same JSON and sends its exact byte length first.
        server.createContext("/", exchange -> {
            byte[] reply = "{\"ok\":true}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        server.start();
        try {
            // The request carries a JSON body and the print reports it as a POST; the finally
            // block stops the server even when the request throws.
            HttpResponse response = DownloadFactory.createRequest("http://127.0.0.1:" + server.getAddress().getPort() + "/ping")
                    .setJsonBody(new JSONObject().put("hello", "sdk")).execute();
            System.out.println("HTTP POST /ping: " + response.getStatusCode() + " " + response.getMessage());
        } finally {
            server.stop(0);
        }

        // 4. A strategy: a click rate and a logistic model over it.
        LogisticModel model = new LogisticModel(Arrays.asList("ctr * 10"), Arrays.asList(2.0), -1.0);
        StrategyManager.getInstance().register(new Strategy("score_ctr", null,
                Arrays.asList(new StrategyFunction("ctr", "params.clicks / params.shows", null),
                        new StrategyFunction("score", null, model)),
                Collections.singletonList(new StrategyOutput("score", "results.score"))), 2);
        // Clicks 1 and shows 10 give ctr 0.1, so the model sums -1 + 2 * 1 = 1 and the score is
        // sigmoid(1) ≈ 0.731; 202 is the AB value given for score_ctr.
        JSONObject result = new StrategyCalcCenter().runStrategyWithParams("score_ctr",
                new JSONObject().put("clicks", 1).put("shows", 10), new JSONObject().put("score_ctr", 202));
        System.out.println("strategy score_ctr: " + result);

        // 5. A native-ad template.
        String template = new NativeAdTemplates().resolve(new AdData(new JSONObject().put("type", 15)), 1, 15);
        // resolve returns the template as JSON text; the print reads main_template's name and the
        // text's length.
        System.out.println("template for style 15: " + new JSONObject(template).getJSONObject("main_template").getString("name")
                + " (" + template.length() + " chars)");
    }
}
