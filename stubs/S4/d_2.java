package S4;

import android.os.Handler;

/**
 * Stand-in for kotlinx-coroutines-android's HandlerContext under its R8 name, as the code uses it:
 * c is its handler (a posted task is removed from it when its coroutine is cancelled).
 */
public final class d_2 {
    public final Handler c;

    public d_2(Handler handler) {
        this.c = handler;
    }
}
