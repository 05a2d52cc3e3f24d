/*
 * Drives a level-based sprite game frame by frame. update(levelId) clears the state, spawns the
 * ground and starts running. Each update(dtMs) then advances the renderer, runs the tick hook,
 * spawns sprites by the level's weighted rules, runs the subclass step and checks how the level
 * ends. onFinish stops further frames. The cells list is the shared state: spawn adds to it, draw
 * paints it, and starting a level clears it. Behaviour comes from the empty hooks a subclass
 * overrides.
 */
package com.lorradex.element;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorradex.board.Cell;
import com.lorradex.board.LevelConditionChecker;
import com.lorradex.board.LevelCursor;
import com.lorradex.board.LevelRule;
import com.lorradex.board.ScoreCounter;
import com.lorradex.game.GameConfig;
import com.lorradex.render.Drawable2;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * A mini-game element: runs the levels of a GameConfig frame by frame, spawns its sprites, keeps
 * the score and ends a level by the config's win and lose conditions. (One class for the names
 * element, engine, heo and com.adsdk.element.AnimatedElement.)
 */
public abstract class AnimatedElement {
    /**
     * The STATE values go to onStateChanged; the RESULT values go to onFinish and the listener.
     */
    public static final int STATE_RUNNING = 1;
    public static final int STATE_FINISHED = 2;
    public static final int RESULT_WIN = 1;
    public static final int RESULT_LOSE = 2;

    public enum Status {
        IDLE,
        RUNNING,
        FINISHED
    }

    /** What the host hands in to show sprites and hear the result. */
    public interface Listener {
        void addSprite(String spriteId, int jsonFlag, double x, double y, double width, double height);

        void updateSprite(double x, double y, double alpha);

        void clear();

        void onFinish(int result);
    }

    /** Loads the bitmap a sprite or tile names. */
    public interface ImageSource {
        Bitmap load(String name);
    }

    public final GameConfig config;
    public final double width;
    public final double height;
    public final double viewWidth;
    public final double viewHeight;
    public final LevelCursor levelSource;
    public final ScoreCounter scoreCounter = new ScoreCounter();
    public final LevelConditionChecker checker;
    public final List<Cell> cells = new ArrayList<>();
    /**
     * The same list object as cells under a second name, so changes through either name show in
     * both.
     */
    public final List<Cell> sprites = cells;
    public Cell groundCell;
    public Status status = Status.IDLE;
    public int result;
    /**
     * time accumulates every frame's dtMs since the level start; elapsed is set to the same value
     * each frame.
     */
    public double time;
    public double elapsed;
    /**
     * Carries leftover milliseconds between frames until the next spawn interval is reached.
     */
    public double spawnTimer;
    public int moveCount;
    public int jumpCount;
    public Listener listener;
    public ImageSource imageSource;
    public Random random = new Random();
    public final Drawable2 drawable;
    private final Paint spritePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF spriteRect = new RectF();

    public AnimatedElement(GameConfig config, double width, double height) {
        this.config = config;
        this.width = width;
        this.height = height;
        this.viewWidth = width;
        this.viewHeight = height;
        this.levelSource = new LevelCursor(config.levels);
        this.checker = new LevelConditionChecker(config);
        // createRenderer runs inside this constructor, before any subclass constructor body, so an
        // override cannot rely on subclass fields being set yet.
        this.drawable = createRenderer(config, config.isStatic() ? Drawable2.Mode.STATIC : Drawable2.Mode.DEFER);
    }

    public Drawable2 createRenderer(GameConfig config, Drawable2.Mode mode) {
        return createScene(config, mode);
    }

    public Drawable2 createScene(GameConfig config, Drawable2.Mode mode) {
        // The base version builds no scene, so drawable stays null and render skips it.
        return null;
    }

    /** Starts (or restarts) the level with this id; an unknown id keeps the current level. */
    public void update(int levelId) {
        // The reset hook runs after the level is selected, so it sees the new current level.
        levelSource.selectById(levelId);
        reset();
        cells.clear();
        if (listener != null) {
            listener.clear();
        }
        scoreCounter.reset();
        time = 0;
        elapsed = 0;
        spawnTimer = 0;
        moveCount = 0;
        jumpCount = 0;
        // The ground is spawned after cells is cleared, so it is the first cell of the new level,
        // centred at left plus half its width.
        GameConfig.SpriteTemplate ground = config.sprites.get("ground");
        groundCell = ground == null ? null : spawn(ground, ground.left + ground.width / 2.0);
        // RUNNING is set last, so frame updates before this point return early.
        status = Status.RUNNING;
        onStateChanged(STATE_RUNNING);
    }

    /** One frame of dtMs: animation, spawning, the subclass's own step, then the level's end. */
    public void update(double dtMs) {
        if (status != Status.RUNNING) {
            return;
        }
        GameConfig.LevelConfig level = levelSource.getCurrent();
        time += dtMs;
        elapsed = time;
        if (drawable != null) {
            drawable.advance(dtMs);
        }
        // Order per frame: tick, rule spawns, the subclass step, the collision check, then the end
        // checks.
        tick(dtMs);
        spawnByRules(level, dtMs);
        update(dtMs, level);
        // Unless the collision effect is "blink", every selected cell triggers markDead, which a
        // subclass overrides to lose a life or end the game.
        if (!"blink".equals(config.collisionEffect)) {
            for (Cell cell : cells) {
                if (cell.selected) {
                    markDead();
                }
            }
        }
        // Losing by death wins over everything else; score and timeout are checked only while
        // isBusy is false, and a reached score beats an expired time in the same frame.
        if (!isAlive()) {
            onFinish(RESULT_LOSE);
        } else if (!isBusy() && checker.checkScoreReached(scoreCounter.getScore(), level)) {
            onFinish(RESULT_WIN);
        } else if (!isBusy() && checker.checkTimeExpired(time, level)) {
            onFinish(RESULT_LOSE);
        }
    }

    private void spawnByRules(GameConfig.LevelConfig level, double dtMs) {
        if (level == null || level.interval <= 0 || level.spawnRules.isEmpty()) {
            return;
        }
        spawnTimer += dtMs;
        // With an interval of 500 and a 1200 ms frame, two sprites spawn and 200 ms carry over.
        while (spawnTimer >= level.interval) {
            spawnTimer -= level.interval;
            int total = 0;
            for (GameConfig.SpawnRule rule : level.spawnRules) {
                total += Math.max(0, rule.weight);
            }
            // Weights below zero count as zero; with weights 3 and 1, nextInt(4) gives 0 to 3,
            // where 0 to 2 pick the first rule and 3 picks the second.
            int pick = total > 0 ? random.nextInt(total) : 0;
            for (GameConfig.SpawnRule rule : level.spawnRules) {
                pick -= Math.max(0, rule.weight);
                // With a zero total the first rule is always taken.
                if (pick < 0 || total == 0) {
                    GameConfig.SpriteTemplate template = config.sprites.get(rule.template);
                    if (template != null) {
                        // New sprites start centred half their width past the right edge of the
                        // view.
                        spawn(template, viewWidth + template.width / 2.0);
                    }
                    break;
                }
            }
        }
    }

    // A sprite from its template at x: label is its category, offsetX its score, top or bottom its y.
    private Cell spawn(GameConfig.SpriteTemplate template, double x) {
        Cell cell = new Cell();
        cell.label = template.category;
        cell.width = template.width;
        cell.height = template.height;
        cell.state = template.jsonFlag;
        cell.offsetX = template.scoreDelta;
        cell.centerX = x;
        // Without a top the sprite sits above the bottom: viewHeight 800, bottom 100 and height 50
        // give a centre y of 675.
        cell.centerY = template.hasTop ? template.top + cell.height / 2.0
                : viewHeight - template.bottom - cell.height / 2.0;
        if (imageSource != null) {
            cell.bitmap = imageSource.load(template.src);
        }
        cells.add(cell);
        if (listener != null) {
            listener.addSprite(template.spriteId, template.jsonFlag, cell.centerX, cell.centerY, cell.width, cell.height);
        }
        return cell;
    }

    public void update(double dtMs, GameConfig.LevelConfig level) {
    }

    public void tick(double dtMs) {
    }

    public void onFinish(int result) {
        this.result = result;
        // FINISHED makes later update(dtMs) calls return at once until the next level start.
        status = Status.FINISHED;
        onStateChanged(STATE_FINISHED);
        if (listener != null) {
            listener.onFinish(result);
        }
    }

    public void onStateChanged(int state) {
    }

    public boolean onTouch(LevelRule event) {
        return false;
    }

    public void onAction(String action) {
    }

    public void onScored() {
    }

    public void onJumped() {
    }

    public void markDead() {
    }

    public boolean isAlive() {
        return true;
    }

    public boolean isBusy() {
        return false;
    }

    /**
     * Input counts only while a level is running.
     */
    public boolean isInteractive() {
        return status == Status.RUNNING;
    }

    public void reset() {
    }

    public void clearSelection() {
        for (Cell cell : sprites) {
            cell.selected = false;
        }
    }

    /** Draws one frame: the renderer's layer, then the element's own. */
    public void render(Canvas canvas, float scale) {
        // The clip hook runs first so the renderer layer and the sprites are both drawn inside it.
        beginClip(canvas, scale);
        if (drawable != null) {
            drawable.draw(canvas, scale);
        }
        draw(canvas, scale);
    }

    public void beginClip(Canvas canvas, float scale) {
    }

    /** Paints the visible sprites: their bitmap, else a filled box. */
    public void draw(Canvas canvas, float scale) {
        for (Cell cell : cells) {
            if (!cell.visible) {
                continue;
            }
            // The rectangle is the cell's box around its centre, scaled from game units to canvas
            // pixels.
            spriteRect.set((float) ((cell.centerX - cell.width / 2) * scale), (float) ((cell.centerY - cell.height / 2) * scale),
                    (float) ((cell.centerX + cell.width / 2) * scale), (float) ((cell.centerY + cell.height / 2) * scale));
            if (cell.bitmap != null) {
                canvas.drawBitmap(cell.bitmap, null, spriteRect, spritePaint);
            } else {
                // Without a bitmap the colour comes from the label's hash, with the low 24 bits as
                // RGB and full alpha, so equal labels share a colour; an unlabelled cell is grey.
                spritePaint.setColor(cell.label == null ? 0xFF808080 : 0xFF000000 | (cell.label.hashCode() & 0xFFFFFF));
                canvas.drawRect(spriteRect, spritePaint);
            }
        }
    }
}
