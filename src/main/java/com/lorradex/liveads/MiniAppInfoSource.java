/*
 * Declares the mini-app details, ext string and target URL that LandingPageInfo exposes.
 */
package com.lorradex.liveads;

import com.lorradex.ad.MiniAppInfo;

public interface MiniAppInfoSource {

    MiniAppInfo getMiniAppInfo();

    String getExt();

    String getTargetUrl();
}
