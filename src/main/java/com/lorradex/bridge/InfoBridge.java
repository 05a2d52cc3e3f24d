/*
 * Exposes app and device descriptors through a lazily built value set of suppliers. apply forwards
 * its argument to invoke, which answers only the value-set request, action -99999986, with the
 * set's SparseArray. Any other action, and a null parcel, yields null. Each supplier calls one
 * abstract getter when it is read, so subclasses provide the values and these are fetched at read
 * time rather than when the set is built.
 */
package com.lorradex.bridge;

import android.util.SparseArray;

import com.lorradex.annotation.Metadata;
import com.lorradex.values.DefaultHandler;
import com.bykv.vk.openvk.api.proto.PluginValueSet;

import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

@Metadata(value = {0, 1, 21, 58})
public abstract class InfoBridge implements Function {
    // Cache for the value set. It stays null until getValueSet first runs, and nothing resets it
    // afterwards.
    public PluginValueSet valueSet;

    public Object invoke(SparseArray<Object> parcel) {
        if ((parcel != null)) {
            PluginValueSet values = DefaultHandler.from(parcel).build();
            int action = values.intValue(-99999987);
            values.objectValue(-99999985, Class.class);
            // Only the value-set request is answered here.
            if ((action == -99999986)) {
                return this.getValueSet().sparseArray();
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    private PluginValueSet createValues() {
        DefaultHandler builder = DefaultHandler.create();
        // Keys are offsets from 250002. In order they are: 250001 app name, 250002 package name,
        // 250003 user agent, 250004 device ID, 250005 OAID, 250006 extras map, 250007 app ID,
        // 250008 SDK version and 250009 channel. For example, 250002 + 4 = 250006 holds the
        // extras, even though it is registered before the OAID key.
        builder.put(250002 - 1, new Supplier<String>() {
            @Override
            public String get() {
                return getAppName();
            }
        });
        builder.put(250002, new Supplier<String>() {
            @Override
            public String get() {
                return getPackageName();
            }
        });
        builder.put(250002 + 1, new Supplier<String>() {
            @Override
            public String get() {
                return getUserAgent();
            }
        });
        builder.put(250002 + 2, new Supplier<String>() {
            @Override
            public String get() {
                return getDeviceId();
            }
        });
        builder.put(250002 + 4, new Supplier<Map<String, String>>() {
            @Override
            public Map<String, String> get() {
                return getExtras();
            }
        });
        builder.put(250002 + 3, new Supplier<String>() {
            @Override
            public String get() {
                return getOaid();
            }
        });
        builder.put(250002 + 5, new Supplier<String>() {
            @Override
            public String get() {
                return getAppId();
            }
        });
        builder.put(250002 + 6, new Supplier<String>() {
            @Override
            public String get() {
                return getSdkVersion();
            }
        });
        builder.put(250002 + 7, new Supplier<String>() {
            @Override
            public String get() {
                return getChannel();
            }
        });
        return builder.build();
    }

    public abstract String getAppId();

    public abstract String getAppName();

    public abstract String getChannel();

    public abstract String getDeviceId();

    public abstract Map<String, String> getExtras();

    public abstract String getOaid();

    public abstract String getSdkVersion();

    public abstract String getUserAgent();

    public abstract String getPackageName();

    // Builds the set on first use and returns the same instance afterwards. The suppliers inside
    // it still call the getters on every read.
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
    public Object apply(Object o) {
        return this.invoke(((SparseArray<Object>) o));
    }
}
