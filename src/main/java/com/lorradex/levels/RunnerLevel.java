/*
 * Runs one side-scrolling runner level. A runner cell jumps under gravity while obstacle cells in
 * the inherited cell list scroll left on each update. Each obstacle is tested for overlap with the
 * runner, scores when passed without a hit, and is removed once off screen or invisible.
 * spawnRunner runs on every state change to set the ground line and place the runner. Vertical
 * speed is kept in the runner's rotation field, negative while rising, and reset drops the runner
 * and clears the listener's sprites.
 */
package com.lorradex.levels;

import com.lorradex.board.Cell;
import com.lorradex.game.GameConfig;
import com.lorradex.element.AnimatedElement;
import com.lorradex.annotation.Metadata;
import com.lorradex.render.Drawable2;
import com.lorradex.scene.RunnerSceneImpl;

/**
 * Endless runner level.
 */
@Metadata(value = {0, 1, 2153, 36})
public class RunnerLevel extends AnimatedElement {
    // Fallback from resolveSegmentWidth, used both for the scene's segment width and for the
    // ground strip height.
    private static final int GROUND_HEIGHT_DEFAULT = 64;
    private static final double RUNNER_WIDTH = 96;
    private static final double RUNNER_HEIGHT = 96;
    private static final double RUNNER_OFFSET = 60;
    // Units per second, since update divides dt by 1000; used when the level's runSpeed is not
    // positive.
    private static final double DEFAULT_RUN_SPEED = 260.0;
    // Upward launch speed set by jump when the current level's velocity is not positive.
    private static final double DEFAULT_JUMP_VELOCITY = 620.0;
    private static final double DEFAULT_GRAVITY = 2200.0;
    // Scales half-widths and half-heights in the overlap tests; update clamps larger values to 1,
    // so hit boxes can shrink but never grow.
    private static final double DEFAULT_COLLISION_RATIO = 1.0;

    // Set by markDead and read by isAlive; reset leaves it unchanged.
    public boolean ended = false;
    public double groundLimit;
    // Runner centre Y while standing: jump only fires within 0.5 of it, and a falling runner is
    // stopped here.
    public double groundY;
    public Cell runner;
    // Value of elapsed until which the runner blinks after a hit; reset sets it back to 0.
    public double blinkUntil;

    public RunnerLevel(GameConfig config, double viewWidth, double viewHeight) {
        super(config, viewWidth, viewHeight);
    }

    @Override
    public Drawable2 createScene(GameConfig config, Drawable2.Mode mode) {
        return new RunnerSceneImpl(levelSource, mode, viewWidth, viewHeight, resolveSegmentWidth(config));
    }

    // Null config, a null or empty level list, or a first-level groundHeight of 0 or less all give
    // 64.
    private static double resolveSegmentWidth(GameConfig config) {
        if (config != null && config.levels != null && !config.levels.isEmpty()
            && config.levels.get(0).groundHeight > 0) {
            return config.levels.get(0).groundHeight;
        }
        return GROUND_HEIGHT_DEFAULT;
    }

    @Override
    public void onStateChanged(int state) {
        super.onStateChanged(state);
        // Runs on every state change, replacing any earlier runner cell and adding its sprite
        // again.
        spawnRunner();
    }

    @Override
    public void onAction(String action) {
        if (action == null) {
            return;
        }
        if (action.equals("jump")) {
            jump();
        }
    }

    @Override
    public void update(double dt, GameConfig.LevelConfig level) {
        // dt is in milliseconds, so 16 gives 0.016 seconds.
        double seconds = dt / 1000.0;
        double runSpeed = level != null && level.runSpeed > 0 ? level.runSpeed : DEFAULT_RUN_SPEED;
        double gravity = level != null && level.gravity > 0 ? level.gravity : DEFAULT_GRAVITY;
        double collisionRatio = level != null && level.collisionRatio > 0 ? level.collisionRatio : DEFAULT_COLLISION_RATIO;
        if (collisionRatio > 1.0) {
            collisionRatio = 1.0;
        }

        // Nonzero speed means the runner is airborne. Speed is updated before position: jumping at
        // -620 with gravity 2200 and a 0.016 s step gives speed -584.8 and moves Y up by about
        // 9.36.
        if (runner != null && runner.rotation != 0.0) {
            runner.rotation += gravity * seconds;
            runner.centerY += runner.rotation * seconds;
            // Landing snaps to groundY and zeroes the speed, which stops the motion and lets jump
            // fire again.
            if (runner.centerY >= groundY) {
                runner.centerY = groundY;
                runner.rotation = 0.0;
            }
        }

        // blink while the hit effect lasts
        double runnerAlpha = 1.0;
        if (runner != null && blinkUntil > elapsed) {
            double remaining = blinkUntil - elapsed;
            // Over the 300 ms window the sine runs two full cycles, so alpha alternates between
            // 1.0 and 0.35. For example, 50 ms remaining gives sin(2π/3) > 0, so alpha is 1.0; 100
            // ms gives sin(4π/3) < 0, so alpha is 0.35.
            runnerAlpha = (Math.sin(remaining / 300.0 * Math.PI * 4) > 0) ? 1.0 : 0.35;
        }
        if (runner != null && listener != null) {
            listener.updateSprite(runner.centerX, runner.centerY, runnerAlpha);
        }

        // With no runner every bound is 0, but the overlap test also requires a runner, so
        // obstacles still scroll and can score but never hit.
        double runnerHalfW = runner != null ? (runner.width / 2.0) * collisionRatio : 0;
        double runnerHalfH = runner != null ? (runner.height / 2.0) * collisionRatio : 0;
        double runnerLeft = runner != null ? runner.centerX - runnerHalfW : 0;
        double runnerRight = runner != null ? runner.centerX + runnerHalfW : 0;
        double runnerTop = runner != null ? runner.centerY - runnerHalfH : 0;
        double runnerBottom = runner != null ? runner.centerY + runnerHalfH : 0;

        // Walks backwards so that cells.remove(i) does not shift any unvisited element.
        for (int i = cells.size() - 1; i >= 0; i--) {
            Cell obstacle = cells.get(i);
            if (obstacle == runner || obstacle == groundCell) continue;
            if (!"obstacle".equals(obstacle.label)) continue;

            // At the default speed and a 16 ms frame, this moves the obstacle 4.16 units left.
            obstacle.centerX -= runSpeed * seconds;

            double w = obstacle.width / 2.0 * collisionRatio;
            double h = obstacle.height / 2.0 * collisionRatio;
            double ox = obstacle.centerX;
            double oy = obstacle.centerY;
            double oLeft = ox - w;
            double oRight = ox + w;

            // The inequalities are strict, so boxes that only touch at an edge do not count. The
            // selected flag limits each obstacle to one hit.
            if (runner != null && oLeft < runnerRight && oRight > runnerLeft
                && oy - h < runnerBottom && oy + h > runnerTop
                && !obstacle.selected) {
                obstacle.selected = true;
                if ("blink".equals(config.collisionEffect)) {
                    // The 300 ms window matches the divisor used by the blink calculation above.
                    blinkUntil = elapsed + 300.0;
                }
            }

            // an obstacle passed without a hit scores
            if (!obstacle.hidden && oRight < runnerLeft) {
                // Marks the obstacle as passed so that its score is counted once. A hit obstacle
                // is still marked, but it adds nothing.
                obstacle.hidden = true;
                if (!obstacle.selected) {
                    // Awards offsetX when positive, otherwise 1.
                    scoreCounter.addScore(obstacle.offsetX > 0 ? obstacle.offsetX : 1.0);
                    onScored();
                }
            }

            // An obstacle goes once its right edge is left of x = 0, or as soon as it is not
            // visible.
            if (oRight < 0 || !obstacle.visible) {
                cells.remove(i);
            }
        }
    }

    private void jump() {
        if (runner == null) return;
        // Presses while airborne are ignored.
        if (!(runner.centerY >= groundY - 0.5)) return;
        GameConfig.LevelConfig level = levelSource.getCurrent();
        double velocity = level != null && level.velocity > 0 ? level.velocity : DEFAULT_JUMP_VELOCITY;
        // Negative because Y grows downward, as the landing check against groundY shows.
        runner.rotation = -velocity;
        jumpCount++;
        onJumped();
    }

    private void spawnRunner() {
        GameConfig.SpriteTemplate template = config.sprites.get("runner");
        double segW = resolveSegmentWidth(config);
        // With the default width of 64, the ground top lies 64 units above the view bottom.
        groundLimit = viewHeight - segW;

        runner = new Cell();
        runner.label = "runner";
        if (template != null) {
            runner.width = template.width;
            runner.height = template.height;
            runner.state = template.jsonFlag;
        } else {
            runner.width = RUNNER_WIDTH;
            runner.height = RUNNER_HEIGHT;
        }
        // By default centerX is 60 + 96 / 2 = 108.
        double startX = (template != null && template.left > 0) ? template.left : RUNNER_OFFSET;
        runner.centerX = startX + runner.width / 2.0;

        if (template != null && template.hasBottom) {
            // A template bottom measures the runner's rest position from the view bottom instead
            // of from the ground strip. Otherwise, at the default size, groundY is viewHeight - 64
            // - 48.
            groundY = viewHeight - template.bottom - runner.height / 2.0;
        } else {
            groundY = groundLimit - runner.height / 2.0;
        }
        runner.centerY = groundY;

        double cx = runner.centerX;
        double cy = runner.centerY;
        // Without a template the runner still moves and collides, but no sprite is added for it.
        if (listener != null && template != null) {
            listener.addSprite(template.spriteId, template.jsonFlag, cx, cy, runner.width, runner.height);
        }
    }

    @Override
    public void markDead() {
        ended = true;
    }

    @Override
    public void reset() {
        // Without a runner, update skips physics, blinking and hits, and jump does nothing until
        // the next state change.
        runner = null;
        blinkUntil = 0;
        if (listener != null) listener.clear();
    }

    @Override
    public boolean isAlive() {
        return !ended;
    }
}
