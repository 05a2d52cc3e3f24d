/*
 * Holds three FrameLayout layers, named top, middle and bottom, plus a Controller reference, each
 * exposed through a plain getter and setter with no validation or side effects.
 */
package com.lorradex.view.effect;

import android.widget.FrameLayout;

import com.lorradex.annotation.Metadata;
import com.lorradex.base.BaseContainer;
import com.lorradex.controller.Controller;

@Metadata(version = {0, 1, 703, 49})
public class LayerContainer extends BaseContainer {
    // The fields are public, so code can assign them directly without going through the setters;
    // any of them may be null until set.
    public FrameLayout middleLayer;
    public FrameLayout bottomLayer;
    public FrameLayout topLayer;
    public Controller controller;

    public FrameLayout getTopLayer() {
        return topLayer;
    }

    public void setTopLayer(FrameLayout topLayer) {
        this.topLayer = topLayer;
    }

    public void setBottomLayer(FrameLayout bottomLayer) {
        this.bottomLayer = bottomLayer;
    }

    public FrameLayout getBottomLayer() {
        return bottomLayer;
    }

    public void setMiddleLayer(FrameLayout middleLayer) {
        this.middleLayer = middleLayer;
    }

    public FrameLayout getMiddleLayer() {
        return middleLayer;
    }

    public Controller getController() {
        return controller;
    }

    public void setController(Controller controller) {
        this.controller = controller;
    }
}
