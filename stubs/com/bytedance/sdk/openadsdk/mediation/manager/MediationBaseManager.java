package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): the mediation facts of a loaded ad. */
public final class MediationBaseManager {
    private final MediationAdEcpmInfo best;

    public MediationBaseManager(MediationAdEcpmInfo best) {
        this.best = best;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return best;
    }
}
