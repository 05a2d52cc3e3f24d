/*
 * Holds the data behind an ad click and serves it through AdClickSource and ExtraParamsProvider.
 * Each public field carries a key and a source label, and apart from setLiveSdkStatus the class
 * never assigns them, so they must be filled before the getters are read. The model getters build
 * an object from a raw JSON or string field on first use and cache it in a public field. Once a
 * model is cached, later changes to its raw field or to the values copied into it are not seen.
 */
package com.lorradex.liveads;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.lorradex.ad.BulletinClickHandler;
import com.lorradex.ad.CouponModel;
import com.lorradex.ad.DeepLinkModel;
import com.lorradex.ad.LiveInfoModel;
import com.lorradex.ad.SaasInfoModel;
import com.lorradex.ad.SaasMaterialModel;
import com.lorradex.annotation.Metadata;
import com.lorradex.binding.FieldMarker;
import com.lorradex.binding.FieldMarkerInfo;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Metadata(version = {0, 1, 201, 54})
@FieldMarker
public class AdClickInfo implements ExtraParamsProvider, AdClickSource {

    @FieldMarkerInfo(key = "context", source = "CONTEXT")
    public android.content.Context context;
    @FieldMarkerInfo(key = "view", source = "CONTEXT")
    public android.view.View view;
    @FieldMarkerInfo(key = "live_sdk_status_while_first_click", source = "DATA_SOURCE")
    public int liveSdkStatusWhileFirstClick;
    @FieldMarkerInfo(key = "ext", source = "DATA_SOURCE")
    public String ext;
    // Reads -1 until assigned, so a value that was never set can be told apart from 0.
    @FieldMarkerInfo(key = "live_saas_interaction_type", source = "CONTEXT")
    public int liveSaasInteractionType = -1;

    @FieldMarkerInfo(key = "live_type", source = "DSL")
    public int liveType;
    @FieldMarkerInfo(key = "live_params", source = "DSL")
    public String liveParams;
    @FieldMarkerInfo(key = "link_url", source = "DSL")
    public String linkUrl;
    @FieldMarkerInfo(key = "ec_schema", source = "DSL")
    public String ecSchema;
    @FieldMarkerInfo(key = "room_id", source = "DSL")
    public String roomId;
    @FieldMarkerInfo(key = "live_info", source = "DATA_SOURCE")
    public JSONObject liveInfo;
    @FieldMarkerInfo(key = "reward_live", source = "DATA_SOURCE")
    public JSONObject rewardLive;
    @FieldMarkerInfo(key = "deep_link", source = "DATA_SOURCE")
    public JSONObject deepLink;
    @FieldMarkerInfo(key = "coupon", source = "DATA_SOURCE")
    public JSONObject coupon;
    @FieldMarkerInfo(key = "saas_info", source = "DATA_SOURCE")
    public JSONObject saasInfo;

    @FieldMarkerInfo(key = "toast", source = "DSL")
    public String toast;
    @FieldMarkerInfo(key = "coupon_scene", source = "DSL")
    public int couponScene;
    @FieldMarkerInfo(key = "has_coupon", source = "DSL")
    public boolean hasCoupon;
    @FieldMarkerInfo(key = "amount", source = "DSL")
    public int amount;
    @FieldMarkerInfo(key = "saas_on_click_material", source = "DATA_SOURCE")
    public JSONObject saasOnClickMaterial;
    @FieldMarkerInfo(key = "dynamic_configs", source = "DATA_SOURCE")
    public String dynamicConfigs;
    @FieldMarkerInfo(key = "handle_chain_data", source = "CONTEXT")
    public Map<String, Object> handleChainData;
    @FieldMarkerInfo(key = "event_tag", source = "CONTEXT")
    public String eventTag;
    @FieldMarkerInfo(key = "dpa_tag", source = "CONTEXT")
    public String dpaTag;
    @FieldMarkerInfo(key = "ad_id",source = "DATA_SOURCE")
    public String adId;
    @FieldMarkerInfo(key = "sub_convert_link", source = "DATA_SOURCE")
    public JSONObject subConvertLink;
    @FieldMarkerInfo(key = "req_id", source = "DATA_SOURCE")
    public String reqId;
    @FieldMarkerInfo(key = "union_session_key", source = "DATA_SOURCE")
    public String unionSessionKey;

    // These caches are filled by the matching getters. Because they are public, assigning one
    // directly makes its getter return that object without parsing anything.
    public DeepLinkModel deepLinkInfo;
    public BulletinClickHandler subConvertModel;
    public CouponModel couponInfo;
    public SaasMaterialModel saasMaterialModel;
    public LiveInfoModel liveInfoModel;
    public SaasInfoModel saasInfoModel;
    public JSONObject extJson;

    @Override
    public Map<String, String> getExtraParams() {
        // Returns a new empty mutable map on each call, so a caller can add entries without
        // affecting other callers.
        return new HashMap<>();
    }

    // This is the only method that writes a tagged field; it overwrites any earlier status.
    public void setLiveSdkStatus(int status) {
        liveSdkStatusWhileFirstClick = status;
    }

    @Override
    public String getEcSchema() {
        return ecSchema;
    }

    @Override
    public boolean hasRewardLive() {
        return rewardLive != null;
    }

    @Override
    public String getRoomId() {
        return roomId;
    }

    @Override
    public SaasMaterialModel getSaasMaterialInfo() {
        // Returns null while saasOnClickMaterial is null. After the first parse, the cached model
        // is returned even if the raw JSON is replaced.
        if (saasOnClickMaterial != null && saasMaterialModel == null) {
            saasMaterialModel = SaasMaterialModel.fromJson(saasOnClickMaterial);
        }
        return saasMaterialModel;
    }

    @Override
    public int getLiveType() {
        return liveType;
    }

    @Override
    public String getExt() {
        return ext;
    }

    public Context getContext() {
        return context;
    }

    public int getLiveSaasInteractionType() {
        return liveSaasInteractionType;
    }

    @Override
    public String getReqId() {
        return reqId;
    }

    @Override
    public String getDynamicConfigs() {
        return dynamicConfigs;
    }

    @Override
    public CouponModel getCouponInfo() {
        // The model is built only once. toast, couponScene, hasCoupon and amount are copied in at
        // that moment, so setting those fields after the first call has no effect on the returned
        // coupon.
        if (coupon != null && couponInfo == null) {
            couponInfo = CouponModel.fromJson(coupon);
            couponInfo.setToast(toast);
            couponInfo.setCouponScene(couponScene);
            couponInfo.setHasCoupon(hasCoupon);
            // The int is widened to long, so a value such as 500 becomes 500L with no loss.
            couponInfo.setAmount((long) amount);
        }
        return couponInfo;
    }

    @Override
    public String getLiveParams() {
        return liveParams;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public String getUnionSessionKey() {
        return unionSessionKey;
    }

    @Override
    public JSONObject getExtJson() {
        // If the text is not valid JSON, extJson stays null. Every later call then parses again
        // and returns null again.
        if (ext != null && extJson == null) {
            try {
                extJson = new JSONObject(ext);
            } catch (JSONException e) {
                // ignore
            }
        }
        return extJson;
    }

    public View getView() {
        return view;
    }

    public Map<String, Object> getHandleChainData() {
        return handleChainData;
    }

    @Override
    public LiveInfoModel getLiveInfo() {
        if (liveInfo != null && liveInfoModel == null) {
            liveInfoModel = LiveInfoModel.fromJson(liveInfo);
        }
        return liveInfoModel;
    }

    public String getDpaTag() {
        return dpaTag;
    }

    public String getEventTag() {
        return eventTag;
    }

    @Override
    public SaasInfoModel getSaasInfo() {
        if (saasInfoModel == null && saasInfo != null) {
            saasInfoModel = SaasInfoModel.fromJson(saasInfo);
        }
        return saasInfoModel;
    }

    @Override
    public DeepLinkModel getDeepLinkInfo() {
        // Built even when deepLink is null, so this getter never returns null. linkUrl replaces
        // the model's link only when it is non-empty; for example, an empty string leaves the link
        // taken from the deep_link JSON.
        if (deepLinkInfo == null) {
            deepLinkInfo = new DeepLinkModel(deepLink);
            if (!TextUtils.isEmpty(linkUrl)) {
                deepLinkInfo.setLinkUrl(linkUrl);
            }
        }
        return deepLinkInfo;
    }

    @Override
    public BulletinClickHandler getSubConvertInfo() {
        // Returns null while subConvertLink is null. Unlike DownloadClickInfo, no handler is built
        // from a null link.
        if (subConvertModel == null && subConvertLink != null) {
            subConvertModel = new BulletinClickHandler(subConvertLink, false);
        }
        return subConvertModel;
    }

    public int getLiveSdkStatusWhileFirstClick() {
        return liveSdkStatusWhileFirstClick;
    }
}
