/*
 * Wraps a no-argument Kotlin callback as a Runnable for posting to a Handler. Every kind, unknown
 * ones included, invokes action exactly once, so kind does not change behaviour.
 */
package ads;

import kotlin.jvm.functions.Function0;

public final class NullaryCallbackRunnable implements Runnable {
    public final Function0 action;
    public final int kind;

    public NullaryCallbackRunnable(Function0 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.action.invoke();
                return;
            case 1:
                this.action.invoke();
                return;
            default:
                this.action.invoke();
                return;
        }
    }
}
