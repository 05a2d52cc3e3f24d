/*
 * Value holder for a failed load: an int code, a message and the throwable behind it, set by the
 * constructor and read through getters. The fields are public, so callers can also change them
 * directly.
 */
package com.lorradex.image2;

import com.lorradex.annotation.ClassTag;

@ClassTag(value = {0, 1, 130, 36})
public class LoadFailure {
    public int code;
    public Throwable cause;
    public String message;

    public LoadFailure(int code, String message, Throwable cause) {
        this.code = code;
        this.message = message;
        this.cause = cause;
    }

    public int getCode() {
        return this.code;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public String getMessage() {
        return this.message;
    }
}
