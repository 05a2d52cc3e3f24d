/*
 * Common result statuses in the 75003xx block, with success ending in 00. The private constructor
 * means only these two constants ever exist.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 58})
public final class CommonStatus extends BaseStatus {
    
    public static final CommonStatus SUCCESS = new CommonStatus(7500300, "执行成功");
    public static final CommonStatus INVALID_PARAM = new CommonStatus(7500301, "入参不符合预期");
    
    private CommonStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
