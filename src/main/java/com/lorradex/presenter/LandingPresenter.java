/*
 * Landing-page variant of the reward-ad presenter. It supplies only its own toast wording and
 * inherits everything else.
 */
package com.lorradex.presenter;

import android.content.Context;

import com.lorradex.ad.AdData;

/** The reward ad's landing-page part. */
public class LandingPresenter extends ReportPresenter {
    public LandingPresenter(Context context, AdData material, String adType, int channel) {
        super(context, material, adType, channel);
    }

    @Override
    protected String reportText(String appName) {
        // For appName "Foo" the toast reads "Foo downloaded from the page".
        return appName + " downloaded from the page";
    }
}
