/*
 * Plays a list of video sources back to back through one wrapped player, and presents them to its
 * own listeners as a single timeline whose length is the sum of the per-segment durations in
 * milliseconds. An inner listener registered on the wrapped player receives its events. Most
 * events are posted to BackgroundExecutor and reach private handlers that update state, flags and
 * position before re-emitting them with this object as the source; a few are forwarded at once on
 * the calling thread. Global positions are mapped to a segment index and offset through the
 * durations array. Switching segments re-prepares the wrapped player with that segment's config
 * and video, and the terminal states make most handlers return early.
 */
package com.lorradex.multivideo;

import android.graphics.SurfaceTexture;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import com.lorradex.annotation.Metadata;
import com.lorradex.executor.BackgroundExecutor;
import com.lorradex.player.CheckinUiState;
import com.lorradex.player.MediaDuration;
import com.lorradex.player.PlaybackError;
import com.lorradex.player.TaskConfig;
import com.lorradex.player.VideoSource;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Implements the player interface itself, so callers can use it in place of a single player; calls
 * it doesn't intercept go straight to the wrapped player.
 */
@Metadata(ids = {0, 1, 292, 36})
public class MultiVideoPlayer implements CheckinUiState, Function {
    // Passed as the auto-start argument each time the wrapped player is prepared at a segment, so
    // the autoplay setting carries across segment switches.
    public boolean playWhenReady;
    // The single wrapped player reused for every segment; its prepare, config and video selection
    // are redone on each switch.
    public final CheckinUiState player;
    public Object ats_proxy_ref;
    // CopyOnWriteArraySet iterates over a snapshot, so handlers on the executor can loop over
    // listeners while other threads add or remove them.
    public final Set<CheckinUiState.Listener> listeners;
    // Supplies the TaskConfig handed to the wrapped player before each segment's video; a missing
    // key gives null from get.
    public final Map<VideoSource, TaskConfig> sourceMap;
    public final List<VideoSource> videos;
    // Per-segment lengths in ms, indexed like videos. Entries can change: handleError shortens one
    // to the time actually played, and resetDurations or a seek into that segment restores it from
    // the source.
    public final long[] durations;
    // Fixed at construction from the initial durations and never recomputed; every global position
    // is clamped to it.
    public final long totalDuration;
    public final CheckinUiState.Listener internalListener;
    // Index into videos of the segment currently loaded in the wrapped player.
    public int currentIndex;
    // 0 idle, 1 active, 2 switching segment, 3 halted, 4 ended, 5 failed, 6 released
    public int state;
    // 1 prepared, 2 buffering completed, 4 playing notified, 8 deferred size change, 16 pause requested while switching
    public int flags;
    // Kept only here; the wrapped player is always set non-looping, and completePlayback restarts
    // from segment 0 when this is true.
    public boolean looping;
    // Global position in ms across all segments, kept within 0 to totalDuration.
    public long position;
    // Offset tracked only while the last segment is current; 0 otherwise (see
    // updateSegmentPosition).
    public long segmentPosition;

    // Throws IllegalArgumentException unless the player, map and list are non-null, the list holds
    // at least two videos, and every duration is positive (checked in computeDurations). It then
    // loads segment 0 into the wrapped player and subscribes internalListener.
    public MultiVideoPlayer(CheckinUiState checkinUiState, Map<VideoSource, TaskConfig> map, List<VideoSource> list) {
        listeners = new CopyOnWriteArraySet<>();
        state = 0;
        @Metadata(ids = {0, 1, 292, 61})
        class PlayerListener implements CheckinUiState.Listener, Function {
            public Object ats_proxy_ref;

            @Override
            public void onPrepared(CheckinUiState multiVideoPlayer) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchPrepared(MultiVideoPlayer.this);
                    }
                });
            }

            @Override
            public void onPlaying(CheckinUiState multiVideoPlayer, long j) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchPlaying(MultiVideoPlayer.this, j);
                    }
                });
            }

            @Override
            public void onBufferingComplete(CheckinUiState multiVideoPlayer) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        notifyBufferingComplete(MultiVideoPlayer.this);
                    }
                });
            }

            @Override
            public void onSizeChanged(CheckinUiState multiVideoPlayer, int i, int i2) {
                // Not posted, so listeners receive this on whatever thread the wrapped player
                // calls from, unlike the posted events.
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onSizeChanged(MultiVideoPlayer.this, i, i2);
                }
            }

            @Override
            public void onVideoSizeChanged(CheckinUiState multiVideoPlayer, int i, int i2, int i3) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchVideoSizeChanged(MultiVideoPlayer.this, i, i2, i3);
                    }
                });
            }

            @Override
            public void onSeekComplete(CheckinUiState multiVideoPlayer, int i) {
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onSeekComplete(MultiVideoPlayer.this, i);
                }
            }

            @Override
            public void onSeekDone(CheckinUiState multiVideoPlayer, int i) {
                // Routed through notifySeekComplete, which may swallow it when a video size change
                // was deferred during a switch.
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchSeekComplete(MultiVideoPlayer.this, i);
                    }
                });
            }

            @Override
            public void onProgress(CheckinUiState multiVideoPlayer, long j, long j2) {
                // Only the segment-local position j is passed on; handleProgress turns it into a
                // global position, and the second value is dropped.
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchProgress(MultiVideoPlayer.this, j);
                    }
                });
            }

            @Override
            public void onInfo(CheckinUiState multiVideoPlayer, JSONObject jSONObject, String str) {
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onInfo(MultiVideoPlayer.this, jSONObject, str);
                }
            }

            @Override
            public void onIdle(CheckinUiState multiVideoPlayer) {
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onIdle(MultiVideoPlayer.this);
                }
            }

            @Override
            public void onError(CheckinUiState multiVideoPlayer, PlaybackError playbackError) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchError(MultiVideoPlayer.this, playbackError);
                    }
                });
            }

            @Override
            public void onCompleted(CheckinUiState multiVideoPlayer) {
                // The end of one segment, not of the whole timeline; advanceToNext chooses between
                // loading the next segment and completing.
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        advanceNext(MultiVideoPlayer.this);
                    }
                });
            }

            @Override
            public void onStop(CheckinUiState multiVideoPlayer) {
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onStop(MultiVideoPlayer.this);
                }
            }

            @Override
            public void onReset(CheckinUiState multiVideoPlayer, boolean z) {
                for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                    listener.onReset(MultiVideoPlayer.this, z);
                }
            }

            @Override
            public void onRelease(CheckinUiState multiVideoPlayer) {
                BackgroundExecutor.post(new Runnable() {
                    @Override
                    public void run() {
                        // Marks the wrapper released before listeners hear of it, so handlers that
                        // run after this see a terminal state and do nothing.
                        setState(MultiVideoPlayer.this, 6);
                        for (CheckinUiState.Listener listener : (Set<CheckinUiState.Listener>) getListeners(MultiVideoPlayer.this)) {
                            listener.onRelease(MultiVideoPlayer.this);
                        }
                    }
                });
            }

            @Override
            public Object apply(Object proxy) {
                if (proxy instanceof SparseArray) {
                    SparseArray sparseArray = (SparseArray) proxy;
                    if (sparseArray.get(0) instanceof Integer && ((Integer) sparseArray.get(0)).intValue() == -6) {
                        ats_proxy_ref = sparseArray.get(1);
                    }
                }
                return null;
            }
        }
        internalListener = new PlayerListener();
        // size() <= 1 also rejects single-video lists, so durations always has at least two
        // entries, which indexForPosition depends on.
        if (checkinUiState == null || map == null || list == null || list.size() <= 1) {
            throw new IllegalArgumentException("invalid multi video player arguments");
        }
        player = checkinUiState;
        sourceMap = map;
        videos = list;
        durations = computeDurations(list);
        // Total length of all segments played one after another
        long total = 0L;
        // Saturating sum: if adding a duration would pass Long.MAX_VALUE, the total stays at
        // Long.MAX_VALUE. E.g., durations 10000 and 20000 give 30000.
        for (long duration : durations) {
            total = Long.MAX_VALUE - total < duration ? Long.MAX_VALUE : total + duration;
        }
        totalDuration = total;
        currentIndex = 0;
        VideoSource video = list.get(0);
        // Config is chosen before the video, the same order used in prepare and startSegment.
        checkinUiState.onConfigSelected(map.get(video));
        checkinUiState.onVideoSelected(video);
        checkinUiState.addListener(internalListener);
    }

    // Ignored, because each segment's config and video come from sourceMap and videos.
    @Override
    public void onConfigSelected(TaskConfig config) {
    }

    @Override
    public void onVideoSelected(VideoSource videoSource) {
    }

    // Rewinds to segment 0 and clears all flags, so the prepared, buffering and playing
    // notifications can fire again. Durations are re-read from the sources, which undoes any
    // shortening after errors. A released wrapper is left untouched.
    @Override
    public void prepare() {
        if (state == 6) {
            return;
        }
        state = 0;
        position = 0L;
        segmentPosition = 0L;
        currentIndex = 0;
        flags = 0;
        resetDurations();
        player.prepare();
        VideoSource video = videos.get(0);
        player.onConfigSelected(sourceMap.get(video));
        player.onVideoSelected(video);
        player.setLooping(false);
    }

    @Override
    public void play() {
        // Terminal states ignore play. While switching, the wrapped player is already being
        // prepared with playWhenReady, so play only cancels a pending pause by clearing bit 16.
        int i = state;
        if (i == 3 || i == 4 || i == 5 || i == 6) {
            return;
        }
        if (i == 2) {
            flags &= -17;
            return;
        }
        state = 1;
        player.play();
    }

    @Override
    public void seek(final long j) {
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                dispatchSeek(MultiVideoPlayer.this, j);
            }
        });
    }

    @Override
    public void pause() {
        if (state == 2) {
            flags |= 16;
        } else {
            player.pause();
        }
    }

    @Override
    public void halt() {
        state = 3;
        player.halt();
    }

    @Override
    public void setAutoPlay(boolean z) {
        playWhenReady = z;
        player.setAutoPlay(z);
    }

    @Override
    public void setMuted(boolean z) {
        player.setMuted(z);
    }

    @Override
    public void setLooping(boolean z) {
        looping = z;
        player.setLooping(false);
    }

    @Override
    public void setVolume(float f) {
        player.setVolume(f);
    }

    @Override
    public void setPlaybackMode(int i) {
        player.setPlaybackMode(i);
    }

    @Override
    public void setVideoScalingMode(int i) {
        player.setVideoScalingMode(i);
    }

    @Override
    public void setDisplay(SurfaceTexture surfaceTexture) {
        player.setDisplay(surfaceTexture);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        player.setDisplay(surfaceHolder);
    }

    // Maps a global position to a segment and offset. E.g., with durations [10000, 20000] and j =
    // 12500, the index is 1 and the offset is 12500 - 10000 = 2500. A target in the current
    // segment repositions the wrapped player with prepareAt; any other segment is loaded by
    // startSegment.
    private void seekToPosition(long j, boolean z) {
        long clampPosition = clampPosition(j);
        int indexForPosition = indexForPosition(clampPosition);
        long sumDurationBefore = clampPosition - sumDurationBefore(indexForPosition);
        position = clampPosition;
        updateSegmentPosition(indexForPosition, sumDurationBefore);
        if (indexForPosition == currentIndex) {
            player.prepareAt(z, sumDurationBefore, playWhenReady);
        } else {
            startSegment(indexForPosition, sumDurationBefore);
        }
    }

    @Override
    public void prepareAt(boolean z, long j, boolean z2) {
        playWhenReady = z2;
        state = 1;
        if (j <= 0 && currentIndex == 0) {
            position = 0L;
            player.prepareAt(z, 0L, z2);
            return;
        }
        seekToPosition(j, z);
    }

    @Override
    public long getPosition() {
        return position;
    }

    public long getSegmentPosition() {
        return segmentPosition;
    }

    @Override
    public long getDuration() {
        return totalDuration;
    }

    @Override
    public boolean isLooping() {
        return looping;
    }

    @Override
    public boolean isPlayable() {
        int i = state;
        if (i == 2) {
            return (flags & 16) == 0;
        }
        return i == 1 && player.isPlayable();
    }

    @Override
    public boolean isReleased() {
        return state == 6;
    }

    @Override
    public boolean isPrepared() {
        return (flags & 1) != 0;
    }

    @Override
    public boolean isStarted() {
        return (flags & 4) != 0;
    }

    @Override
    public boolean isPaused() {
        return (state == 2 && (flags & 16) != 0) || player.isPaused();
    }

    @Override
    public boolean isEnded() {
        return state == 4;
    }

    @Override
    public boolean isReady() {
        int i = state;
        return (i == 1 || i == 2) && (flags & 2) != 0;
    }

    @Override
    public String getCurrentUrl() {
        return player.getCurrentUrl();
    }

    @Override
    public long getBufferedPosition() {
        return player.getBufferedPosition();
    }

    @Override
    public int getBufferPercentage() {
        return player.getBufferPercentage();
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return player.getSurfaceTexture();
    }

    @Override
    public SurfaceHolder getSurfaceHolder() {
        return player.getSurfaceHolder();
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public int getRepeatMode() {
        return player.getRepeatMode();
    }

    @Override
    public void addListener(CheckinUiState.Listener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeListener(CheckinUiState.Listener listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    @Override
    public void reset() {
        BackgroundExecutor.post(new Runnable() {
            @Override
            public void run() {
                dispatchReset(MultiVideoPlayer.this, true);
            }
        });
    }

    @Override
    public void release() {
        state = 6;
        player.release();
    }

    // These static helpers let the inner listener's runnables reach private methods; each one just
    // forwards its arguments.
    public static void dispatchPrepared(MultiVideoPlayer multiVideoPlayer) {
        multiVideoPlayer.notifyPrepared();
    }

    public static void dispatchPlaying(MultiVideoPlayer multiVideoPlayer, long j) {
        multiVideoPlayer.notifyPlaying(j);
    }

    public static void notifyBufferingComplete(MultiVideoPlayer multiVideoPlayer) {
        multiVideoPlayer.onBufferingComplete();
    }

    public static void dispatchSeek(MultiVideoPlayer multiVideoPlayer, long j) {
        multiVideoPlayer.updateProgress(j);
    }

    public static void dispatchProgress(MultiVideoPlayer multiVideoPlayer, long j) {
        multiVideoPlayer.handleProgress(j);
    }

    public static void dispatchVideoSizeChanged(MultiVideoPlayer multiVideoPlayer, int i, int i2, int i3) {
        multiVideoPlayer.notifyVideoSizeChanged(i, i2, i3);
    }

    public static void dispatchSeekComplete(MultiVideoPlayer multiVideoPlayer, int i) {
        multiVideoPlayer.notifySeekComplete(i);
    }

    public static void advanceNext(MultiVideoPlayer multiVideoPlayer) {
        multiVideoPlayer.advanceToNext();
    }

    public static void dispatchError(MultiVideoPlayer multiVideoPlayer, PlaybackError playbackError) {
        multiVideoPlayer.handleError(playbackError);
    }

    public static void dispatchReset(MultiVideoPlayer multiVideoPlayer, boolean z) {
        multiVideoPlayer.resetState(z);
    }

    public static Set getListeners(MultiVideoPlayer multiVideoPlayer) {
        return multiVideoPlayer.listeners;
    }

    public static int setState(MultiVideoPlayer multiVideoPlayer, int i) {
        multiVideoPlayer.state = i;
        return i;
    }

    // Halted, ended, failed and released block event handling; idle, active and switching do not.
    private boolean isTerminalState() {
        int i = state;
        return i == 3 || i == 4 || i == 5 || i == 6;
    }

    // Emits onPrepared once. Bit 1 suppresses repeats from later segments until prepare or reset
    // clears the flags.
    private void notifyPrepared() {
        if (isTerminalState() || (flags & 1) != 0) {
            return;
        }
        flags |= 1;
        for (CheckinUiState.Listener listener : listeners) {
            listener.onPrepared(this);
        }
    }

    // Any playing event makes the state active, which ends a switch, but onPlaying is re-emitted
    // only the first time (bit 4).
    private void notifyPlaying(long j) {
        if (isTerminalState()) {
            return;
        }
        state = 1;
        int i = flags;
        if ((i & 4) != 0) {
            return;
        }
        flags = i | 4;
        for (CheckinUiState.Listener listener : listeners) {
            listener.onPlaying(this, j);
        }
    }

    // Ends a switch: the state becomes active, and a pause requested during the switch is now
    // applied to the wrapped player. Listeners hear onBufferingComplete only once, guarded by bit
    // 2.
    private void onBufferingComplete() {
        if (isTerminalState()) {
            return;
        }
        state = 1;
        int i = flags;
        if ((i & 16) != 0) {
            // -17 is ~16, which clears only the pending-pause bit.
            flags = i & -17;
            player.pause();
        }
        int i2 = flags;
        if ((i2 & 2) != 0) {
            return;
        }
        flags = i2 | 2;
        for (CheckinUiState.Listener listener : listeners) {
            listener.onBufferingComplete(this);
        }
    }

    // Handles seek. If the target segment's stored duration is shorter than its source's (after
    // handleError cut it), the entry is restored and the segment is reloaded with startSegment,
    // even when it is current. Otherwise a target in the current segment uses a plain seek.
    private void updateProgress(long j) {
        if (isTerminalState()) {
            return;
        }
        long clampPosition = clampPosition(j);
        int indexForPosition = indexForPosition(clampPosition);
        long durationOf = durationOf(videos.get(indexForPosition));
        boolean z = durations[indexForPosition] < durationOf;
        if (z) {
            durations[indexForPosition] = durationOf;
        }
        // The prefix sum covers only earlier segments, so restoring the entry at this index does
        // not change the offset.
        long sumDurationBefore = clampPosition - sumDurationBefore(indexForPosition);
        position = clampPosition;
        updateSegmentPosition(indexForPosition, sumDurationBefore);
        if (indexForPosition == currentIndex && !z) {
            player.seek(sumDurationBefore);
        } else {
            startSegment(indexForPosition, sumDurationBefore);
        }
    }

    // j is segment-local. E.g., with durations [10000, 20000], currentIndex 1 and j = 5000,
    // position = 5000 + 10000 = 15000. Reaching totalDuration completes the timeline here, without
    // waiting for a completion event.
    private void handleProgress(long j) {
        if (isTerminalState()) {
            return;
        }
        updateSegmentPosition(currentIndex, j);
        long sumDurationBefore = sumDurationBefore(currentIndex);
        // A negative j counts as 0, and the result is capped at totalDuration.
        position = Math.min(Math.max(0L, j) + sumDurationBefore, totalDuration);
        notifyProgress();
        if (position >= totalDuration) {
            completePlayback();
        }
    }

    private void notifyProgress() {
        for (CheckinUiState.Listener listener : listeners) {
            listener.onProgress(this, position, totalDuration);
        }
    }

    // Events during a switch are dropped and bit 8 is set. The next event outside a switch clears
    // bit 8 and is delivered.
    private void notifyVideoSizeChanged(int i, int i2, int i3) {
        if (state == 2) {
            flags |= 8;
            return;
        }
        flags &= -9;
        for (CheckinUiState.Listener listener : listeners) {
            listener.onVideoSizeChanged(this, i, i2, i3);
        }
    }

    // While bit 8 is set, one seek-done event is consumed instead of re-emitted, and the bit is
    // cleared.
    private void notifySeekComplete(int i) {
        int i2 = flags;
        if ((i2 & 8) != 0) {
            flags = i2 & -9;
            return;
        }
        for (CheckinUiState.Listener listener : listeners) {
            listener.onSeekDone(this, i);
        }
    }

    // Moves position to the end of the finished segment. E.g., with durations [10000, 20000],
    // finishing segment 0 gives position 10000, and then segment 1 starts at 0. Finishing the last
    // segment, or reaching totalDuration, completes playback.
    private void advanceToNext() {
        if (isTerminalState()) {
            return;
        }
        long sumDurationBefore = sumDurationBefore(currentIndex);
        long[] jArr = durations;
        int i = currentIndex;
        position = Math.min(sumDurationBefore + jArr[i], totalDuration);
        notifyProgress();
        if (position >= totalDuration || currentIndex >= videos.size() - 1) {
            completePlayback();
        } else {
            startSegment(currentIndex + 1, 0L);
        }
    }

    // An error in the last segment, or with code 100, is fatal: the state becomes 5 and listeners
    // get onError. Otherwise the current segment is cut to the time played and the next segment
    // starts, and listeners never see the error.
    private void handleError(PlaybackError playbackError) {
        if (isTerminalState()) {
            return;
        }
        if (currentIndex == videos.size() - 1 || playbackError.getCode() == 100) {
            state = 5;
            for (CheckinUiState.Listener listener : listeners) {
                listener.onError(this, playbackError);
            }
            return;
        }
        // E.g., with durations [10000, 20000, 30000], currentIndex 1 and position 14000, the time
        // played is 4000. durations[1] becomes min(4000, 20000) = 4000, and later prefix sums
        // shrink to match.
        long sumDurationBefore = sumDurationBefore(currentIndex);
        long max = Math.max(0L, position - sumDurationBefore);
        long durationOf = durationOf(videos.get(currentIndex));
        durations[currentIndex] = Math.min(max, durationOf);
        startSegment(currentIndex + 1, 0L);
    }

    // Snaps position to totalDuration and emits one final progress only if it moved. The wrapped
    // player is halted unless it has already ended. With looping, resetState(false) restarts from
    // segment 0 and onCompleted is not sent.
    private void completePlayback() {
        if (isTerminalState()) {
            return;
        }
        boolean z = position < totalDuration;
        position = totalDuration;
        state = 4;
        if (!player.isEnded()) {
            player.halt();
        }
        if (z) {
            notifyProgress();
        }
        if (looping) {
            // resetState sets the state to 0 before startSegment, which would otherwise refuse to
            // run in the ended state.
            resetState(false);
            return;
        }
        for (CheckinUiState.Listener listener : listeners) {
            listener.onCompleted(this);
        }
    }

    // z true clears all flags. False keeps bits 1, 2 and 4 (flags & 7), so a loop restart doesn't
    // re-announce prepared, buffering or playing; it drops the deferred size change and the
    // pending pause.
    private void resetState(boolean z) {
        if (state == 6) {
            return;
        }
        resetDurations();
        currentIndex = 0;
        position = 0L;
        segmentPosition = 0L;
        state = 0;
        if (z) {
            flags = 0;
        } else {
            flags &= 7;
        }
        startSegment(0, 0L);
    }

    // An out-of-range index or a terminal state does nothing. Otherwise the wrapper enters
    // switching, which lasts until buffering complete or playing arrives, and the wrapped player
    // is reloaded: prepare, config, video, non-looping, then prepareAt from offset j with
    // playWhenReady.
    private void startSegment(int i, long j) {
        if (isTerminalState() || i < 0 || i >= videos.size()) {
            return;
        }
        state = 2;
        currentIndex = i;
        long sumDurationBefore = sumDurationBefore(i);
        position = Math.min(sumDurationBefore + Math.max(0L, j), totalDuration);
        updateSegmentPosition(i, j);
        player.prepare();
        VideoSource video = videos.get(i);
        player.onConfigSelected(sourceMap.get(video));
        player.onVideoSelected(video);
        player.setLooping(false);
        player.prepareAt(true, j, playWhenReady);
    }

    private void updateSegmentPosition(int i, long j) {
        // Only the last segment tracks an offset, clamped to 0 to totalDuration; other segments
        // store 0.
        segmentPosition = isLastIndex(i) ? Math.max(0L, Math.min(j, totalDuration)) : 0L;
    }

    private boolean isLastIndex(int i) {
        return i == videos.size() - 1;
    }

    private long clampPosition(long j) {
        return Math.max(0L, Math.min(j, totalDuration));
    }

    // Scans cumulative segment ends and returns the first segment whose end exceeds j. E.g., with
    // durations [10000, 20000], j = 9999 gives 0, j = 10000 gives 1, and j past 30000 gives the
    // last index. A zero-length segment is chosen when j equals its start.
    private int indexForPosition(long j) {
        int i = 0;
        long j2 = 0;
        while (true) {
            long[] jArr = durations;
            if (i >= jArr.length) {
                // Reached only for an empty array, which the constructor's two-video minimum rules
                // out.
                return jArr.length - 1;
            }
            long j3 = jArr[i] + j2;
            if (j < j3 || (jArr[i] == 0 && j == j2) || i == jArr.length - 1) {
                return i;
            }
            i++;
            j2 = j3;
        }
    }

    // Prefix sum of the durations before index i, and 0 for i = 0. It uses the current, possibly
    // shortened, entries.
    private long sumDurationBefore(int i) {
        long j = 0;
        for (int i2 = 0; i2 < i; i2++) {
            j += durations[i2];
        }
        return j;
    }

    // Re-reads every entry from its source, which undoes shortening by handleError. A source that
    // now reports no duration gives 0 here rather than an exception.
    private void resetDurations() {
        int i = 0;
        while (true) {
            long[] jArr = durations;
            if (i >= jArr.length) {
                return;
            }
            jArr[i] = durationOf(videos.get(i));
            i++;
        }
    }

    // Unlike resetDurations, this rejects any segment whose duration is not positive, so the
    // initial timeline has no empty segments.
    private static long[] computeDurations(List<VideoSource> list) {
        long[] result = new long[list.size()];
        for (int i = 0; i < list.size(); i++) {
            long duration = durationOf(list.get(i));
            if (duration <= 0) {
                throw new IllegalArgumentException("video duration must be greater than 0");
            }
            result[i] = duration;
        }
        return result;
    }

    // Converts the source's seconds to rounded milliseconds. E.g., 12.3456 s gives 12345.6,
    // rounded to 12346. A null source, a null duration or non-positive seconds give 0, and values
    // at or above 2^63 saturate to Long.MAX_VALUE.
    private static long durationOf(VideoSource videoSource) {
        MediaDuration mediaDuration;
        if (videoSource == null) {
            mediaDuration = null;
        } else {
            mediaDuration = videoSource.getMediaDuration();
        }
        if (mediaDuration == null || mediaDuration.getSeconds() <= 0.0d) {
            return 0L;
        }
        double seconds = mediaDuration.getSeconds() * 1000.0d;
        return seconds >= 9.223372036854776E18d ? Long.MAX_VALUE : Math.round(seconds);
    }

    @Override
    public Object apply(Object proxy) {
        if (proxy instanceof SparseArray) {
            SparseArray sparseArray = (SparseArray) proxy;
            if (sparseArray.get(0) instanceof Integer && ((Integer) sparseArray.get(0)).intValue() == -6) {
                ats_proxy_ref = sparseArray.get(1);
            }
        }
        return null;
    }
}
