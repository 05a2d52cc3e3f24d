package com.lorradex.view.effect;

import android.view.View;
import android.view.ViewOutlineProvider;

import com.lorradex.config.EffectConfig;
import com.lorradex.style.EffectStyle;
import com.lorradex.widget.BaseWidget;
import com.lorradex.widget.ComponentBase;

import org.json.JSONObject;

import java.util.Map;

/** Finds the widgets of a tree that take effects and clips their views to the styled outline. */
public final class EffectHelper {

    private EffectHelper() {
    }

    // A widget takes part when its attributes name an "effect"; its value is the mode.
    public static void collectListeners(BaseWidget<?> widget, Map<BaseWidget, EffectConfig.ViewConfig> out) {
        if (widget == null) {
            return;
        }
        JSONObject attributes = widget.getAttributes();
        if (attributes != null && attributes.has("effect")) {
            out.put(widget, new EffectConfig.ViewConfig(attributes.optString("effect")));
        }
        if (widget instanceof ComponentBase) {
            for (Object child : ((ComponentBase<?>) widget).children) {
                collectListeners((BaseWidget<?>) child, out);
            }
        }
    }

    public static void prepare(BaseWidget<?> widget, EffectStyle style) {
        View view = widget.getView();
        if (view != null && style.getCornerRadius() != null) {
            view.setOutlineProvider(ViewOutlineProvider.BACKGROUND);
            view.setClipToOutline(true);
        }
    }

    public static void detach(BaseWidget<?> widget) {
        View view = widget == null ? null : widget.getView();
        if (view != null) {
            view.setClipToOutline(false);
        }
    }
}
