/*
 * Holds the data behind a download click and exposes it through DownloadInfoSource and
 * ExtraParamsProvider. The public fields carry a key and a source label and are never assigned
 * inside the class. The getters derive flags from integers, validity from the reward_live JSON,
 * and lazily build cached models for the deep link, the sub-convert link, the deep-link params and
 * the download config. Once a model is cached, later changes to its raw field are not seen.
 */
package com.lorradex.liveads;

import android.content.Context;

import com.lorradex.ad.BulletinClickHandler;
import com.lorradex.ad.DeepLinkModel;
import com.lorradex.ad.DeepLinkParams;
import com.lorradex.ad.DownloadConf;
import com.lorradex.annotation.Metadata;
import com.lorradex.download3.ITTInnerDownloadAdapter;
import com.lorradex.util.AppInfoParser;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@Metadata(version = {0, 1, 201, 202})
@FieldMarker
public class DownloadClickInfo implements ExtraParamsProvider, DownloadInfoSource {

    @FieldMarkerInfo(key = "type", source = "DSL")
    public int type;
    @FieldMarkerInfo(key = "download_adapter", source = "CONTEXT")
    public com.lorradex.download3.ITTInnerDownloadAdapter downloadAdapter;
    @FieldMarkerInfo(key = "context", source = "CONTEXT")
    public android.content.Context context;
    @FieldMarkerInfo(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    // Reads -1 until assigned, so an absent download_conf.download_type can be told apart from 0.
    @FieldMarkerInfo(key = "download_conf.download_type", source = "DATA_SOURCE")
    public int downloadType = -1;
    @FieldMarkerInfo(key = "live_interaction_type", source = "DATA_SOURCE")
    public int liveInteractionType;
    @FieldMarkerInfo(key = "url", source = "DSL")
    public String url;
    @FieldMarkerInfo(key = "app", source = "DATA_SOURCE")
    public JSONObject appInfo;
    @FieldMarkerInfo(key = "deep_link", source = "DATA_SOURCE")
    public JSONObject deepLink;
    @FieldMarkerInfo(key = "sub_convert_link", source = "DATA_SOURCE")
    public JSONObject subConvertLink;
    @FieldMarkerInfo(key = "ad_id", source = "DATA_SOURCE")
    public String adId;
    @FieldMarkerInfo(key = "req_id", source = "DATA_SOURCE")
    public String reqId;
    @FieldMarkerInfo(key = "if_double_deeplink", source = "DATA_SOURCE")
    public int ifDoubleDeeplink;
    @FieldMarkerInfo(key = "reward_live", source = "DATA_SOURCE")
    public JSONObject rewardLive;
    @FieldMarkerInfo(key = "reward_live_deep_link_params", source = "DATA_SOURCE")
    public JSONObject rewardLiveDeepLinkParams;
    @FieldMarkerInfo(key = "is_web_meta", source = "DATA_SOURCE")
    public boolean webMeta;
    // Declared volatile, so a write on one thread is visible to isClickButton reads on another
    // thread.
    @FieldMarkerInfo(key = "is_click_button", source = "CONTEXT")
    public volatile boolean clickButton;
    @FieldMarkerInfo(key = "convert_from_downloader", source = "CONTEXT")
    public boolean convertFromDownloader;
    @FieldMarkerInfo(key = "convert_from_landing_page", source = "CONTEXT")
    public boolean convertFromLandingPage;
    @FieldMarkerInfo(key = "convert_tag", source = "CONTEXT")
    public String convertTag;

    // These caches are filled by the matching getters. They are public, so assigning one makes its
    // getter return that object directly.
    public DeepLinkParams deepLinkParams;
    public DeepLinkModel deepLinkModel;
    public BulletinClickHandler subConvertModel;
    public DownloadConf downloadConf;

    @Override
    public boolean isDoubleDeeplink() {
        // Only the exact value 1 counts as true; 0, 2 or -1 all return false.
        return ifDoubleDeeplink == 1;
    }

    @Override
    public boolean isValid() {
        // Returns false when rewardLive is null or has no isValid entry. It returns true only when
        // that entry reads as true.
        return getRewardLive() != null && getRewardLive().optBoolean("isValid", false);
    }

    @Override
    public DeepLinkParams getDeepLinkParams() {
        // Stays null while the reward-live deep-link params are absent. Each such call checks
        // again, so params set later are still picked up.
        if (deepLinkParams == null && getRewardLiveDeepLinkParams() != null) {
            deepLinkParams = new DeepLinkParams(getRewardLiveDeepLinkParams());
        }
        return deepLinkParams;
    }

    @Override
    public int getLiveInteractionType() {
        return liveInteractionType;
    }

    @Override
    public DownloadConf getDownloadConf() {
        if (downloadConf == null) {
            // The result is cached only when it is non-null. If the parser returns null, the next
            // call parses appInfo again.
            downloadConf = AppInfoParser.parseDownloadConf(appInfo);
        }
        return downloadConf;
    }

    @Override
    public Map<String, String> getExtraParams() {
        // Returns a new empty mutable map on each call.
        return new HashMap<>();
    }

    public int getType() {
        return type;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getDownloadType() {
        return downloadType;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    public JSONObject getRewardLive() {
        return rewardLive;
    }

    public String getConvertTag() {
        return convertTag;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    public boolean isClickButton() {
        return clickButton;
    }

    public boolean isConvertFromDownloader() {
        return convertFromDownloader;
    }

    public String getEventTag() {
        return eventTag;
    }

    public boolean isConvertFromLandingPage() {
        return convertFromLandingPage;
    }

    public ITTInnerDownloadAdapter getDownloadAdapter() {
        return downloadAdapter;
    }

    public String getUrl() {
        return url;
    }

    public JSONObject getRewardLiveDeepLinkParams() {
        return rewardLiveDeepLinkParams;
    }

    @Override
    public DeepLinkModel getDeepLinkModel() {
        if (deepLinkModel == null) {
            // Built even when deepLink is null, so this getter never returns null.
            deepLinkModel = new DeepLinkModel(deepLink);
        }
        return deepLinkModel;
    }

    @Override
    public BulletinClickHandler getSubConvertModel() {
        if (subConvertModel == null) {
            // Unlike AdClickInfo.getSubConvertInfo, a handler is built even when subConvertLink is
            // null, so this never returns null.
            subConvertModel = new BulletinClickHandler(subConvertLink, false);
        }
        return subConvertModel;
    }

    @Override
    public boolean isWebMeta() {
        return webMeta;
    }
}
