package p5;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in name for OkHttp's Http2Reader as R8 left it in app.shop.ui2.DispatchTask (kind 3):
 * a(requireSettings, handler) reads the next frame and answers whether there was one.
 */
public interface r_2 extends Closeable {
    boolean a(boolean requireSettings, Object handler) throws IOException;
}
