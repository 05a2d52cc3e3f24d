/*
 * A two-argument callback that forwards its captured values to one of two rendering functions.
 * Kind 0, set by the first constructor, calls AppUtils.renderShoppingEntries, and kind 1, set by
 * the second, calls ScanHelpers.QrScanContent. The fields are typed loosely (Object,
 * kotlin.Function) so both constructors can share them, and h casts them back to the types its
 * branch needs. Each branch passes the composer from its first argument, and ignores the second
 * argument except for unboxing it.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import app.scan.ScanHelpers;
import app.util.AppUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class ContentLambda implements F4.e_2 {
    public final int kind;
    public final Object scope;
    public final Function0 onDismiss;
    public final Object content;
    public final Object state;
    public final kotlin.Function onAction;
    public final kotlin.Function onClose;
    public final int flags;

    /**
     * All five Function0 arguments land in the shared fields, and case 0 casts content, state,
     * onAction and onClose back to Function0.
     */
    public ContentLambda(F4.e_2 scope, Function0 onDismiss, Function0 content, Function0 state, Function0 onAction, Function0 onClose, int flags) {
        this.kind = 0;
        this.scope = scope;
        this.onDismiss = onDismiss;
        this.content = content;
        this.state = state;
        this.onAction = onAction;
        this.onClose = onClose;
        this.flags = flags;
    }

    /**
     * The AtomicBoolean and AtomicLong are stored in content and state, and the default branch
     * reads them back under those names.
     */
    public ContentLambda(androidx.lifecycle.t_2 scope, AtomicBoolean content, AtomicLong state, Function1 onAction, Function0 onDismiss, Function1 onClose, int flags) {
        this.kind = 1;
        this.scope = scope;
        this.content = content;
        this.state = state;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object h(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                x0.o_2 composer = (x0.o_2) obj;
                ((Integer) obj2).intValue();
                // flags | 1 sets the lowest bit before x0.d_2.Y is applied, so flags 6 becomes 7
                // and flags 7 stays 7.
                int i = x0.d_2.Y(this.flags | 1);
                AppUtils.renderShoppingEntries((F4.e_2) this.scope, this.onDismiss, (Function0) this.content, (Function0) this.state, (Function0) this.onAction, (Function0) this.onClose, composer, i);
                return s4.y_2.a;
            }
            default: {
                x0.o_2 composer = (x0.o_2) obj;
                ((Integer) obj2).intValue();
                int i = x0.d_2.Y(this.flags | 1);
                ScanHelpers.QrScanContent((androidx.lifecycle.t_2) this.scope, (AtomicBoolean) this.content, (AtomicLong) this.state, (Function1) this.onAction, this.onDismiss, (Function1) this.onClose, composer, i);
                return s4.y_2.a;
            }
        }
    }
}
