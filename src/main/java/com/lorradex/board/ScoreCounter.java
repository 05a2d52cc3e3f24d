/*
 * Keeps a running score that never drops below zero, and tells one optional listener whenever an
 * addition changes it.
 */
package com.lorradex.board;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 267, 47})
public class ScoreCounter {
    public double score;
    public ScoreListener listener;

    public interface ScoreListener {
        void onScoreChanged(double newScore, double dt);
    }

    public void setListener(ScoreListener listener) {
        this.listener = listener;
    }

    public double getScore() {
        return this.score;
    }

    public void addScore(double delta) {
        double next = this.score + delta;
        // Example: at score 3, adding -5 clamps to 0 and the listener gets (0, -5), the requested
        // delta rather than the applied one.
        if (next < 0.0d) {
            next = 0.0d;
        }
        // No callback when the clamped total is unchanged, such as adding -2 at score 0.
        if (next != this.score) {
            this.score = next;
            if (this.listener != null) {
                this.listener.onScoreChanged(this.score, delta);
            }
        }
    }

    public void reset() {
        // Resets without notifying the listener.
        this.score = 0.0d;
    }
}
