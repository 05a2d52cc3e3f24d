/*
 * Holds one board item's display state: the layout values that Board.setCell writes, plus visual
 * flags and transforms. containsPoint hit-tests against the box around the center, scaled by
 * scaleX and scaleY.
 */
package com.lorradex.board;

import android.graphics.Bitmap;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 267, 45})
public class Cell {
    public boolean hidden;
    public double width;
    public int type;
    public String label;
    public double weight;
    public double radius;
    public boolean selected;
    public double centerY;
    public double opacity;
    public String imageName;
    public double centerX;
    public Bitmap bitmap;
    public double height;
    public double scoreValue;
    public double offsetX;
    public double rotation;
    public int state = 0;
    public double scaleX = 1.0d;
    public double scaleY = 1.0d;
    public boolean visible = true;
    // row and column stay -1 until Board.setCell places the cell.
    public int row = -1;
    public int column = -1;

    public boolean containsPoint(double x, double y) {
        double left = this.centerX - ((this.width * this.scaleX) / 2.0d);
        double right = this.centerX + ((this.width * this.scaleX) / 2.0d);
        double top = this.centerY - ((this.height * this.scaleY) / 2.0d);
        double bottom = this.centerY + ((this.height * this.scaleY) / 2.0d);
        // Edges count as inside, and rotation, offsetX, visible and hidden play no part; with
        // centerX 50, width 20 and scaleX 1.5 the box spans 35 to 65.
        return x >= left && x <= right && y >= top && y <= bottom;
    }
}
