/*
 * Runs a tile-swapping board: a drag from a tile swaps it with its neighbour, and tick then moves
 * the game through phases. A swap is rolled back if no run forms; otherwise the matched tiles
 * flash, shrink and are removed, each column is compacted, new tiles drop in, and the check
 * repeats for cascades. All phases share public fields: the grid, the swapped pair with their
 * origin and target centres, and parallel lists of moved tiles with from and to positions. Each
 * phase calls startAnimation first, and progress turns this.time into a fraction from 0 to 1 that
 * tick uses to place tiles.
 */
package com.lorradex.board2;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.lorradex.board.Board;
import com.lorradex.board.Cell;
import com.lorradex.board.LevelRule;
import com.lorradex.game.GameConfig;
import com.lorradex.render.Drawable2;
import com.lorradex.element.AnimatedElement;
import com.lorradex.tiles.TileRenderer;
import com.lorradex.annotation.Metadata;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

@Metadata({0, 1, 2585, 36})
public class TileSwapAnimator extends AnimatedElement {
    // Phase lengths passed to startAnimation; only the swap length can be replaced, by the level's
    // swapDuration, while the other three are fixed.
    private static final double DISAPPEAR_MS = 260.0d;
    private static final double DROP_MS = 600.0d;
    private static final double FLASH_MS = 320.0d;
    private static final double SWAP_MS = 300.0d;

    // Phases driven by tick. READY is the only state that accepts a drag; SWAPPING ends in
    // ROLLBACK or FLASH, FLASH leads to DISAPPEAR, then DROPPING or straight to the next match
    // check, and finishRemoval returns to FLASH or READY.
    public enum State {
        READY,
        SWAPPING,
        FLASH,
        DISAPPEAR,
        DROPPING,
        ROLLBACK
    }

    public TileSwapAnimator(GameConfig config, double w, double h) {
        super(config, w, h);
    }

    @Override // com.lorradex.element.AnimatedElement
    public Drawable2 createRenderer(GameConfig config, Drawable2.Mode mode) {
        GameConfig.BoardConfig boardCfg;
        // The board is built only when config has a board section; otherwise grid stays null, and
        // the null checks in onTouch, onFinish, update and beginClip keep the element inert.
        if (this.grid == null && (boardCfg = config.board) != null) {
            this.grid = new Board(boardCfg, this.width, this.height);
        }
        TileRenderer tileRenderer = new TileRenderer(config, mode, this.grid);
        // Kept so refillColumns can ask it for fresh tiles through cellAt and update can hand it
        // the current level.
        this.renderer = tileRenderer;
        return tileRenderer;
    }

    @Override // com.lorradex.element.AnimatedElement
    public void onFinish(int message) {
        Board board = this.grid;
        // A missing or empty board skips the superclass finish and leaves state untouched.
        if (board == null || board.getRows() <= 0 || this.grid.getColumns() <= 0) {
            return;
        }
        super.onFinish(message);
        // Only the state is forced back to READY; the tile pair and the phase lists keep their
        // values until reset.
        this.state = State.READY;
    }

    @Override // com.lorradex.element.AnimatedElement
    public void update(int message) {
        Board board = this.grid;
        if (board != null && board.getRows() > 0 && this.grid.getColumns() > 0) {
            super.update(message);
            TileRenderer tileRenderer = this.renderer;
            // The level is pushed only when both a renderer and a current level exist.
            if (tileRenderer != null && this.levelSource.getCurrent() != null) {
                this.renderer.setLevel(this.levelSource.getCurrent());
            }
            // Any phase that was running is abandoned here as well.
            this.state = State.READY;
        }
    }

    @Override // com.lorradex.element.AnimatedElement
    public void reset() {
        // Returns to idle: clears the selection, all phase bookkeeping, the tile pair and, when a
        // board exists, its cells.
        this.state = State.READY;
        this.hoveredIndex = -1;
        this.swapStarted = false;
        this.pendingSwaps.clear();
        this.flashIndices.clear();
        this.removedTiles.clear();
        this.movedTiles.clear();
        this.movedFrom.clear();
        this.movedOrigin.clear();
        this.firstTile = null;
        this.secondTile = null;
        Board board = this.grid;
        if (board != null) {
            board.clearCells();
        }
    }

    private boolean onTouchDown(LevelRule lp) {
        // The selection is cleared before the state check, so a touch during an animation still
        // clears it but starts nothing.
        clearSelection();
        if (this.state != State.READY) {
            return false;
        }
        // lp.value and lp.limit serve as the touch x and y; this point is the reference for drag
        // distance in onDragSwipe.
        this.touchStartX = lp.value;
        this.touchStartY = lp.limit;
        // A negative index means the touch missed every tile; the call then returns false and
        // onDragSwipe ignores the gesture through its hoveredIndex check.
        int index = this.grid.indexAt(this.touchStartX, this.touchStartY);
        this.hoveredIndex = index;
        // Reset so that each gesture can start at most one swap.
        this.swapStarted = false;
        return index >= 0;
    }

    private boolean onTouchCancel(LevelRule lp) {
        // Clearing the hovered index stops any further drag in this gesture from swapping.
        this.hoveredIndex = -1;
        return false;
    }

    @Override // com.lorradex.element.AnimatedElement
    public boolean onTouch(LevelRule lp) {
        if (this.grid == null || this.status != AnimatedElement.Status.RUNNING) {
            return false;
        }
        // Action codes: 1 starts a touch, 2 is a drag, 3 cancels; any other code is ignored.
        switch (lp.levelId) {
            case 1:
                return onTouchDown(lp);
            case 2:
                return onDragSwipe(lp);
            case 3:
                return onTouchCancel(lp);
            default:
                return false;
        }
    }

    @Override // com.lorradex.element.AnimatedElement
    public boolean isInteractive() {
        return false;
    }

    @Override // com.lorradex.element.AnimatedElement
    public boolean isBusy() {
        return false;
    }

    private boolean onDragSwipe(LevelRule lp) {
        // Drags are ignored while a phase runs, when the touch began off the tiles, or once this
        // gesture has already swapped.
        if (this.state != State.READY || this.hoveredIndex < 0 || this.swapStarted) {
            return false;
        }
        double dx = lp.value - this.touchStartX;
        double dy = lp.limit - this.touchStartY;
        // Dead zone of 30% of the smaller cell side; with cells 80 by 100 it is 24, so a drag of
        // dx 20, dy -10 is consumed without a swap.
        double threshold = Math.min(this.grid.getCellWidth(), this.grid.getCellHeight()) * 0.3d;
        if (Math.abs(dx) < threshold && Math.abs(dy) < threshold) {
            return true;
        }
        // Row-major decode; with 5 columns, index 13 gives row 2, column 3.
        int row = this.hoveredIndex / this.grid.getColumns();
        int col = this.hoveredIndex % this.grid.getColumns();
        int targetRow = row;
        int targetCol = col;
        // The larger axis picks the direction and ties go horizontal; dx -30, dy 30 targets the
        // column to the left.
        if (Math.abs(dx) >= Math.abs(dy)) {
            targetCol += dx > 0.0d ? 1 : -1;
        } else {
            targetRow += dy > 0.0d ? 1 : -1;
        }
        // A swipe off the board edge still consumes the event but leaves swapStarted false, so a
        // later move in another direction can still swap.
        if (targetRow >= 0 && targetRow < this.grid.getRows() && targetCol >= 0 && targetCol < this.grid.getColumns()) {
            this.swapStarted = true;
            trySwap(row, col, targetRow, targetCol);
            return true;
        }
        return true;
    }

    private void trySwap(int r1, int c1, int r2, int c2) {
        Cell cA = this.grid.getCell(r1, c1);
        Cell cB = this.grid.getCell(r2, c2);
        // If either cell is missing, the swap is abandoned before moveCount changes.
        if (cA == null || cB == null) {
            return;
        }
        // Counts swap attempts, including ones later rolled back.
        this.moveCount++;
        this.firstTile = cA;
        this.secondTile = cB;
        // Origins are the tiles' current centres and targets are the centres of the other slot.
        // The grid is changed at once, so findMatches sees the swapped layout when the animation
        // ends, while drawn positions follow animateSwap.
        this.firstOriginX = cA.centerX;
        this.firstOriginY = cA.centerY;
        this.secondOriginX = cB.centerX;
        this.secondOriginY = cB.centerY;
        this.firstTargetX = this.grid.getColumnCenterX(c2);
        this.firstTargetY = this.grid.getRowCenterY(r2);
        this.secondTargetX = this.grid.getColumnCenterX(c1);
        this.secondTargetY = this.grid.getRowCenterY(r1);
        this.grid.setCell(r2, c2, cA);
        this.grid.setCell(r1, c1, cB);
        this.state = State.SWAPPING;
        startAnimation(swapDuration());
    }

    private double swapDuration() {
        int ms;
        GameConfig.LevelConfig lvl = this.levelSource.getCurrent();
        // A missing level or a non-positive value falls back to SWAP_MS; swapDuration 0 gives 300.
        return (lvl == null || (ms = lvl.swapDuration) <= 0) ? SWAP_MS : ms;
    }

    private void startAnimation(double duration) {
        this.animStart = this.time;
        // Durations are clamped to at least 1 so progress never divides by zero.
        this.animDuration = Math.max(1.0d, duration);
    }

    private double progress() {
        // Clamped to the range 0 to 1; with animStart 1000 and duration 300, time 1150 gives 0.5
        // and time 1400 gives 1.
        double p = (this.time - this.animStart) / this.animDuration;
        if (p < 0.0d) {
            return 0.0d;
        }
        if (p > 1.0d) {
            return 1.0d;
        }
        return p;
    }

    @Override // com.lorradex.element.AnimatedElement
    public void tick(double dtMs) {
        // dtMs is not read; every phase is timed from this.time through progress. READY does
        // nothing.
        switch (this.state) {
            case SWAPPING:
                animateSwap(false);
                return;
            case ROLLBACK:
                animateSwap(true);
                return;
            case FLASH:
                // FLASH does no work per tick; draw renders the pulse, and removal happens once
                // when progress reaches 1.
                if (progress() >= 1.0d) {
                    flashMatches();
                    return;
                }
                return;
            case DISAPPEAR:
                animateDisappear();
                return;
            case DROPPING:
                animateDrop();
                return;
            default:
                return;
        }
    }

    private void animateSwap(boolean rollback) {
        if (this.firstTile == null || this.secondTile == null) {
            return;
        }
        // At t equal to 1 both tiles sit exactly on their targets.
        double t = progress();
        this.firstTile.centerX = lerp(this.firstOriginX, this.firstTargetX, t);
        this.firstTile.centerY = lerp(this.firstOriginY, this.firstTargetY, t);
        this.secondTile.centerX = lerp(this.secondOriginX, this.secondTargetX, t);
        this.secondTile.centerY = lerp(this.secondOriginY, this.secondTargetY, t);
        if (t < 1.0d) {
            return;
        }
        // When a rollback completes, only the pair is cleared, because undoSwap already restored
        // the grid when the rollback began.
        if (rollback) {
            this.state = State.READY;
            this.firstTile = null;
            this.secondTile = null;
            return;
        }
        checkMatchesAfterSwap();
    }

    private void checkMatchesAfterSwap() {
        Set<Integer> hits = findMatches();
        // With no run, the grid swap is undone and each tile's origin and target are exchanged, so
        // the same animateSwap path carries both tiles back to their starting centres.
        if (hits.isEmpty()) {
            undoSwap();
            double tx = this.firstOriginX;
            double ty = this.firstOriginY;
            this.firstOriginX = this.firstTargetX;
            this.firstOriginY = this.firstTargetY;
            this.firstTargetX = tx;
            this.firstTargetY = ty;
            double tx2 = this.secondOriginX;
            double ty2 = this.secondOriginY;
            this.secondOriginX = this.secondTargetX;
            this.secondOriginY = this.secondTargetY;
            this.secondTargetX = tx2;
            this.secondTargetY = ty2;
            this.state = State.ROLLBACK;
            startAnimation(swapDuration());
            return;
        }
        // Clearing the pair stops animateSwap; the matched indices feed both draw and
        // flashMatches.
        this.firstTile = null;
        this.secondTile = null;
        this.flashIndices.clear();
        this.flashIndices.addAll(hits);
        this.state = State.FLASH;
        startAnimation(FLASH_MS);
    }

    private void undoSwap() {
        // Slots are read from the tiles' own row and column fields; the centres are saved before
        // setCell and written back after, so the rollback starts from where the tiles are drawn.
        int r1 = this.firstTile.row;
        int c1 = this.firstTile.column;
        int r2 = this.secondTile.row;
        int c2 = this.secondTile.column;
        double tx = this.firstTile.centerX;
        double ty = this.firstTile.centerY;
        double sx = this.secondTile.centerX;
        double sy = this.secondTile.centerY;
        this.grid.setCell(r1, c1, this.secondTile);
        this.grid.setCell(r2, c2, this.firstTile);
        this.firstTile.centerX = tx;
        this.firstTile.centerY = ty;
        this.secondTile.centerX = sx;
        this.secondTile.centerY = sy;
    }

    private void flashMatches() {
        // Each flashed index is decoded row-major and its slot emptied so refillColumns sees a
        // gap; empty slots are skipped, so removedTiles can be shorter than flashIndices.
        int cols = this.grid.getColumns();
        this.removedTiles.clear();
        Iterator<Integer> it = this.flashIndices.iterator();
        while (it.hasNext()) {
            int idx = it.next().intValue();
            int r = idx / cols;
            int c = idx % cols;
            Cell cell = this.grid.getCell(r, c);
            if (cell != null) {
                this.removedTiles.add(cell);
                this.grid.setCell(r, c, null);
            }
        }
        this.state = State.DISAPPEAR;
        startAnimation(DISAPPEAR_MS);
    }

    private void animateDisappear() {
        double t = progress();
        for (int i = 0; i < this.removedTiles.size(); i++) {
            // Only the horizontal scale shrinks, from 1 to 0 over the phase.
            this.removedTiles.get(i).scaleX = 1.0d - t;
        }
        if (t < 1.0d) {
            return;
        }
        for (int i2 = 0; i2 < this.removedTiles.size(); i2++) {
            // Hidden and dropped from sprites only at the end, so they stay drawn while shrinking.
            Cell tile = this.removedTiles.get(i2);
            tile.visible = false;
            this.sprites.remove(tile);
        }
        refillColumns();
    }

    // Compacts each column downward and drops new tiles into the empty top slots.
    private void refillColumns() {
        // The three lists are parallel: entry i of movedTiles pairs with entry i of movedFrom and
        // movedOrigin.
        this.movedTiles.clear();
        this.movedFrom.clear();
        this.movedOrigin.clear();
        for (int c = 0; c < this.grid.getColumns(); c++) {
            ArrayList<Cell> kept = new ArrayList<>();
            // Scanning bottom-up fills kept with survivors from lowest to highest and empties
            // every slot in the column.
            for (int r = this.grid.getRows() - 1; r >= 0; r--) {
                Cell cell = this.grid.getCell(r, c);
                if (cell != null) {
                    kept.add(cell);
                }
                this.grid.setCell(r, c, null);
            }
            // Survivors are rewritten from the bottom row upward in the same order. Tiles that did
            // not move are recorded too, so movedTiles is non-empty whenever any tile remains.
            int write = this.grid.getRows() - 1;
            Iterator<Cell> it = kept.iterator();
            while (it.hasNext()) {
                Cell tile = it.next();
                double oldX = tile.centerX;
                double oldY = tile.centerY;
                this.grid.setCell(write, c, tile);
                recordMove(tile, oldX, oldY);
                write--;
            }
            // Number of empty top slots; with 8 rows and 5 survivors, write ends at 2, so 3 tiles
            // are created for rows 0 to 2.
            int toCreate = write + 1;
            if (toCreate > 0) {
                for (int r2 = 0; r2 < toCreate; r2++) {
                    // A null from cellAt leaves that slot empty.
                    Cell tileFull = this.renderer.cellAt(c, r2);
                    if (tileFull != null) {
                        Cell tile2 = tileFull;
                        double targetX = this.grid.getColumnCenterX(c);
                        // New tiles are stacked above the board in order; with 3 to create and
                        // cell height 50, row 0 starts at -150 and row 2 at -50.
                        double dropY = (-this.grid.getCellHeight()) * (toCreate - r2);
                        tile2.centerX = targetX;
                        tile2.centerY = dropY;
                        this.grid.setCell(r2, c, tile2);
                        this.sprites.add(tile2);
                        if (this.imageSource != null) {
                            tile2.bitmap = this.imageSource.load(tile2.label);
                        }
                        recordMove(tile2, targetX, dropY);
                    }
                }
            }
        }
        // If nothing was placed, removal finishes at once without a drop phase.
        if (this.movedTiles.isEmpty()) {
            finishRemoval();
            return;
        }
        this.state = State.DROPPING;
        startAnimation(DROP_MS);
    }

    private void animateDrop() {
        double t = progress();
        for (int i = 0; i < this.movedTiles.size(); i++) {
            Cell tile = this.movedTiles.get(i);
            double[] from = this.movedFrom.get(i);
            double[] to = this.movedOrigin.get(i);
            tile.centerX = lerp(from[0], to[0], t);
            tile.centerY = lerp(from[1], to[1], t);
        }
        if (t < 1.0d) {
            return;
        }
        finishRemoval();
    }

    private void finishRemoval() {
        // The score gain is the number of tiles actually removed in this pass, read before the
        // list is cleared.
        int removed = this.removedTiles.size();
        this.removedTiles.clear();
        this.flashIndices.clear();
        this.movedTiles.clear();
        this.movedFrom.clear();
        this.movedOrigin.clear();
        if (removed > 0) {
            this.scoreCounter.addScore(removed);
        }
        // Cascade: runs formed by the drop restart FLASH without user input.
        Set<Integer> hits = findMatches();
        if (!hits.isEmpty()) {
            this.flashIndices.addAll(hits);
            this.state = State.FLASH;
            startAnimation(FLASH_MS);
            return;
        }
        this.state = State.READY;
    }

    // Collects the indices of all horizontal and vertical runs of equal labels.
    private Set<Integer> findMatches() {
        Set<Integer> hits = new HashSet<>();
        int rows = this.grid.getRows();
        int cols = this.grid.getColumns();
        GameConfig.LevelConfig lvl = this.levelSource.getCurrent();
        // Run length comes from the level, defaulting to 3 when it is missing or not positive.
        int needed = (lvl == null || lvl.matchCount <= 0) ? 3 : lvl.matchCount;
        for (int r = 0; r < rows; r++) {
            String prev = colorAt(r, 0);
            int runStart = 0;
            int c = 1;
            // The loop runs one past the last column with a null sentinel, so a run touching the
            // edge is closed. For row A A A B with 3 needed, c 3 closes columns 0 to 2 as a hit,
            // and c 4 closes the single B.
            while (c <= cols) {
                String cur = c < cols ? colorAt(r, c) : null;
                if (!sameKey(cur, prev)) {
                    // prev is null for empty cells, so gaps never count as a run.
                    if (prev != null && c - runStart >= needed) {
                        for (int k = runStart; k < c; k++) {
                            // Indices are row-major; the set merges cells shared by a horizontal
                            // and a vertical run.
                            hits.add(Integer.valueOf((r * cols) + k));
                        }
                    }
                    runStart = c;
                    prev = cur;
                }
                c++;
            }
        }
        // Same scan down each column, with the row index as the running position.
        for (int c2 = 0; c2 < cols; c2++) {
            String prev2 = colorAt(0, c2);
            int runStart2 = 0;
            int r2 = 1;
            while (r2 <= rows) {
                String cur2 = r2 < rows ? colorAt(r2, c2) : null;
                if (!sameKey(cur2, prev2)) {
                    if (prev2 != null && r2 - runStart2 >= needed) {
                        for (int k2 = runStart2; k2 < r2; k2++) {
                            hits.add(Integer.valueOf((k2 * cols) + c2));
                        }
                    }
                    runStart2 = r2;
                    prev2 = cur2;
                }
                r2++;
            }
        }
        return hits;
    }

    private String colorAt(int r, int c) {
        Cell cell = this.grid.getCell(r, c);
        if (cell != null) {
            return cell.label;
        }
        return null;
    }

    private static boolean sameKey(String a, String b) {
        // Null matches only null, so runs of empty cells are grouped but then rejected by the null
        // check in findMatches.
        if (a == null) {
            return b == null;
        }
        return a.equals(b);
    }

    private static double lerp(double a, double b, double t) {
        // t 0 gives a and t 1 gives b; values outside that range extrapolate.
        return ((b - a) * t) + a;
    }

    @Override // com.lorradex.element.AnimatedElement
    public void draw(Canvas g, float scale) {
        if (this.state == State.FLASH && this.grid != null && !this.flashIndices.isEmpty()) {
            // Triangle pulse: 0 at the start and end of the flash and 1 at its midpoint; progress
            // 0.25 gives 0.5 and alpha 100.
            double flash = 1.0d - (Math.abs(0.5d - progress()) * 2.0d);
            // -1 is opaque white as an ARGB int; the alpha set next replaces its opacity.
            this.flashPaint.setColor(-1);
            this.flashPaint.setAlpha((int) (200.0d * flash));
            int cols = this.grid.getColumns();
            // Half the smaller cell side, so circles fit inside their cells.
            float radius = (float) ((Math.min(this.grid.getCellWidth(), this.grid.getCellHeight()) * scale) / 2.0d);
            Iterator<Integer> it = this.flashIndices.iterator();
            while (it.hasNext()) {
                int idx = it.next().intValue();
                int r = idx / cols;
                int c = idx % cols;
                g.drawCircle((float) (this.grid.getColumnCenterX(c) * scale), (float) (this.grid.getRowCenterY(r) * scale), radius, this.flashPaint);
            }
        }
        // Balances the save made by beginClip, which must run earlier in the same frame.
        if (this.clipped) {
            g.restore();
            this.clipped = false;
        }
    }

    @Override // com.lorradex.element.AnimatedElement
    public void beginClip(Canvas g, float scale) {
        this.clipped = false;
        // No clip without a board or with a margin that is not positive; the margin also serves as
        // the corner radius.
        if (this.grid == null || this.grid.getMargin() <= 0.0d) {
            return;
        }
        this.clipPath.reset();
        this.clipBounds.set(0.0f, 0.0f, (float) (this.grid.getWidth() * scale), (float) (this.grid.getHeight() * scale));
        float corner = (float) (this.grid.getMargin() * scale);
        this.clipPath.addRoundRect(this.clipBounds, corner, corner, Path.Direction.CW);
        g.save();
        g.clipPath(this.clipPath);
        this.clipped = true;
    }

    // Records the tile's current centre, taken after setCell placed it, as its drop target, then
    // moves the tile back to the given start point so animateDrop can slide it.
    private void recordMove(Cell tile, double fromX, double fromY) {
        this.movedTiles.add(tile);
        this.movedFrom.add(new double[]{fromX, fromY});
        this.movedOrigin.add(new double[]{tile.centerX, tile.centerY});
        tile.centerX = fromX;
        tile.centerY = fromY;
    }

    // Row-major index of the tile under the touch start, or -1 for none.
    public int hoveredIndex = -1;
    public boolean swapStarted = false;
    public Board grid;
    public TileRenderer renderer;

    public final List<int[]> pendingSwaps = new ArrayList();
    public final Set<Integer> flashIndices = new HashSet();
    public final List<Cell> removedTiles = new ArrayList();
    public final List<Cell> movedTiles = new ArrayList();
    public final List<double[]> movedFrom = new ArrayList();
    public final List<double[]> movedOrigin = new ArrayList();

    // Flag 1 is Paint.ANTI_ALIAS_FLAG, giving smooth flash circles.
    public final Paint flashPaint = new Paint(1);
    public final Path clipPath = new Path();
    public final RectF clipBounds = new RectF();
    public boolean clipped = false;

    public double touchStartX;
    public double touchStartY;
    public Cell firstTile;
    public Cell secondTile;
    public double firstOriginX;
    public double firstOriginY;

    public double secondOriginX;
    public double secondOriginY;
    public double firstTargetX;
    public double firstTargetY;

    public double secondTargetX;
    public double secondTargetY;
    public State state = State.READY;
    // One start and one duration serve every phase, since only one phase runs at a time.
    public double animStart = 0.0d;
    public double animDuration = 0.0d;
}
