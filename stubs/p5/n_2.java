package p5;

import java.io.IOException;

/**
 * Stand-in name for OkHttp's Http2Connection as R8 left it in app.shop.ui2.DispatchTask (kind 3,
 * the merged frame-reading loop): a(connectionCode, streamCode, cause) closes the connection.
 * OkHttp itself runs its own reader; nothing in the app makes one of these.
 */
public interface n_2 {
    void a(int connectionCode, int streamCode, IOException cause);
}
