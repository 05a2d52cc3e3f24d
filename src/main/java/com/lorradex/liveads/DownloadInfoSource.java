/*
 * Declares what a download flow reads from a download click: deep-link and sub-convert models,
 * download config and type, ids, and validity and mode flags. DownloadClickInfo implements it.
 */
package com.lorradex.liveads;

import com.lorradex.ad.BulletinClickHandler;
import com.lorradex.ad.DeepLinkModel;
import com.lorradex.ad.DeepLinkParams;
import com.lorradex.ad.DownloadConf;

public interface DownloadInfoSource {

    boolean isDoubleDeeplink();

    boolean isValid();

    DeepLinkParams getDeepLinkParams();

    int getLiveInteractionType();

    DownloadConf getDownloadConf();

    int getDownloadType();

    String getReqId();

    String getAdId();

    DeepLinkModel getDeepLinkModel();

    BulletinClickHandler getSubConvertModel();

    boolean isWebMeta();
}
