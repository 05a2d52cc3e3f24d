/*
 * Thumbnail size whose width and height are kept below the screen width in dp, with fixed
 * fallbacks of 90 for mode 1 and 150 for mode 2. setMode must run before setWidth and setHeight,
 * since their fallback depends on the mode.
 */
package com.lorradex.ad;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.AppContext;
import com.lorradex.display.DisplayUtils;

@Metadata(values = {0, 1, 163, 1485})
public class ThumbSize {
    public int mode;
    public int width;
    public int height;

    public ThumbSize(){
    }

    public int getMode() {
        return mode;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return height;
    }

    public void setMode(int _mode) {
        // Any mode other than 1 or 2 becomes 0, which turns off the size fallbacks.
        if (_mode == 1 || _mode == 2) this.mode = _mode;
        else this.mode = 0;
    }

    // Out-of-range values fall back to a per-mode default; mode 0 keeps the old value.
    public void setWidth(int _width) {
        if (_width > 0 && _width < this.defaultSize()) this.width = _width;
        else if (this.mode == 1) this.width = 90;
        else if (this.mode == 2) this.width = 150;
    }

    public void setHeight(int _height) {
        // For example, with a 360 dp screen and mode 1, setHeight(400) stores 90, while
        // setHeight(0) stores 90 as well.
        if (_height > 0 && _height < this.defaultSize()) this.height = _height;
        else if (this.mode == 1) this.height = 90;
        else if (this.mode == 2) this.height = 150;
    }

    private int defaultSize() {
        // The screen width in pixels is converted to dp and serves as the exclusive upper bound
        // for both width and height.
        int px = DisplayUtils.getScreenWidth(AppContext.getContext());
        return DisplayUtils.pxToDp(AppContext.getContext(), px);
    }
}
