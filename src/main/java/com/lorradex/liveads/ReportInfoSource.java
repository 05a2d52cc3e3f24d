/*
 * Declares report values: app, SDK and OS versions, status, error and result codes, message, ext
 * and ids.
 */
package com.lorradex.liveads;

public interface ReportInfoSource {

    String getAppVersion();

    String getSdkVersion();

    String getOsVersion();

    int getStatusCode();

    String getExt();

    String getReqId();

    String getAdId();

    String getUnionSessionKey();

    int getErrorCode();

    int getResultType();

    String getMessage();

}
