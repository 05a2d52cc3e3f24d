package com.lorradex.bec;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.lorradex.element.AnimatedElement;

/** The view a mini-game draws into: it paints its element's frame (a plain View, no engine). */
public class CSJSpriteView extends View {
    public AnimatedElement element;

    public CSJSpriteView(Context context) {
        super(context);
    }

    public void setElement(AnimatedElement element) {
        this.element = element;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (element != null) {
            element.render(canvas, 1f);
        }
    }
}
