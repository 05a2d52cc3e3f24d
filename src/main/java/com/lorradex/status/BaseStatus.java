/*
 * Holds the code and message pair that every status subclass fills in its private constructor and
 * that callers read back.
 */
package com.lorradex.status;

import com.lorradex.annotation.Metadata;

@Metadata(value = {0, 1, 1214, 36})
public abstract class BaseStatus {
    public int code;
    public String message;
    
    public int getCode() {
        return code;
    }
    
    public String getMessage() {
        return message;
    }
}
