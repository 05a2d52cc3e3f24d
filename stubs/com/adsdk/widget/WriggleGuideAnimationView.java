package com.adsdk.widget;

import android.content.Context;
import android.widget.FrameLayout;

/** Stand-in for the dynamic-render engine's wriggle guide: a FrameLayout around the layout that wriggles. */
public class WriggleGuideAnimationView extends FrameLayout {
    public final FrameLayout wriggleLayout;

    public WriggleGuideAnimationView(Context context) {
        super(context);
        wriggleLayout = new FrameLayout(context);
        addView(wriggleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public FrameLayout getWriggleLayout() {
        return wriggleLayout;
    }
}
