/*
 * Adapts an activity-bound object to a parcel-based call protocol. apply casts its argument to a
 * SparseArray and passes it to invoke, which wraps the parcel in a PluginValueSet, reads an action
 * code from key -99999987 and calls the matching abstract method that a subclass implements. Codes
 * it does not handle go to the parent handler's invoke. One action returns the lazily built value
 * set, whose entries are suppliers that call the subclass getters each time they are read, so the
 * exported view, size, state and params are never a stale snapshot.
 */
package com.lorradex.bridge;

import android.app.Activity;
import android.app.Dialog;
import android.util.SparseArray;
import android.view.View;

import com.lorradex.handler.ActivityFunctionHandler;
import com.lorradex.annotation.Metadata;
import com.lorradex.handler.FunctionHandlerC;
import com.lorradex.handler.FunctionHandlerD;
import com.lorradex.handler.FunctionHandlerE;
import com.lorradex.listener.AdLoadListener;
import com.lorradex.model.ConfigInfo;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import org.json.JSONObject;

@Metadata(value = {0, 1, 21, 109})
public abstract class ActivityBridge extends BridgeHandler {
    // Cache filled on the first getValueSet call. There is no synchronisation, so concurrent first
    // calls can each build a set, and the later assignment replaces the earlier one.
    public PluginValueSet valueSet;

    public abstract void bindActivity(Activity activity, ActivityFunctionHandler handler);

    public abstract void close();

    public abstract AdHandle createHandle(Activity activity);

    @Override
    public Object invoke(SparseArray<Object> parcel) {
        if ((parcel != null)) {
            // Operands are read by position, slot 0 first and then slot 1, so a caller must place
            // each action's arguments in that order.
            PluginValueSet values = DefaultHandler.from(parcel).build();
            int action = values.intValue(-99999987);
            switch (action) {
                case -99999986: {
                    return this.getValueSet().sparseArray();
                }
                case 150101: {
                    // The raw Function in slot 0 is wrapped in a typed handler before
                    // registration, and the wrapper type decides which abstract register method
                    // receives it.
                    this.registerReceiver(new FunctionHandlerC(values.objectValue(0, Function.class)));
                    break;
                }
                case 150102: {
                    this.registerListener(new FunctionHandlerD(values.objectValue(0, Function.class)));
                    break;
                }
                case 150103: {
                    // Codes 150103 and 150111 both call registerCallback, but overload resolution
                    // on AdLoadListener versus FunctionHandlerE sends them to different
                    // implementations.
                    this.registerCallback(new AdLoadListener(values.objectValue(0, Function.class)));
                    break;
                }
                case 150104: {
                    this.hide();
                    break;
                }
                case 150105: {
                    this.refresh();
                    break;
                }
                case 150106: {
                    this.bindActivity(values.objectValue(0, Activity.class), new ActivityFunctionHandler(values.objectValue(1, Function.class)));
                    break;
                }
                case 150107: {
                    Dialog dialog = values.objectValue(0, Dialog.class);
                    Integer[] buttons = values.arrayValue(1, Integer.class);
                    // A missing button array becomes an empty one, so setDialogButtons never
                    // receives null buttons. For example, a parcel with only a Dialog in slot 0
                    // leads to setDialogButtons(dialog, new Integer[0]).
                    if ((buttons == null)) {
                        buttons = new Integer[0];
                    }

                    this.setDialogButtons(dialog, buttons);
                    break;
                }
                case 150108: {
                    return this.createHandle(values.objectValue(0, Activity.class));
                }
                case 150109: {
                    values.objectValue(0, Activity.class);
                    break;
                }
                case 150110: {
                    this.setMode(values.intValue(0));
                    break;
                }
                case 150111: {
                    this.registerCallback(new FunctionHandlerE(values.objectValue(0, Function.class)));
                    break;
                }
                case 150112: {
                    this.setEnabled(values.booleanValue(0));
                    break;
                }
                case 150113: {
                    return this.getConfig();
                }
                case 150114: {
                    this.setName(values.objectValue(0, String.class));
                    break;
                }
                case 150115: {
                    this.setPayload(values.objectValue(0, JSONObject.class));
                    break;
                }
                case 150116: {
                    this.close();
                    break;
                }
                default: {
                    // Unhandled codes go to BridgeHandler.invoke with the original parcel, not
                    // with the parsed values.
                    return super.invoke(parcel);
                }
            }

            return null;
        } else {
            return null;
        }
    }

    // Maps keys 150001 to 150005 to suppliers for the content view, width, state, height and
    // params. Each get() calls the abstract getter at read time.
    private PluginValueSet createValues() {
        DefaultHandler builder = DefaultHandler.create();
        builder.put(150001, new Supplier<View>() {
            @Override
            public View get() {
                return getContentView();
            }
        });
        builder.put(150002, new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getWidth();
            }
        });
        builder.put(150003, new Supplier<StateBridge>() {
            @Override
            public StateBridge get() {
                return getState();
            }
        });
        builder.put(150004, new Supplier<Integer>() {
            @Override
            public Integer get() {
                return getHeight();
            }
        });
        builder.put(150005, new Supplier<Map<String, Object>>() {
            @Override
            public Map<String, Object> get() {
                return getParams();
            }
        });
        return builder.build();
    }

    public abstract ConfigInfo getConfig();

    public abstract View getContentView();

    public abstract int getHeight();

    public abstract Map<String, Object> getParams();

    public abstract StateBridge getState();

    public abstract String getTitle();

    public abstract int getWidth();

    public abstract void hide();

    public abstract void refresh();

    public abstract void registerCallback(AdLoadListener listener);

    public abstract void registerListener(FunctionHandlerD listener);

    public abstract void registerCallback(FunctionHandlerE callback);

    public abstract void registerReceiver(FunctionHandlerC receiver);

    // Builds the set once and then reuses it. Because its entries are suppliers, caching the set
    // does not freeze the values they return.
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

    public abstract void setDialogButtons(Dialog dialog, Integer[] buttons);

    public abstract void setEnabled(boolean enabled);

    public abstract void setMode(int mode);

    public abstract void setName(String name);

    public abstract void setPayload(JSONObject payload);

    @Override
    public Object apply(Object o) {
        return this.invoke(((SparseArray<Object>) o));
    }
}
