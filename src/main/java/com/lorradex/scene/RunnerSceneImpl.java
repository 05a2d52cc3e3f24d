/*
 * Draws a ground strip that scrolls for a runner scene. advance moves the shared offset field by
 * the current level's run speed and wraps it to one segment width. draw then places the vertical
 * seam lines from that offset, so calling advance before each draw makes the seams slide left. In
 * STATIC mode the offset never changes.
 */
package com.lorradex.scene;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.lorradex.board.LevelCursor;
import com.lorradex.game.GameConfig;
import com.lorradex.render.Drawable2;

/** The runner's backdrop: a ground strip whose segments scroll left at the level's run speed. */
public class RunnerSceneImpl extends Drawable2 {
    private static final double DEFAULT_RUN_SPEED = 260.0;

    public final double viewWidth;
    public final double viewHeight;
    public final double segmentWidth;
    public final LevelCursor levels;
    public double offset;
    private final Paint groundPaint = new Paint();
    private final Paint seamPaint = new Paint();

    public RunnerSceneImpl(LevelCursor levels, Mode mode, double viewWidth, double viewHeight, double segmentWidth) {
        super(mode);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.segmentWidth = segmentWidth;
        this.levels = levels;
        groundPaint.setColor(0xFF6D4C41);
        seamPaint.setColor(0xFF4E342E);
    }

    @Override
    public void advance(double dtMs) {
        if (mode == Mode.STATIC) {
            return;
        }
        GameConfig.LevelConfig level = levels.getCurrent();
        double runSpeed = level != null && level.runSpeed > 0 ? level.runSpeed : DEFAULT_RUN_SPEED;
        // Speed is in units per second and dtMs is in milliseconds. With the default 260 and a 16
        // ms frame, the offset grows by 4.16. Wrapping by segmentWidth gives the same seam pattern
        // and keeps the value small.
        offset = (offset + runSpeed * dtMs / 1000.0) % segmentWidth;
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        // The strip is segmentWidth tall and sits on the bottom of the view.
        float top = (float) ((viewHeight - segmentWidth) * scale);
        canvas.drawRect(0, top, (float) (viewWidth * scale), (float) (viewHeight * scale), groundPaint);
        // The first seam starts at -offset, so a seam moves in from the left edge as the offset
        // wraps back.
        for (double x = -offset; x < viewWidth; x += segmentWidth) {
            canvas.drawLine((float) (x * scale), top, (float) (x * scale), (float) (viewHeight * scale), seamPaint);
        }
    }
}
