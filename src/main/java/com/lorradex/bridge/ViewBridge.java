/*
 * Adapts a view-level object to the same parcel protocol. apply passes a SparseArray to invoke,
 * which reads the action from key -99999987. It handles the value-set request and the 1101xx codes
 * by calling abstract methods, and sends any other code to the parent handler. The value set,
 * built on first request, maps keys 110001, 110004 and 110005 to suppliers for the content view,
 * orientation and params. Subclasses supply the behaviour, while this class only unpacks arguments
 * and routes them.
 */
package com.lorradex.bridge;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.lorradex.annotation.Metadata;
import com.lorradex.callback.FunctionHandlerB;
import com.lorradex.listener.AdLoadListener;
import com.lorradex.model.PanelView;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@Metadata(value = {0, 1, 21, 57})
public abstract class ViewBridge extends BridgeHandler {
    // Lazily filled cache shared by every value-set request. It is unsynchronised, so simultaneous
    // first requests may each build one.
    public PluginValueSet valueSet;

    public abstract int getOrientation();

    public abstract Map<String, Object> getParams();

    public abstract String getTitle();

    // Returns the cached set if present, otherwise builds and stores it. Later calls share that
    // instance.
    public PluginValueSet getValueSet() {
        PluginValueSet cached = this.valueSet;
        if ((cached != null)) {
            return cached;
        } else {
            cached = this.createValues();
            this.valueSet = cached;
            return this.valueSet;
        }
    }

    @Override
    public Object invoke(SparseArray<Object> parcel) {
        if ((parcel != null)) {
            PluginValueSet values = DefaultHandler.from(parcel).build();
            int action = values.intValue(-99999987);
            values.objectValue(-99999985, Class.class);
            switch (action) {
                case -99999986: {
                    return this.getValueSet().sparseArray();
                }
                case 110101: {
                    this.reload();
                    break;
                }
                case 110102: {
                    // The raw Function in slot 0 is wrapped as AdLoadListener or FunctionHandlerB,
                    // and that type selects which registration method gets it.
                    this.registerCallback(new AdLoadListener(values.objectValue(0, Function.class)));
                    break;
                }
                case 110103: {
                    this.registerListener(new FunctionHandlerB(values.objectValue(0, Function.class)));
                    break;
                }
                case 110108: {
                    this.attachTo(values.objectValue(0, ViewGroup.class));
                    break;
                }
                case 110110: {
                    return this.getRenderer();
                }
                default: {
                    // Codes outside this switch are passed up unchanged with the original parcel.
                    return super.invoke(parcel);
                }
            }
        }
        return null;
    }

    // Suppliers call their getters on each read, so orientation and params reflect the subclass
    // state at the time they are read.
    private PluginValueSet createValues() {
        DefaultHandler builder = DefaultHandler.create();
        builder.put(110001, new Supplier<View>() {
            @Override
            public View get() {
                return getContentView();
            }
        });
        builder.put(110004, new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getOrientation();
            }
        });
        builder.put(110005, new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getParams();
            }
        });
        return builder.build();
    }

    public abstract void attachTo(ViewGroup viewGroup);

    public abstract void registerCallback(AdLoadListener listener);

    public abstract void registerListener(FunctionHandlerB listener);

    public abstract View getContentView();

    public abstract PanelView getRenderer();

    public abstract void reload();

    @Override
    public Object apply(Object o) {
        return this.invoke(((SparseArray<Object>) o));
    }
}
