/*
 * Keeps a board of Cells in step with a level and paints it. setLevel clears the board, places the
 * level's labels and resets the counter that cellAt advances to cycle refill labels. draw paints
 * each visible cell as its bitmap or, without one, as a rounded rectangle coloured from its label.
 */
package com.lorradex.tiles;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.lorradex.board.Board;
import com.lorradex.board.Cell;
import com.lorradex.game.GameConfig;
import com.lorradex.render.Drawable2;

import java.util.List;

/** Draws a match-3 board: lays a level's tiles out on it and makes the tiles that refill it. */
public class TileRenderer extends Drawable2 {
    public final GameConfig config;
    public final Board board;
    public GameConfig.LevelConfig level;
    // Refill labels go round the board's templates (or the level's tiles) in order.
    public int nextLabel;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public TileRenderer(GameConfig config, Mode mode, Board board) {
        super(mode);
        this.config = config;
        this.board = board;
    }

    /** Fills the board row by row with the level's "board" labels. */
    public void setLevel(GameConfig.LevelConfig level) {
        this.level = level;
        this.nextLabel = 0;
        if (board == null) {
            return;
        }
        board.clearCells();
        // Labels fill row by row and stop at whichever runs out first; with 3 columns, index 4
        // lands at row 1, column 1, and labels past rows times columns are dropped.
        for (int i = 0; i < level.boardItems.size() && i < board.getRows() * board.getColumns(); i++) {
            Cell cell = new Cell();
            cell.label = level.boardItems.get(i);
            board.setCell(i / board.getColumns(), i % board.getColumns(), cell);
        }
    }

    /** A new tile for the given column and row; the caller places it. */
    public Cell cellAt(int column, int row) {
        // The config's templateOrder wins when non-empty; with labels [a,b,c] and nextLabel 4,
        // this call returns b and leaves nextLabel at 5.
        List<String> labels = !config.templateOrder.isEmpty() ? config.templateOrder
                : level != null ? level.boardItems : null;
        if (labels == null || labels.isEmpty()) {
            return null;
        }
        Cell cell = new Cell();
        cell.label = labels.get(nextLabel++ % labels.size());
        return cell;
    }

    @Override
    public void draw(Canvas canvas, float scale) {
        if (board == null) {
            return;
        }
        for (int r = 0; r < board.getRows(); r++) {
            for (int c = 0; c < board.getColumns(); c++) {
                Cell cell = board.getCell(r, c);
                if (cell == null || !cell.visible) {
                    continue;
                }
                // The cell's centre and scaled size give the rectangle in board units, then scale
                // maps it to pixels: centerX 50, width 40, scaleX 1.5 and scale 2 give left 40 and
                // right 160.
                double halfW = cell.width * cell.scaleX / 2.0;
                double halfH = cell.height * cell.scaleY / 2.0;
                rect.set((float) ((cell.centerX - halfW) * scale), (float) ((cell.centerY - halfH) * scale),
                        (float) ((cell.centerX + halfW) * scale), (float) ((cell.centerY + halfH) * scale));
                if (cell.bitmap != null) {
                    canvas.drawBitmap(cell.bitmap, null, rect, paint);
                } else {
                    // Without a bitmap, the colour comes from the label's hash: its low 24 bits
                    // with full alpha, so equal labels share a colour. An unlabelled cell gets a
                    // fixed colour.
                    paint.setColor(0xFF000000 | (cell.label == null ? 0x808080 : cell.label.hashCode() & 0xFFFFFF));
                    canvas.drawRoundRect(rect, (float) (cell.radius * scale / 2), (float) (cell.radius * scale / 2), paint);
                }
            }
        }
    }
}
