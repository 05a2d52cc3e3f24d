/*
 * Forwards ImageRequest getters through a Function as SparseArray messages holding only a code at
 * key 0: 1 cacheable, 2 name, 3 resource id, 4 target width, 5 scale type, 6 key, 7 uri, 8 config.
 * Getters go only through the handler and map a missing handler or null reply to defaults. apply
 * answers the same codes from the delegate and boxes primitive results. Both constructors send -6
 * with this proxy to a wrapped Function, and apply stores that payload in host.
 */
package com.lorradex.loader;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.widget.ImageView;

import com.lorradex.annotation.Metadata;
import com.lorradex.service.ATSKeep;

import java.util.function.Function;

@Metadata(data = {0, 1, 1155, 105})
@ATSKeep
public class OptionsProxy implements ImageRequest, Function {
    public volatile Function handler;
    public volatile ImageRequest delegate;
    public Object host;

    public OptionsProxy(Function func) {
        this.handler = func;
        if (this.handler != null) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            this.handler.apply(args);
        }
    }

    public OptionsProxy(ImageRequest instance) {
        this.delegate = instance;
        if (this.delegate != null && (this.delegate instanceof Function)) {
            SparseArray args = new SparseArray();
            args.put(0, -6);
            args.put(1, this);
            ((Function) this.delegate).apply(args);
        }
    }

    // Strings default to the empty string, never null, when there is no handler or reply.
    @Override // com.lorradex.loader.ImageRequest
    public String getKey() {
        SparseArray args = new SparseArray();
        args.put(0, 6);
        if (this.handler == null) {
            return "";
        }
        Object obj = this.handler.apply(args);
        if (obj == null) {
            return "";
        }
        return (String) obj;
    }

    // Int getters default to 0; a non-null reply must be an Integer.
    @Override // com.lorradex.loader.ImageRequest
    public int getResourceId() {
        SparseArray args = new SparseArray();
        args.put(0, 3);
        if (this.handler == null) {
            return 0;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return 0;
        }
        return ((Integer) ret).intValue();
    }

    @Override // com.lorradex.loader.ImageRequest
    public String getUri() {
        SparseArray args = new SparseArray();
        args.put(0, 7);
        if (this.handler == null) {
            return "";
        }
        Object obj = this.handler.apply(args);
        if (obj == null) {
            return "";
        }
        return (String) obj;
    }

    // Defaults to false; a non-null reply must be a Boolean.
    @Override // com.lorradex.loader.ImageRequest
    public boolean isCacheable() {
        SparseArray args = new SparseArray();
        args.put(0, 1);
        if (this.handler == null) {
            return false;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return false;
        }
        return ((Boolean) ret).booleanValue();
    }

    // No empty default here: scale type and config come back null when unset.
    @Override // com.lorradex.loader.ImageRequest
    public ImageView.ScaleType getScaleType() {
        SparseArray args = new SparseArray();
        args.put(0, 5);
        if (this.handler == null) {
            return null;
        }
        return (ImageView.ScaleType) this.handler.apply(args);
    }

    @Override // com.lorradex.loader.ImageRequest
    public Bitmap.Config getConfig() {
        SparseArray args = new SparseArray();
        args.put(0, 8);
        if (this.handler == null) {
            return null;
        }
        return (Bitmap.Config) this.handler.apply(args);
    }

    @Override // com.lorradex.loader.ImageRequest
    public String getName() {
        SparseArray args = new SparseArray();
        args.put(0, 2);
        if (this.handler == null) {
            return "";
        }
        Object obj = this.handler.apply(args);
        if (obj == null) {
            return "";
        }
        return (String) obj;
    }

    // Answered by getTargetWidth on the delegate side, with the same 0 default.
    @Override // com.lorradex.loader.ImageRequest
    public int getTargetWidth() {
        SparseArray args = new SparseArray();
        args.put(0, 4);
        if (this.handler == null) {
            return 0;
        }
        Object ret = this.handler.apply(args);
        if (ret == null) {
            return 0;
        }
        return ((Integer) ret).intValue();
    }

    // Assumes a SparseArray with an Integer at key 0; other input throws on the cast. Codes 1 to 8
    // require a delegate, and on a handler-built proxy they throw NullPointerException.
    @Override // java.util.function.Function
    public Object apply(Object obj) {
        SparseArray dat = (SparseArray) obj;
        switch (((Integer) dat.get(0)).intValue()) {
            case -6:
                this.host = dat.get(1);
                // -6 falls through to return null, as do unknown codes.
                break;
            case 1:
                return Boolean.valueOf(this.delegate.isCacheable());
            case 2:
                return this.delegate.getName();
            case 3:
                return Integer.valueOf(this.delegate.getResourceId());
            case 4:
                return Integer.valueOf(this.delegate.getTargetWidth());
            case 5:
                return this.delegate.getScaleType();
            case 6:
                return this.delegate.getKey();
            case 7:
                return this.delegate.getUri();
            case 8:
                return this.delegate.getConfig();
        }
        return null;
    }

    // Equality mirrors the target, so a proxy equals its own handler: handler if set, else
    // delegate, else identity. hashCode uses the same target.
    @Override
    public boolean equals(Object obj) {
        Object func;
        if (obj == null) {
            return false;
        }
        if (this.handler != null) {
            func = this.handler;
        } else {
            if (this.delegate != null) {
                return obj.equals(this.delegate);
            }
            return super.equals(obj);
        }
        return obj.equals(func);
    }

    @Override
    public int hashCode() {
        if (this.handler != null) {
            return this.handler.hashCode();
        }
        if (this.delegate != null) {
            return this.delegate.hashCode();
        }
        return super.hashCode();
    }
}
