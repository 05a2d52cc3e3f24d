/*
 * Tests MultiVideoPlayer, which chains two videos of 1 s and 2 s over a single fake player, with
 * time driven by Robolectric's main looper. ClockPlayer's tick advances the position in 100 ms
 * steps, reports progress to its listeners, and on reaching the duration marks itself ended and
 * fires onCompleted. A Proxy listener on the timeline records each global position and each
 * completion. The test then checks the crossing between the two videos, pause, seeking into the
 * second video, and the single completion at 3000 ms.
 */
package com.lorradex.multivideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.lorradex.player.CheckinUiState;
import com.lorradex.player.MediaDuration;
import com.lorradex.player.TaskConfig;
import com.lorradex.player.VideoSource;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** Two videos play as one timeline: the caller's listener sees one global position across the boundary. */
@RunWith(RobolectricTestRunner.class)
public class MultiVideoPlayerTest {

    /** A player that advances its position by 100 ms every 100 ms of the main looper's clock. */
    static class ClockPlayer implements CheckinUiState {
        /**
         * Posts to the main looper, so ShadowLooper.idleMainLooper decides how many ticks run.
         */
        final Handler handler = new Handler(Looper.getMainLooper());
        final List<Listener> listeners = new ArrayList<>();
        VideoSource video;
        long position;
        boolean playing;
        boolean ended;
        /**
         * Each run moves the position 100 ms forward, clamped to the duration. For example, a 1000
         * ms video reaches 1000 on its tenth tick. Listeners are called over a copy of the list,
         * so one may add or remove listeners during a callback without a
         * ConcurrentModificationException.
         */
        final Runnable tick = new Runnable() {
            @Override
            public void run() {
                position = Math.min(position + 100, getDuration());
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onProgress(ClockPlayer.this, position, getDuration());
                }
                // Reschedules only while short of the end; the final tick clears playing, sets
                // ended and fires onCompleted instead.
                if (position < getDuration()) {
                    handler.postDelayed(this, 100);
                    return;
                }
                playing = false;
                ended = true;
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onCompleted(ClockPlayer.this);
                }
            }
        };

        @Override public void onConfigSelected(TaskConfig config) { }
        @Override public void onVideoSelected(VideoSource source) { video = source; }
        /**
         * Resets position and the ended flag without notifying any listener.
         */
        @Override public void prepare() { pause(); position = 0; ended = false; }
        /**
         * Sets the position and fires onPrepared and onBufferingComplete at once on every
         * listener, then plays if asked. The seek flag has no effect here.
         */
        @Override public void prepareAt(boolean seek, long at, boolean playWhenReady) {
            position = at;
            for (Listener l : new ArrayList<>(listeners)) {
                l.onPrepared(this);
                l.onBufferingComplete(this);
            }
            if (playWhenReady) {
                play();
            }
        }
        @Override public void play() {
            // The guard stops a repeated play() from posting a second tick, which would double the
            // speed of the clock.
            if (!playing) {
                playing = true;
                for (Listener l : new ArrayList<>(listeners)) {
                    l.onPlaying(this, position);
                }
                handler.postDelayed(tick, 100);
            }
        }
        /**
         * Removing the pending tick freezes the position until play() posts a new one.
         */
        @Override public void pause() { playing = false; handler.removeCallbacks(tick); }
        /**
         * Only moves the position; no listener hears of it.
         */
        @Override public void seek(long at) { position = at; }
        @Override public void halt() { pause(); }
        @Override public void reset() { pause(); }
        @Override public void release() { pause(); }
        @Override public void setAutoPlay(boolean autoPlay) { }
        @Override public void setMuted(boolean muted) { }
        @Override public void setLooping(boolean looping) { }
        @Override public void setVolume(float volume) { }
        @Override public void setPlaybackMode(int mode) { }
        @Override public void setVideoScalingMode(int mode) { }
        @Override public void setDisplay(SurfaceTexture surfaceTexture) { }
        @Override public void setDisplay(SurfaceHolder surfaceHolder) { }
        @Override public long getPosition() { return position; }
        /**
         * Seconds × 1000, rounded: 1.0 s gives 1000 ms and 2.0 s gives 2000 ms.
         */
        @Override public long getDuration() { return Math.round(video.getMediaDuration().getSeconds() * 1000); }
        @Override public boolean isLooping() { return false; }
        @Override public boolean isPlayable() { return video != null; }
        @Override public boolean isReleased() { return false; }
        @Override public boolean isPrepared() { return true; }
        @Override public boolean isStarted() { return playing; }
        @Override public boolean isPaused() { return !playing; }
        @Override public boolean isEnded() { return ended; }
        @Override public boolean isReady() { return true; }
        @Override public String getCurrentUrl() { return video.getUrl(); }
        @Override public long getBufferedPosition() { return getDuration(); }
        @Override public int getBufferPercentage() { return 100; }
        @Override public SurfaceTexture getSurfaceTexture() { return null; }
        @Override public SurfaceHolder getSurfaceHolder() { return null; }
        @Override public int getVideoWidth() { return 0; }
        @Override public int getVideoHeight() { return 0; }
        @Override public int getRepeatMode() { return 0; }
        @Override public void addListener(Listener listener) { listeners.add(listener); }
        @Override public void removeListener(Listener listener) { listeners.remove(listener); }
    }

    @Test
    public void playsTwoVideosAsOneTimeline() {
        VideoSource first = new VideoSource("file:///first.mp4", new MediaDuration(1.0));
        VideoSource second = new VideoSource("file:///second.mp4", new MediaDuration(2.0));
        // The order of the list passed to the constructor is the playback order; the LinkedHashMap
        // keeps the same order for the configs.
        Map<VideoSource, TaskConfig> configs = new LinkedHashMap<>();
        configs.put(first, new TaskConfig());
        configs.put(second, new TaskConfig());
        ClockPlayer player = new ClockPlayer();
        List<Long> positions = new ArrayList<>();
        List<String> completed = new ArrayList<>();
        // Only onProgress and onCompleted are recorded. Every other listener method returns null.
        CheckinUiState.Listener listener = (CheckinUiState.Listener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CheckinUiState.Listener.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onProgress")) {
                        positions.add((Long) args[1]);
                        // Every progress report must carry the combined duration, 1000 + 2000 =
                        // 3000 ms.
                        assertEquals(3000L, args[2]);
                    } else if (method.getName().equals("onCompleted")) {
                        completed.add("done");
                    }
                    return null;
                });

        MultiVideoPlayer timeline = new MultiVideoPlayer(player, configs, Arrays.asList(first, second));
        timeline.addListener(listener);
        timeline.setAutoPlay(true);
        timeline.prepare();
        timeline.play();
        // After 1550 ms the first video has ended at 1000. The second video is expected at its own
        // 500 ms, which the timeline reports as 1500.
        ShadowLooper.idleMainLooper(1550, TimeUnit.MILLISECONDS);

        // The second video's own position restarts at 0, the timeline's goes on from 1000.
        assertEquals("file:///second.mp4", timeline.getCurrentUrl());
        assertTrue(positions.contains(900L) && positions.contains(1000L) && positions.contains(1200L));
        assertEquals(1500L, timeline.getPosition());

        timeline.pause();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // While paused no tick is pending, so a further second of looper time leaves the position
        // at 1500.
        assertEquals(1500L, timeline.getPosition());

        timeline.seek(2500);
        ShadowLooper.idleMainLooper();
        // Global 2500 maps to 2500 − 1000 = 1500 in the second video's own time.
        assertEquals(1500L, player.getPosition());
        timeline.play();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // Another second of play carries the second video from 1500 to 2000, its end, which is
        // 3000 on the timeline.
        assertEquals(3000L, timeline.getPosition());
        assertTrue(timeline.isEnded());
        // The first video also completed at the crossing, yet the timeline listener must see
        // exactly one onCompleted, the final one.
        assertEquals(1, completed.size());
        assertEquals(3000L, (long) positions.get(positions.size() - 1));
    }
}
