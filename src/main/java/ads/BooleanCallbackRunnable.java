/*
 * Posts a fixed Boolean to a Kotlin callback, chosen by kind. Kinds 2 and 4 pass TRUE, and every
 * other kind passes FALSE, including any value outside 0 to 4.
 */
package ads;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRunnable implements Runnable {
    public final int kind;
    public final Function1 callback;

    public BooleanCallbackRunnable(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // CsjInitCallback posts kinds 2 and 3, and GdtStartListener posts kinds 4 and 5. Kind 5
        // has no case of its own, so it falls to default.
        switch (kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 1:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 2:
                this.callback.invoke(Boolean.TRUE);
                return;
            case 3:
                this.callback.invoke(Boolean.FALSE);
                return;
            case 4:
                this.callback.invoke(Boolean.TRUE);
                return;
            default:
                this.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
