package com.lorradex.reward;

/** Caller-supplied handle on the reward dialog. */
public interface RewardDialogCallback {
    void show();

    void dismiss();
}
