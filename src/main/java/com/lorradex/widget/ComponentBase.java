/*
 * Keeps the child widgets and padding of a widget whose view can hold other views. setAttribute
 * hands every attribute to the base class first, then stores the padding family as numbers parsed
 * by DimenParser against the context. updateView later copies the stored padding onto the view.
 * addChild records a child in children and attaches the child's view when this widget's view is a
 * ViewGroup. host, listener, resolver and environment are public fields with no logic here.
 */
package com.lorradex.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.binding.Bindings;
import com.lorradex.parser.DimenParser;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** A widget that holds child widgets and the binder settings (host, click listener, widget types, environment) handed on to them. */
public abstract class ComponentBase<V extends View> extends BaseWidget<V> {
    /**
     * A child is added here even when its view is not attached (this view is not a ViewGroup, or
     * the child has no view), so this list can hold more widgets than the view hierarchy.
     */
    public final List<BaseWidget> children = new ArrayList<>();
    public View host;
    public View.OnClickListener listener;
    public Bindings resolver;
    public JSONObject environment;
    public float paddingLeft;
    public float paddingTop;
    public float paddingRight;
    public float paddingBottom;

    public ComponentBase(Context context) {
        super(context);
    }

    @Override
    public void setAttribute(String name, String value) {
        super.setAttribute(name, value);
        // The null check comes first because startsWith would throw on null; names outside the
        // padding family leave all four fields as they were.
        if (name == null || !name.startsWith("padding")) {
            return;
        }
        // The value is parsed before the switch, so a name such as paddingStart passes the prefix
        // test, gets parsed, and falls to default with no field changed.
        float padding = DimenParser.parse(context, value);
        switch (name) {
            case "padding":
                // Attribute order decides the result: padding then paddingLeft keeps the later
                // left value, while the reverse lets padding overwrite all four sides.
                paddingLeft = paddingTop = paddingRight = paddingBottom = padding;
                break;
            case "paddingLeft":
                paddingLeft = padding;
                break;
            case "paddingTop":
                paddingTop = padding;
                break;
            case "paddingRight":
                paddingRight = padding;
                break;
            case "paddingBottom":
                paddingBottom = padding;
                break;
            default:
                break;
        }
    }

    /** Puts the padding on the view; components add what their children need. */
    public void updateView() {
        if (view != null) {
            // The int casts truncate toward zero, so a parsed 10.7 becomes 10 pixels; nothing
            // happens while view is still null.
            view.setPadding((int) paddingLeft, (int) paddingTop, (int) paddingRight, (int) paddingBottom);
        }
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    public void addChild(BaseWidget child) {
        // The layout params are built from the child's own layout width and height.
        addChild(child, new ViewGroup.LayoutParams(child.getLayoutWidth(), child.getLayoutHeight()));
    }

    public void addChild(BaseWidget child, ViewGroup.LayoutParams params) {
        children.add(child);
        if (view instanceof ViewGroup && child.getView() != null) {
            ((ViewGroup) view).addView(child.getView(), params);
        }
    }
}
