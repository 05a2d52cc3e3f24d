/*
 * Tests ImageLoader on image files written into a cache bundle directory. setUp initialises
 * ImageManager with an in-memory key-value store and an event callback that keeps each event's
 * params. It maps the entry "banner" to bundle "bundle1" and writes a PNG, a JPEG, a GIF and a
 * nine-byte broken.png under FileCache's root. The tests load by target and path and let the main
 * looper run until the handler reports a bitmap or completion. They then check bitmap sizes,
 * detected formats and the err_type of the last reported event.
 */
package com.lorradex.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.app.image.KvStorage;
import com.lorradex.content.model.ImageTarget;
import com.lorradex.image2.ImageManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.awt.image.BufferedImage;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class ImageLoaderTest {
    private final List<JSONObject> events = new ArrayList<>();
    private File bundle;

    @Before
    public void setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ImageManager manager = ImageManager.getInstance();
        manager.init(context);
        Map<String, String> kv = new HashMap<>();
        manager.setStorage(new KvStorage() {
            @Override
            public String getValue(String key, String mode, String defaultValue) {
                // Key and mode are joined so one key stored under different modes stays separate.
                return kv.getOrDefault(key + "/" + mode, defaultValue);
            }

            @Override
            public void putValue(String key, String mode, String value) {
                kv.put(key + "/" + mode, value);
            }
        });
        manager.setEventCallback((event, params) -> events.add(params));
        manager.putEntry("banner", new CacheEntry("bundle1", "banner", 0));
        bundle = new File(FileCache.getRoot(context), "bundle1");
        bundle.mkdirs();
        write("png", new File(bundle, "pic.png"), 40, 30);
        write("jpeg", new File(bundle, "photo.jpg"), 64, 48);
        write("gif", new File(bundle, "anim.gif"), 16, 16);
        Files.write(new File(bundle, "broken.png").toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8, 9});
    }

    static void write(String format, File file, int width, int height) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(1, 1, 0xff0000);
        // ImageIO.write returns false when no writer exists for the format, so a missing writer
        // fails here instead of leaving no usable file.
        assertTrue(ImageIO.write(image, format, file));
    }

    static final class Handler implements ResultHandler {
        Bitmap bitmap;
        boolean done;

        @Override
        public void onBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public void onDone() {
            this.done = true;
        }

        /**
         * A load counts as finished on a bitmap or on onDone, whichever comes first.
         */
        boolean finished() {
            return bitmap != null || done;
        }
    }

    /**
     * Up to 500 rounds of 10 ms (about 5 s), idling the main looper each round so callbacks posted
     * there run; it returns silently on timeout and leaves the asserts to fail.
     */
    static void await(Handler handler) throws InterruptedException {
        for (int i = 0; i < 500 && !handler.finished(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void loadsCachedFilesOfEachFormatAtTheirSize() throws Exception {
        int[][] sizes = {{40, 30}, {64, 48}, {16, 16}};
        String[] names = {"pic.png", "photo.jpg", "anim.gif"};
        for (int i = 0; i < names.length; i++) {
            Handler handler = new Handler();
            // Paths are given as images/<name> while the files sit directly in the bundle
            // directory; the test expects the loader to resolve them there.
            ImageLoader.getInstance().load(new ImageTarget("banner", null), "images/" + names[i], handler);
            await(handler);
            assertEquals(names[i], sizes[i][0], handler.bitmap.getWidth());
            assertEquals(names[i], sizes[i][1], handler.bitmap.getHeight());
        }
        // Only the last event is checked: err_type 0 and the banner entry's id.
        JSONObject last = events.get(events.size() - 1);
        assertEquals(0, last.getInt("err_type"));
        assertEquals("banner", last.getString("bundle_id"));

        ImageLoader.LoadRequest[] request = new ImageLoader.LoadRequest[1];
        ImageLoader.getInstance().loadFromCache("banner", "pic.png", new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(ImageLoader.LoadRequest r) {
                request[0] = r;
            }

            @Override
            public void onFailure(int errType) {
            }
        });
        // Read without waiting, so onSuccess is expected synchronously; the request's key is the
        // resolved file.
        assertEquals(new File(bundle, "pic.png"), request[0].getKey());
    }

    // A PNG with an acTL chunk before its image data is an animated PNG; it decodes at its size.
    @Test
    public void detectFormatNamesGifApngAndPlainImagesAsBitmap() throws Exception {
        assertEquals("gif", ImageLoader.detectFormat(new File(bundle, "anim.gif")));
        assertEquals("bitmap", ImageLoader.detectFormat(new File(bundle, "pic.png")));
        assertEquals("bitmap", ImageLoader.detectFormat(new File(bundle, "photo.jpg")));
        File apng = new File(bundle, "anim.png");
        write("png", apng, 44, 18);
        byte[] png = Files.readAllBytes(apng.toPath());
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(apng))) {
            // The first 33 bytes of a PNG are its 8-byte signature and the 25-byte IHDR chunk, so
            // the new chunks land before the image data.
            out.write(png, 0, 33);
            chunk(out, "acTL", 0, 0, 0, 1, 0, 0, 0, 0);
            chunk(out, "fcTL", 0, 0, 0, 0, 0, 0, 0, 44, 0, 0, 0, 18, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
            out.write(png, 33, png.length - 33);
        }
        assertEquals("apng", ImageLoader.detectFormat(apng));
        Drawable drawable = ImageLoader.decodeDrawable(apng, 0, 0);
        assertEquals(44, drawable.getIntrinsicWidth());
        assertEquals(18, drawable.getIntrinsicHeight());
    }

    /**
     * Writes one PNG chunk: the data length as 4 bytes, then type and data, then a CRC-32 over
     * type and data. The ints become a String as code points and go back through ISO-8859-1, which
     * maps each value below 256 to exactly one byte.
     */
    private static void chunk(DataOutputStream out, String type, int... data) throws Exception {
        byte[] body = (type + new String(data, 0, data.length)).getBytes(StandardCharsets.ISO_8859_1);
        CRC32 crc = new CRC32();
        crc.update(body);
        out.writeInt(data.length);
        out.write(body);
        out.writeInt((int) crc.getValue());
    }

    // A missing file fails with type 2 (no such regular file), a corrupt one with type 4 (no
    // bitmap), an unknown entry with type 1; each ends in onDone and is reported.
    @Test
    public void missingCorruptAndUnknownGiveTheirErrorTypes() throws Exception {
        Handler missing = new Handler();
        ImageLoader.getInstance().load(new ImageTarget("banner", null), "images/none.png", missing);
        // No await: a missing file is expected to reach onDone during the load call itself.
        assertTrue(missing.done);
        assertEquals(2, events.get(events.size() - 1).getInt("err_type"));

        Handler corrupt = new Handler();
        ImageLoader.getInstance().load(new ImageTarget("banner", null), "images/broken.png", corrupt);
        await(corrupt);
        assertTrue(corrupt.done);
        assertNull(corrupt.bitmap);
        assertEquals(4, events.get(events.size() - 1).getInt("err_type"));

        int[] failure = new int[1];
        ImageLoader.getInstance().loadFromCache("unknown", "pic.png", new ImageLoader.LoadCallback() {
            @Override
            public void onSuccess(ImageLoader.LoadRequest r) {
            }

            @Override
            public void onFailure(int errType) {
                failure[0] = errType;
            }
        });
        // onFailure for an unknown entry must also arrive synchronously, since failure[0] is read
        // right away.
        assertEquals(1, failure[0]);
    }
}
