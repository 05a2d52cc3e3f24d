/*
 * Declares the read view of an ad click that AdClickInfo implements: identifiers, raw strings, and
 * models derived from the click's JSON data. In AdClickInfo, most model getters return null when
 * their source data is absent, while getDeepLinkInfo always returns an object.
 */
package com.lorradex.liveads;

import com.lorradex.ad.SaasInfoModel;
import com.lorradex.ad.DeepLinkModel;
import com.lorradex.ad.BulletinClickHandler;
import com.lorradex.ad.LiveInfoModel;
import com.lorradex.ad.SaasMaterialModel;
import com.lorradex.ad.CouponModel;

import org.json.JSONObject;

public interface AdClickSource {

    String getEcSchema();

    boolean hasRewardLive();

    String getRoomId();

    SaasMaterialModel getSaasMaterialInfo();

    int getLiveType();

    String getExt();

    String getReqId();

    String getDynamicConfigs();

    CouponModel getCouponInfo();

    String getLiveParams();

    String getAdId();

    String getUnionSessionKey();

    JSONObject getExtJson();

    LiveInfoModel getLiveInfo();

    SaasInfoModel getSaasInfo();

    DeepLinkModel getDeepLinkInfo();

    BulletinClickHandler getSubConvertInfo();
}
