/*
 * Base for tool pages whose children are drawn clipped to a rounded rectangle, with an optional
 * border drawable painted on top. The clip path is rebuilt on size changes, and built lazily at
 * draw time if still empty. Subclasses supply a title and may refresh in onShown.
 */
package com.lorradex.egb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.lorradex.annotation.Metadata;

@Metadata(version = {0, 1, 661, 1640})
public abstract class BaseToolPage extends LinearLayout {

    // Left empty while the width or height is zero or negative.
    public final Path clipPath = new Path();

    public View headerView;
    public View footerView;
    public int cornerRadius;
    public GradientDrawable borderDrawable;

    public BaseToolPage(Context context) {
        super(context);
    }

    private void updateClipPath(int w, int h) {
        clipPath.reset();
        if (w <= 0 || h <= 0) {
            return;
        }
        clipPath.addRoundRect(0, 0, w, h, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Covers a draw that happens before any size change has built the path.
        if (clipPath.isEmpty()) {
            updateClipPath(getWidth(), getHeight());
        }
        int saveCount = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // The clip is restored before the border is drawn, so the border itself is not clipped.
        canvas.restoreToCount(saveCount);

        Drawable border = borderDrawable;
        if (border != null) {
            border.setBounds(0, 0, getWidth(), getHeight());
            borderDrawable.draw(canvas);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        if (headerView != null) {
            headerView.setOnTouchListener(null);
        }
        if (footerView != null) {
            footerView.setOnTouchListener(null);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateClipPath(w, h);
    }


    public abstract String getPageTitle();

    /**
     * 钩子方法：子类可以重写此方法刷新页面数据
     */
    public void onShown() {

    }

}
