/*
 * A single Function0 whose invoke branches on kind. Kind 0 wraps the payload bulletin in a
 * BulletinSelected event for the view model. Kind 1 writes the target string into the payload
 * state. Kind 2 passes the payload product to the target callback. Any other kind treats payload
 * and target as n_2 and r_2 and calls r_2.a in a loop. The second constructor fixes kind at 3 for
 * that last branch.
 */
package app.shop.ui2;

import app.checkin.BulletinSelected;
import app.checkin.MainViewModel;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import p5.n_2;
import p5.r_2;
import j5.b_2;

import java.io.IOException;

/**
 * Action chosen by kind: open a bulletin, set a text state, pass a product to a
 * callback, or (kind 3) run the HTTP/2 frame reading loop of a connection.
 */
public final class DispatchTask implements Function0 {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * invoke casts target and payload without checks, so their types must match the kind; a
     * mismatch throws ClassCastException.
     */
    public DispatchTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public DispatchTask(n_2 connection, r_2 okhttpFactory) {
        this.kind = 3;
        payload = connection;
        target = okhttpFactory;
    }

    @Override
    public final Object invoke() {
        int switchZero = kind;
        if (switchZero == 0) {
            BulletinSelected event = new BulletinSelected((BulletinEntry) payload);
            ((MainViewModel) target).handleEvent(event);
            return Unit.INSTANCE;
        } else if (switchZero == 1) {
            ((x0.U_2) payload).setValue((String) target);
            return Unit.INSTANCE;
        } else if (switchZero == 2) {
            ((Function1) target).invoke((ShopProduct) payload);
            return Unit.INSTANCE;
        } else {
            n_2 connection = (n_2) payload;
            r_2 okhttpFactory = (r_2) target;
            // Every exit calls connection.a with its own codes and then b_2.d(okhttpFactory). A
            // normal end passes (1, 9). An IOException passes (2, 2) with the exception and
            // returns Unit. Any other throwable passes (3, 3) and is rethrown.
            try {
                // The first call passes true. If it returns false, the preface IOException is
                // thrown and handled by the IOException branch below.
                if (!okhttpFactory.a(true, this)) {
                    throw new IOException("Required SETTINGS preface not received");
                }
                // Later calls pass false, and the empty body repeats until one of them returns
                // false.
                do {
                } while (okhttpFactory.a(false, this));
            } catch (IOException e) {
                connection.a(2, 2, e);
                b_2.d(okhttpFactory);
                return Unit.INSTANCE;
            } catch (Throwable th) {
                connection.a(3, 3, null);
                b_2.d(okhttpFactory);
                throw th;
            }
            connection.a(1, 9, null);
            b_2.d(okhttpFactory);
            return Unit.INSTANCE;
        }
    }
}
