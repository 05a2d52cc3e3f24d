/*
 * Builds a widget tree from a Bindings.Binding node tree and later refills it with item data.
 * Resolver, listener, host and environment must be set before inflate, because inflate copies them
 * into each ComponentBase it creates. The caller passes the inflated result to setRoot, and bind
 * walks that root. Both inflate and bind recurse only into ComponentBase widgets, and each
 * component's updateView runs after all its children are handled.
 */
package com.lorradex.binding;

import android.content.Context;
import android.view.View;

import com.lorradex.widget.BaseWidget;
import com.lorradex.widget.ComponentBase;

import org.json.JSONObject;

import java.util.Iterator;

/** Inflates a widget tree from a binding with the resolver's widget types, and binds item data to it. */
public class ItemBinder {
    public final Context context;
    public View host;
    public View.OnClickListener listener;
    public Bindings resolver;
    public JSONObject environment;
    /**
     * The tree that bind walks; while it is null, bind does nothing.
     */
    public BaseWidget<View> root;

    public ItemBinder(Context context) {
        this.context = context;
    }

    public void attach(ItemBinder parent, View host) {
        // Only the host is kept: nothing reads the parent binder.
        this.host = host;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public void setResolver(Bindings resolver) {
        this.resolver = resolver;
    }

    public void setEnvironment(JSONObject environment) {
        this.environment = environment;
    }

    /** The root's view passes its clicks to the listener. */
    public void setRoot(BaseWidget<View> root) {
        this.root = root;
        // The listener must be set before setRoot; a later setListener does not reach the root's
        // view.
        if (listener != null && root.getView() != null) {
            root.getView().setOnClickListener(listener);
        }
    }

    /** Null when the node's type is unknown; unknown child types are left out. */
    public BaseWidget<View> inflate(Bindings.Binding binding) {
        // Without a resolver, no widget type can be created.
        if (binding == null || resolver == null) {
            return null;
        }
        BaseWidget<View> widget = resolver.create(context, binding);
        if (widget == null) {
            return null;
        }
        // The node and its JSON are attached before the first bind, so the widget can read them
        // while binding.
        widget.binding = binding;
        widget.json = binding.json;
        if (widget instanceof ComponentBase) {
            ComponentBase<View> component = (ComponentBase<View>) widget;
            component.host = host;
            component.listener = listener;
            component.resolver = resolver;
            component.environment = environment;
        }
        // The first bind uses only the environment, before any children are added.
        widget.bind(environment);
        if (widget instanceof ComponentBase) {
            ComponentBase<View> component = (ComponentBase<View>) widget;
            // Children are inflated depth first; unknown child types are skipped, so a component
            // can end up with fewer children than its node lists.
            for (Bindings.Binding childBinding : binding.children) {
                BaseWidget<View> child = inflate(childBinding);
                if (child != null) {
                    component.addChild(child);
                }
            }
            component.updateView();
        }
        return widget;
    }

    /** Fills the tree's templates from the item, with the environment's values where the item has none. */
    public void bind(JSONObject item) {
        // Fresh params on each call. The environment is copied first and the item second, so item
        // keys win: environment {"a":1,"b":2} and item {"b":3} give {"a":1,"b":3}.
        JSONObject params = new JSONObject();
        try {
            copy(environment, params);
            // If a copy throws, binding still goes ahead with whatever keys were copied before the
            // failure.
            copy(item, params);
        } catch (Exception ignored) {
        }
        bind(root, params);
    }

    /**
     * One params object is shared by the whole tree, and each widget is bound before its children.
     */
    private void bind(BaseWidget<?> widget, JSONObject params) {
        if (widget == null) {
            return;
        }
        widget.bind(params);
        if (widget instanceof ComponentBase) {
            ComponentBase<?> component = (ComponentBase<?>) widget;
            for (BaseWidget child : component.children) {
                bind(child, params);
            }
            // Runs after every child is bound, so the component redraws from its children's new
            // state.
            component.updateView();
        }
    }

    private static void copy(JSONObject from, JSONObject to) throws Exception {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            to.put(key, from.get(key));
        }
    }
}
