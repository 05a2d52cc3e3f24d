/*
 * Runnable that hands the shared refs back to DualAdManager.showRewardVideo when it runs. Unlike
 * the loaders and load callbacks, which call it with false, it passes true as the final argument.
 * It holds no state of its own beyond the Ref objects it shares with the loaders and listeners.
 * What the call sees therefore depends on what they have written by the time it runs.
 */
package ads;

import kotlin.jvm.internal.Ref;
import android.app.Activity;

public final class RewardTimeoutTask implements Runnable {
    public final Ref.BooleanRef finished;
    public final R4.h_2 callback;
    public final AdMode context;
    public final Ref.ObjectRef adHolder;
    public final Ref.ObjectRef ecpmHolder;
    public final Ref.ObjectRef slotHolder;
    public final Ref.ObjectRef resultHolder;
    public final Ref.BooleanRef timeoutFlag;
    public final Ref.BooleanRef rewardedFlag;
    public final Activity activity;

    public RewardTimeoutTask(AdMode context, Ref.BooleanRef finished, Ref.BooleanRef timeoutFlag, Ref.BooleanRef rewardedFlag, Ref.ObjectRef adHolder, Ref.ObjectRef ecpmHolder, Ref.ObjectRef slotHolder, Ref.ObjectRef resultHolder, R4.h_2 callback, Activity activity) {
        this.finished = finished;
        this.callback = callback;
        this.context = context;
        this.adHolder = adHolder;
        this.ecpmHolder = ecpmHolder;
        this.slotHolder = slotHolder;
        this.resultHolder = resultHolder;
        this.timeoutFlag = timeoutFlag;
        this.rewardedFlag = rewardedFlag;
        this.activity = activity;
    }

    @Override
    public void run() {
        DualAdManager.showRewardVideo(this.finished, this.callback, this.context, this.adHolder, this.ecpmHolder, this.slotHolder, this.resultHolder, this.timeoutFlag, this.rewardedFlag, this.activity, true);
    }
}
