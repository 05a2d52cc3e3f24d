/*
 * Kind 0 ignores its argument and removes its RewardTimeoutTask from the main handler, so a
 * pending timeout does not run. Kind 1 writes its Boolean argument into field c of target. It does
 * nothing while target is null, which is how the no-argument constructor leaves it.
 */
package ads;

import kotlin.jvm.functions.Function1;
import s4.y_2;

public final class TimeoutCanceller implements Function1 {
    public final int kind;
    public Object target;

    public TimeoutCanceller(RewardTimeoutTask callback) {
        this.kind = 0;
        this.target = callback;
    }

    public TimeoutCanceller() {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0: {
                DualAdManager.mainHandler.removeCallbacks((RewardTimeoutTask) this.target);
                return y_2.a;
            }
            default: {
                boolean enabled = (Boolean) arg;
                c1.u_2 holder = (c1.u_2) this.target;
                if (holder != null) {
                    holder.c = enabled;
                }
                return y_2.a;
            }
        }
    }
}
