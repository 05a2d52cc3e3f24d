/*
 * Result statuses for opening links in the 75002xx block. The private constructor limits instances
 * to these seven constants, each pairing a numeric code with a message read through getCode and
 * getMessage.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 47})
public final class DeeplinkStatus extends BaseStatus {
    
    public static final DeeplinkStatus SUCCESS = new DeeplinkStatus(7500200, "执行成功");
    // Codes 01 to 03 of this block are not defined here, so failure codes start at 04.
    public static final DeeplinkStatus DEEPLINK_EMPTY = new DeeplinkStatus(7500204, "deeplink链接为空，打开失败");
    public static final DeeplinkStatus DEEPLINK_REJECTED = new DeeplinkStatus(7500205, "deeplink 被拒绝");
    public static final DeeplinkStatus DEEPLINK_OPEN_FAILED = new DeeplinkStatus(7500206, "deeplink 打开失败");
    public static final DeeplinkStatus UNKNOWN_OPEN_MODE = new DeeplinkStatus(7500207, "未知打开方式");
    public static final DeeplinkStatus QUICK_URL_EMPTY = new DeeplinkStatus(7500208, "quick_url为空，打开失败");
    public static final DeeplinkStatus QUICK_APP_OPEN_FAILED = new DeeplinkStatus(7500209, "快应用打开失败");
    
    private DeeplinkStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
