/*
 * Task result statuses in the 75005xx block. The private constructor restricts instances to the
 * success and invalid-parameter constants.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 54})
public final class TaskStatus extends BaseStatus {
    
    public static final TaskStatus SUCCESS = new TaskStatus(7500500, "执行成功");
    public static final TaskStatus INVALID_PARAM = new TaskStatus(7500501, "入参不符合预期");
    
    private TaskStatus(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
