/*
 * Fixed API result statuses in the 75006xx code block, with success ending in 00. The private
 * constructor keeps these two constants the only instances.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 202})
public final class ApiStatus extends BaseStatus {
    
    public static final ApiStatus SUCCESS = new ApiStatus(7500600, "执行成功");
    public static final ApiStatus INVALID_PARAM = new ApiStatus(7500601, "入参不符合预期");
    
    private ApiStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
