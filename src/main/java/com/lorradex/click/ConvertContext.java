/*
 * Tries three ways to convert a landing-page click in fixed order, deep link, download adapter,
 * fallback url, and stops at the first that starts; callers fill the adapter, tag, PipController
 * and click-button flag through setters before calling convert. On success it writes the outcome
 * into the given outputs map and notifies the PipController.
 */
package com.lorradex.click;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.lorradex.ad.AdData;
import com.lorradex.ad.DeepLinkData;
import com.lorradex.download3.ITTInnerDownloadAdapter;
import com.lorradex.pip.PipController;

import java.util.Map;

/**
 * A landing-page conversion: opens the deep link when an app takes it, else downloads the ad's
 * app through the download adapter, else opens the fallback url as a web page.
 */
public class ConvertContext {
    private final AppConvertInfo appConvertInfo;
    private final AdData material;
    private final String eventTag;
    private final DeepLinkData deepLinkData;
    private final Context context;
    private final Map<String, Object> outputs;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private boolean convertFromDownloader;
    private boolean convertFromLandingPage;
    /**
     * Null skips the download step.
     */
    private ITTInnerDownloadAdapter downloadAdapter;
    private String convertTag;
    private PipController pipController;
    private boolean clickButton;

    public ConvertContext(AppConvertInfo appConvertInfo, AdData material, String eventTag, DeepLinkData deepLinkData,
                          Context context, Map<String, Object> outputs, boolean firstFlag, boolean secondFlag) {
        this.appConvertInfo = appConvertInfo;
        this.material = material;
        this.eventTag = eventTag;
        this.deepLinkData = deepLinkData;
        this.context = context;
        this.outputs = outputs;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }

    public void setConvertFromDownloader(boolean convertFromDownloader) {
        this.convertFromDownloader = convertFromDownloader;
    }

    public void setConvertFromLandingPage(boolean convertFromLandingPage) {
        this.convertFromLandingPage = convertFromLandingPage;
    }

    public void setDownloadAdapter(ITTInnerDownloadAdapter downloadAdapter) {
        this.downloadAdapter = downloadAdapter;
    }

    public void setConvertTag(String convertTag) {
        this.convertTag = convertTag;
    }

    public void setPipController(PipController pipController) {
        this.pipController = pipController;
    }

    public void setClickButton(boolean clickButton) {
        this.clickButton = clickButton;
    }

    /** Runs the conversion and puts its kind under "convert_type"; false when nothing could open. */
    public boolean convert(Map<String, Object> outputs) {
        // Null means no way has started yet; each later step runs only while it is still null, so
        // at most one way fires.
        String type = null;
        // deepLinkData and context must be non-null here, as convert reads both without checks.
        String openUrl = deepLinkData.getOpenUrl();
        if (!TextUtils.isEmpty(openUrl)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(openUrl));
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // Android throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            // With no app to take the link, startActivity would throw ActivityNotFoundException,
            // so the deep link is skipped and the download step gets its turn.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
                type = "deep_link";
            }
        }
        // The adapter downloads the material's url, so that url decides.
        if (type == null && downloadAdapter != null && material != null && !TextUtils.isEmpty(material.getUrl())) {
            // The click-button flag goes to the adapter both as a setting and as the handleAdClick
            // argument.
            downloadAdapter.setClickViewIsButton(clickButton);
            downloadAdapter.handleAdClick(material, clickButton);
            type = "download";
        }
        // Last resort, tried only when neither earlier step started.
        if (type == null && !TextUtils.isEmpty(deepLinkData.getFallbackUrl())) {
            TTDelegateActivity.lw(context, deepLinkData.getFallbackUrl(), null);
            type = "landing_page";
        }
        if (type == null) {
            // Nothing is written to outputs and the PipController is not told.
            return false;
        }
        // Written into the map passed to convert; for example a deep link that resolves gives
        // "convert_type" = "deep_link".
        outputs.put("convert_type", type);
        if (convertTag != null) {
            outputs.put("convert_tag", convertTag);
        }
        if (pipController != null) {
            pipController.onConvert();
        }
        return true;
    }
}
