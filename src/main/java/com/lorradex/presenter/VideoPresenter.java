/*
 * Video variant of the reward-ad presenter. It supplies only its own toast wording and inherits
 * everything else.
 */
package com.lorradex.presenter;

import android.content.Context;

import com.lorradex.ad.AdData;

/** The reward ad's video part. */
public class VideoPresenter extends ReportPresenter {
    public VideoPresenter(Context context, AdData material, String adType, int channel) {
        super(context, material, adType, channel);
    }

    @Override
    protected String reportText(String appName) {
        // For appName "Foo" the toast reads "Foo downloaded while watching".
        return appName + " downloaded while watching";
    }
}
