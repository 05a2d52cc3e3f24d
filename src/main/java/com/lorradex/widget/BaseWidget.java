/*
 * Turns one JSON node into a configured Android View. bind takes the params and runs every entry
 * of the node's "attributes" through setAttribute, filling "${...}" values from the params with
 * TemplateFormatter. It makes the view once through createView, then applies the stored attributes
 * to it. setAttribute records each value and turns width and height into layout sizes, which
 * setSize later pushes onto the view's LayoutParams.
 */
package com.lorradex.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.binding.Bindings;
import com.lorradex.parser.ColorParser;
import com.lorradex.parser.DimenParser;
import com.lorradex.template.TemplateFormatter;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * A dynamic-render widget: the "attributes" of its JSON node, with "${key}" filled from the
 * params, go through setAttribute and then onto the real View that createView makes.
 */
public abstract class BaseWidget<V extends View> {
    public final Context context;
    public V view;
    public JSONObject json;
    public JSONObject params = new JSONObject();
    public final JSONObject attributes = new JSONObject();
    public Bindings.Binding binding;
    public int layoutWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int layoutHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

    public BaseWidget(Context context) {
        this.context = context;
    }

    public abstract View createView();

    /** Sets every attribute of the node with the params filled in, makes the view on the first call and applies the attributes to it. */
    @SuppressWarnings("unchecked")
    public V bind(JSONObject params) {
        // A null params becomes an empty object, so placeholders in attributes stay as written
        // rather than failing.
        this.params = params == null ? new JSONObject() : params;
        // json must be set before bind; without it or its "attributes" no attribute is set, but
        // the view is still made.
        JSONObject attrs = json == null ? null : json.optJSONObject("attributes");
        if (attrs != null) {
            for (Iterator<String> keys = attrs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String value = attrs.optString(key);
                // For example "${title}" with params {"title":"Hi"} becomes "Hi"; values without
                // "${" are passed on unchanged.
                setAttribute(key, value.contains("${") ? TemplateFormatter.format(value, this.params) : value);
            }
        }
        // The view is made only on the first bind. Later binds reuse it and re-apply the
        // attributes, which keep keys from earlier binds because the map is never cleared.
        if (view == null) {
            view = (V) createView();
        }
        applyAttributes();
        return view;
    }

    public void setAttribute(String name, String value) {
        try {
            attributes.put(name, value);
        } catch (Exception ignored) {
        }
        if ("width".equals(name)) {
            layoutWidth = parseSize(value);
        } else if ("height".equals(name)) {
            layoutHeight = parseSize(value);
        }
    }

    public void applyAttributes() {
        String background = attributes.optString("backgroundColor");
        if (view != null && !TextUtils.isEmpty(background)) {
            // An unparsable colour falls back to 0, a fully transparent background.
            view.setBackgroundColor(ColorParser.parse(background, 0));
        }
    }

    private int parseSize(String value) {
        if ("match_parent".equals(value)) {
            return ViewGroup.LayoutParams.MATCH_PARENT;
        }
        if ("wrap_content".equals(value)) {
            return ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Any other text is measured by DimenParser and truncated to whole pixels.
        return (int) DimenParser.parse(context, value);
    }

    /** A null size keeps the current one. */
    public void setSize(Integer width, Integer height) {
        if (width != null) {
            layoutWidth = width;
        }
        if (height != null) {
            layoutHeight = height;
        }
        ViewGroup.LayoutParams params = view == null ? null : view.getLayoutParams();
        // When the view has no LayoutParams yet, the sizes are only stored.
        if (params != null) {
            params.width = layoutWidth;
            params.height = layoutHeight;
            view.setLayoutParams(params);
        }
    }

    /** The least width the widget takes, in pixels. */
    public void setLength(int length) {
        if (view != null) {
            view.setMinimumWidth(length);
        }
    }

    public V getView() {
        return view;
    }

    public JSONObject getJson() {
        return json;
    }

    public JSONObject getAttributes() {
        return attributes;
    }

    public JSONObject getParams() {
        return params;
    }

    public Bindings.Binding getBinding() {
        return binding;
    }

    public int getLayoutWidth() {
        return layoutWidth;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }
}
