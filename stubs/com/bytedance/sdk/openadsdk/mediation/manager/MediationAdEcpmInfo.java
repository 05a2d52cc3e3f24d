package com.bytedance.sdk.openadsdk.mediation.manager;

/** Stand-in for the CSJ ad SDK (com.bytedance.sdk.openadsdk): the winning eCPM of a mediated load, in yuan. */
public final class MediationAdEcpmInfo {
    private final String ecpm;

    public MediationAdEcpmInfo(String ecpm) {
        this.ecpm = ecpm;
    }

    public String getEcpm() {
        return ecpm;
    }
}
