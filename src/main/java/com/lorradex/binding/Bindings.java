package com.lorradex.binding;

import android.content.Context;
import android.view.View;

import com.lorradex.widget.BaseWidget;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/** The widget types a binder can inflate, by the "type" of a JSON node. */
public class Bindings {
    public final Map<String, Function<Context, ? extends BaseWidget<?>>> factories = new HashMap<>();

    public void register(String type, Function<Context, ? extends BaseWidget<?>> factory) {
        factories.put(type, factory);
    }

    /** A new widget for the node's type, or null for an unknown type. */
    @SuppressWarnings("unchecked")
    public BaseWidget<View> create(Context context, Binding binding) {
        Function<Context, ? extends BaseWidget<?>> factory = factories.get(binding.type);
        return factory == null ? null : (BaseWidget<View>) factory.apply(context);
    }

    /** One parsed JSON node of a widget tree: its type, its JSON and its child nodes. */
    public static class Binding {
        public final JSONObject json;
        public final String type;
        public final List<Binding> children = new ArrayList<>();

        public Binding(JSONObject json) {
            this.json = json;
            this.type = json.optString("type");
            JSONArray array = json.optJSONArray("children");
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject child = array.optJSONObject(i);
                if (child != null) {
                    children.add(new Binding(child));
                }
            }
        }
    }
}
