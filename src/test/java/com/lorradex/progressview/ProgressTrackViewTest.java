/*
 * Robolectric tests that inflate a "progress" binding through ItemBinder and check the
 * UGProgressBarView it produces. The first test serves two generated PNGs from a local HttpServer
 * and inflates a widget whose milestone count comes from an environment placeholder. It checks the
 * parsed attributes, then pumps the main looper until both milestone icons arrive. The second test
 * nests the bar in a grid, measures and lays the grid out, and reads the progress from its first
 * cell.
 */
package com.lorradex.progressview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.binding.Bindings;
import com.lorradex.binding.ItemBinder;
import com.lorradex.grid.GridComponent;
import com.lorradex.grid.UgenGridView;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import javax.imageio.ImageIO;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** The widget puts the progress and milestones of its JSON on the bar it creates, and fetches the milestone icons. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProgressTrackViewTest {

    /**
     * Encodes a blank size-by-size RGB image as PNG once and answers every request on path with
     * those bytes, so the two icons can be told apart by width alone.
     */
    private static void serve(HttpServer server, String path, int size) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", png);
        byte[] body = png.toByteArray();
        server.createContext(path, exchange -> {
            // The content length is the exact body length, so HttpServer sends a fixed-length
            // response rather than a chunked one.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    @Test
    public void createViewShowsProgressAndMilestones() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back from getAddress to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The sizes differ, 8 and 6, so the final width checks show which URL ended up in which
        // bitmap.
        serve(server, "/normal.png", 8);
        serve(server, "/reached.png", 6);
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            Application app = RuntimeEnvironment.getApplication();
            Bindings types = new Bindings();
            types.register("progress", ProgressTrackView::new);
            ItemBinder binder = new ItemBinder(app);
            binder.setResolver(types);
            // The environment supplies steps=4, which the "${steps}" placeholder in
            // milestones.count must resolve to for milestoneCount to equal 4.
            binder.setEnvironment(new JSONObject("{\"steps\":4}"));
            JSONObject json = new JSONObject("{\"type\":\"progress\",\"attributes\":{\"progress\":\"0.6\",\"fill_color\":\"#FF0000\","
                    + "\"line_height\":\"4px\",\"interactive\":\"true\"},\"milestones\":{\"count\":\"${steps}\",\"node_size\":\"20px\","
                    + "\"node_gap\":\"4px\",\"dot_color\":\"#123456\",\"normal_src\":\"" + base + "/normal.png\",\"reached_src\":\""
                    + base + "/reached.png\"}}");
            ProgressTrackView widget = (ProgressTrackView) binder.inflate(new Bindings.Binding(json));
            UGProgressBarView bar = (UGProgressBarView) ProgressTrackView.viewOf(widget);

            // Attribute strings arrive parsed: "0.6" becomes 0.6f, "#FF0000" becomes opaque red
            // 0xFFFF0000, and "4px" becomes 4f.
            assertEquals(0.6f, bar.getProgress(), 0f);
            assertEquals(0xFFFF0000, bar.fillColor);
            assertEquals(4f, bar.lineHeight, 0f);
            assertEquals(4, bar.milestoneCount);
            assertEquals(20f, bar.nodeSize, 0f);
            assertEquals(4f, bar.milestoneGap, 0f);
            assertEquals(0xFF123456, bar.milestoneDotColor);
            // Icons load asynchronously, so each pass runs pending main-looper tasks and sleeps 10
            // ms, for at most 2000 passes (about 20 seconds), stopping once both bitmaps are set.
            for (int i = 0; i < 2000 && (bar.normalBitmap == null || bar.reachedBitmap == null); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertEquals(8, bar.normalBitmap.getWidth());
            assertEquals(6, bar.reachedBitmap.getWidth());
            assertTrue(bar.interactive);
        } finally {
            // Stopping with no delay in finally releases the port even when an assertion fails.
            server.stop(0);
        }
    }

    // A grid cell holding a bar shows the bar the widget configured.
    @Test
    public void gridCellShowsTheConfiguredBar() throws Exception {
        Bindings types = new Bindings();
        types.register("grid", GridComponent::new);
        types.register("progress", ProgressTrackView::new);
        ItemBinder binder = new ItemBinder(RuntimeEnvironment.getApplication());
        binder.setResolver(types);
        // dataList "[{}]" holds one empty item, so the grid builds exactly one cell from its
        // single progress child.
        JSONObject json = new JSONObject("{\"type\":\"grid\",\"attributes\":{\"dataList\":\"[{}]\"},"
                + "\"children\":[{\"type\":\"progress\",\"attributes\":{\"progress\":\"0.3\",\"height\":\"20px\"}}]}");
        UgenGridView grid = (UgenGridView) binder.inflate(new Bindings.Binding(json)).getView();
        // An exact 300x100 measure and layout make the grid build its cells before one is read.
        grid.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 300, 100);
        // The cell is the first child of the grid content's first child, and the bar is the cell's
        // first child.
        ViewGroup cell = (ViewGroup) ((ViewGroup) grid.content.getChildAt(0)).getChildAt(0);
        assertEquals(0.3f, ((UGProgressBarView) cell.getChildAt(0)).getProgress(), 0f);
    }
}
