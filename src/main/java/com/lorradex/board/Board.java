/*
 * Lays out a grid of rows by columns inside a view of a given size. Each cell is sized so that the
 * cells plus the gaps between them fill the view exactly. The constructor works out the cell size
 * from the config values, with negative values clamped to zero. setCell then stamps each placed
 * Cell with its row, column, size, center and radius, and indexAt maps a point back to a row-major
 * index. The cells array is 0 by 0 when either count is zero.
 */
package com.lorradex.board;

import com.lorradex.game.GameConfig.BoardConfig;
import com.lorradex.annotation.Metadata;

import java.lang.reflect.Array;

@Metadata(version = {0, 1, 267, 36})
public class Board {
    public final double rowGap;
    public final double margin;
    public final double columnGap;
    public final int rows;
    public final double width;
    public final double cellWidth;
    public final int columns;
    // Indexed [row][column]; slots start null and stay null until setCell fills them.
    public final Cell[][] cells;
    public final double cellHeight;
    public final double height;

    public Board(BoardConfig boardConfig, double viewWidth, double viewHeight) {

        double d = 0.0d;
        this.rows = Math.max(0, boardConfig.rows);
        this.columns = Math.max(0, boardConfig.columns);
        this.rowGap = Math.max(0.0d, boardConfig.rowGap);
        this.columnGap = Math.max(0.0d, boardConfig.columnGap);
        // margin takes the config's item corner radius, clamped to zero or more.
        this.margin = Math.max(0.0d, boardConfig.itemCornerRadius);
        this.width = viewWidth;
        this.height = viewHeight;

        // Example: a 400-wide view with 4 columns and a gap of 10 leaves 400 - 3*10 = 370, so each
        // cell is 92.5 wide; if the gaps alone exceed the width, the clamp makes the width 0
        // rather than negative.
        this.cellWidth = this.columns > 0 ? Math.max(0.0d, (viewWidth - (this.columnGap * (this.columns - 1)))) / ((double) this.columns) : 0.0d;
        if (this.rows > 0) {
            // Same split as the width, using rows and rowGap, with a cell height of 0 when there
            // are no rows.
            d = Math.max(0.0d, (viewHeight - (this.rowGap * (this.rows - 1)))) / ((double) this.rows);
        }
        this.cellHeight = d;
        this.cells = (this.rows > 0 && this.columns > 0) ? (Cell[][]) Array.newInstance(Cell.class, new int[]{this.rows, this.columns}) : (Cell[][]) Array.newInstance(Cell.class, new int[]{0, 0});
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }

    public int getRows() {
        return this.rows;
    }

    public int getColumns() {
        return this.columns;
    }

    public Cell getCell(int row, int col) {
        // Returns null both for coordinates outside the grid and for an in-range slot that has not
        // been filled.
        return (row < 0 || row >= this.rows || col < 0 || col >= this.columns) ? null : this.cells[row][col];
    }

    public void setCell(int row, int col, Cell cell) {
        // Out-of-range coordinates are ignored without any exception, so nothing is stored.
        if (row < 0 || row >= this.rows || col < 0 || col >= this.columns) {
            return;
        }
        this.cells[row][col] = cell;
        // Passing null empties the slot and leaves the Cell that was there before unchanged.
        if (cell != null) {
            cell.row = row;
            cell.column = col;
            cell.width = this.cellWidth;
            cell.height = this.cellHeight;
            cell.centerX = getColumnCenterX(col);
            cell.centerY = getRowCenterY(row);
            // Radius is half the shorter side, so a round item fits inside a cell that is not
            // square.
            cell.radius = Math.min(this.cellWidth, this.cellHeight) / 2.0d;
        }
    }

    public double getCellWidth() {
        return this.cellWidth;
    }

    public double getCellHeight() {
        return this.cellHeight;
    }

    public double getColumnCenterX(int col) {
        // Each column moves on by one cell plus one gap; with cells 92.5 wide and a gap of 10,
        // column 2 is centered at 46.25 + 2*102.5 = 251.25.
        return (this.cellWidth / 2.0d) + (col * (this.cellWidth + this.columnGap));
    }

    public double getRowCenterY(int row) {
        return (this.cellHeight / 2.0d) + (row * (this.cellHeight + this.rowGap));
    }

    public int indexAt(double x, double y) {
        // An empty grid and points outside the view give -1; the view edges themselves count as
        // inside.
        if (this.rows <= 0 || this.columns <= 0 || x < 0.0d || x > this.width || y < 0.0d || y > this.height) {
            return -1;
        }
        int col = (int) Math.floor(x / (this.cellWidth + this.columnGap));
        int row = (int) Math.floor(y / (this.cellHeight + this.rowGap));
        if (col < 0 || col >= this.columns || row < 0 || row >= this.rows) {
            return -1;
        }
        // The offset within the column or row step tells a hit on the cell from a hit on the gap
        // after it: with the numbers above, x = 95 falls in column 0 at offset 95, past the 92.5
        // width, so -1 is returned.
        double xInCell = x - (col * (this.cellWidth + this.columnGap));
        double yInCell = y - (row * (this.cellHeight + this.rowGap));
        if (xInCell > this.cellWidth || yInCell > this.cellHeight) {
            return -1;
        }
        // Row-major index: row 1, column 2 on a 4-column board gives 6.
        return (row * this.columns) + col;
    }

    public double getMargin() {
        return this.margin;
    }

    public void clearCells() {
        // Only the references are cleared; the removed Cells keep their last layout values.
        for (int row = 0; row < this.rows; row++) {
            for (int col = 0; col < this.columns; col++) {
                this.cells[row][col] = null;
            }
        }
    }
}
