/*
 * A no-argument action that passes the flag and the four state holders, in constructor order, to
 * ScanHelpers.resetScanState. Every kind runs the same call, so kind changes nothing in what
 * invoke does.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import java.util.concurrent.atomic.AtomicBoolean;

import app.scan.ScanHelpers;

public final class ResetAction implements Function0 {
    public final int kind;
    public final AtomicBoolean flag;
    public final x0.U_2 onStart;
    public final x0.U_2 onStop;
    public final x0.U_2 onCancel;
    public final x0.U_2 onFinish;

    /**
     * kind comes last in the constructor but is stored first. Any int is accepted, since values
     * other than 0 and 1 take the default branch, which makes the same call.
     */
    public ResetAction(AtomicBoolean flag, x0.U_2 onStart, x0.U_2 onStop, x0.U_2 onCancel, x0.U_2 onFinish, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onCancel = onCancel;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ScanHelpers.resetScanState(this.flag, this.onStart, this.onStop, this.onCancel, this.onFinish);
                return s4.y_2.a;
            case 1:
                ScanHelpers.resetScanState(this.flag, this.onStart, this.onStop, this.onCancel, this.onFinish);
                return s4.y_2.a;
            default:
                ScanHelpers.resetScanState(this.flag, this.onStart, this.onStop, this.onCancel, this.onFinish);
                return s4.y_2.a;
        }
    }
}
