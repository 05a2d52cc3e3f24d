/*
 * Declares the video player the SDK drives without knowing its implementation. The SDK hands it
 * settings and a video, calls its lifecycle and control methods, and binds one of two kinds of
 * display surface. It polls the player's position, buffering and size, and learns of changes
 * through the Listeners added to it.
 */
package com.lorradex.player;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

import org.json.JSONObject;

/** A video player, as the caller hands it in; positions and durations are in milliseconds. */
public interface CheckinUiState {
    void onConfigSelected(TaskConfig config);

    void onVideoSelected(VideoSource videoSource);

    void prepare();

    void prepareAt(boolean seek, long position, boolean playWhenReady);

    void play();

    void pause();

    void seek(long position);

    void halt();

    void reset();

    void release();

    void setAutoPlay(boolean autoPlay);

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void setVolume(float volume);

    void setPlaybackMode(int mode);

    void setVideoScalingMode(int mode);

    /**
     * The display can be either a SurfaceTexture or a SurfaceHolder, and each kind has its own
     * getter below.
     */
    void setDisplay(SurfaceTexture surfaceTexture);

    void setDisplay(SurfaceHolder surfaceHolder);

    long getPosition();

    long getDuration();

    boolean isLooping();

    boolean isPlayable();

    boolean isReleased();

    boolean isPrepared();

    boolean isStarted();

    boolean isPaused();

    boolean isEnded();

    boolean isReady();

    String getCurrentUrl();

    /**
     * Buffering is offered two ways: as an absolute position and, below, as a percentage.
     */
    long getBufferedPosition();

    int getBufferPercentage();

    SurfaceTexture getSurfaceTexture();

    SurfaceHolder getSurfaceHolder();

    int getVideoWidth();

    int getVideoHeight();

    int getRepeatMode();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    /** What a player tells about its playback. */
    interface Listener {
        /**
         * Every callback names the player, so one listener can be added to several players and
         * still tell them apart.
         */
        void onPrepared(CheckinUiState player);

        void onPlaying(CheckinUiState player, long position);

        void onBufferingComplete(CheckinUiState player);

        void onSizeChanged(CheckinUiState player, int width, int height);

        /**
         * Unlike onSizeChanged, this callback also carries a rotation.
         */
        void onVideoSizeChanged(CheckinUiState player, int width, int height, int rotation);

        void onSeekComplete(CheckinUiState player, int result);

        void onSeekDone(CheckinUiState player, int result);

        void onProgress(CheckinUiState player, long position, long duration);

        void onInfo(CheckinUiState player, JSONObject info, String type);

        void onIdle(CheckinUiState player);

        void onError(CheckinUiState player, PlaybackError error);

        void onCompleted(CheckinUiState player);

        void onStop(CheckinUiState player);

        void onReset(CheckinUiState player, boolean all);

        void onRelease(CheckinUiState player);
    }
}
