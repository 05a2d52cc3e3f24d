package ads;

import android.app.Activity;

/**
 * Calls showRewardVideo with the last argument true, the only call among these classes that does;
 * the loaders and listeners pass false. The holders are shared, so the call sees whatever they
 * hold when it runs.
 */
public final class RewardTimeoutTask implements Runnable {
    public final G4.r_2 finished;
    public final R4.h_2 callback;
    public final AdMode context;
    public final G4.v_2 adHolder;
    public final G4.v_2 ecpmHolder;
    public final G4.v_2 slotHolder;
    public final G4.v_2 resultHolder;
    public final G4.r_2 timeoutFlag;
    public final G4.r_2 rewardedFlag;
    public final Activity activity;

    public RewardTimeoutTask(AdMode context, G4.r_2 finished, G4.r_2 timeoutFlag, G4.r_2 rewardedFlag, G4.v_2 adHolder, G4.v_2 ecpmHolder, G4.v_2 slotHolder, G4.v_2 resultHolder, R4.h_2 callback, Activity activity) {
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
