/*
 * Declares the click parameters a download flow can read: download and config settings, channel,
 * request and ad ids, launch parameters, package info, ext data and two status flags.
 */
package com.lorradex.liveads;

import com.lorradex.ad.AppPackageInfo;
import com.lorradex.ad.ConfigInfo;
import com.lorradex.ad.DownloadConf;

import org.json.JSONObject;

public interface ClickParamsSource {

    DownloadConf getDownloadConf();

    ConfigInfo getConfigInfo();

    String getChannel();

    String getReqId();

    String getAdId();

    String getLaunchParams();

    AppPackageInfo getPackageInfo();

    JSONObject getExtJson();

    boolean isAutoOpen();

    boolean isDownloadFinished();

    String getExt();
}
