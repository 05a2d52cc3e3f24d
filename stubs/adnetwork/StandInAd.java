package adnetwork;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.json.JSONObject;

/**
 * Shared part of the ad-network stand-ins (CSJ and GDT): their settings, the plain view an ad shows
 * as, and the reward callback their servers send. Settings are system properties
 * yijing.ads.{csj|ylh}.{fill,ecpm,loadMs}: whether a load fills (default true), the eCPM in yuan
 * (csj 10, ylh 8), the load time (300 ms); yijing.ads.videoMs is a reward video's length (15 s)
 * and yijing.ads.splashMs how long a splash stays (3 s). The reward callback goes to the backend at
 * yijing.api.baseUrl, as the network's own server would call it.
 */
public final class StandInAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());

    private StandInAd() {
    }

    public static boolean fills(String network) {
        return !"false".equals(System.getProperty("yijing.ads." + network + ".fill"));
    }

    public static String ecpmYuan(String network) {
        return System.getProperty("yijing.ads." + network + ".ecpm", "csj".equals(network) ? "10.00" : "8.00");
    }

    public static long loadMs(String network) {
        return Long.getLong("yijing.ads." + network + ".loadMs", 300L);
    }

    public static long videoMs() {
        return Long.getLong("yijing.ads.videoMs", 15_000L);
    }

    public static long splashMs() {
        return Long.getLong("yijing.ads.splashMs", 3_000L);
    }

    /** The ad as a plain view: its label and one button (跳过 or 关闭) that calls onButton. */
    public static View view(ViewGroup parent, String label, String button, Runnable onButton) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        frame.setBackgroundColor(Color.rgb(40, 44, 52));
        frame.setClickable(true);
        TextView text = new TextView(parent.getContext());
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(20);
        frame.addView(text, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = new TextView(parent.getContext());
        close.setText(button);
        close.setTextColor(Color.WHITE);
        close.setPadding(32, 24, 32, 24);
        close.setOnClickListener(v -> onButton.run());
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        parent.addView(frame, new ViewGroup.LayoutParams(-1, -1));
        return frame;
    }

    /** A full-screen ad over the activity's content. */
    public static View overlay(Activity activity, String label, String button, Runnable onButton) {
        return view(activity.findViewById(android.R.id.content), label, button, onButton);
    }

    public static void remove(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** The network's server-to-server reward callback to the app's backend, off the main thread. */
    public static void rewardCallback(String network, String userId, String transId, String customData) {
        new Thread(() -> {
            try {
                String base = System.getProperty("yijing.api.baseUrl", "https://api.example");
                HttpURLConnection connection = (HttpURLConnection) new URL(base + "/v1/ads/reward/callback").openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                String body = new JSONObject().put("userId", userId).put("transId", transId)
                        .put("customData", customData).put("network", network).toString();
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
                connection.getResponseCode();
                connection.disconnect();
            } catch (Exception e) {
                // As with a real network, a failed callback only means the day stays locked.
            }
        }).start();
    }
}
