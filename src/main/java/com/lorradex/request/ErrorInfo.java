/*
 * Builds an error code and message, filling in defaults when either is missing.
 */
package com.lorradex.request;

import com.lorradex.error.ErrorMessages;
import com.lorradex.annotation.Metadata;

@Metadata(data = {0, 1, 402, 58})
public final class ErrorInfo {
    public final int code;
    public final String message;

    // Code 0 becomes 601. A blank text is replaced by the throwable's message, and if it is still
    // blank, by the table message for the code.
    public static ErrorInfo create(int i, String str, Throwable th) {
        if (i == 0) {
            i = 601;
        }
        if (th != null && isBlank(str)) {
            str = th.getMessage();
        }
        if (isBlank(str)) {
            str = ErrorMessages.getMessage(i);
        }
        return new ErrorInfo(i, str);
    }

    // Unlike TextUtils.isEmpty, this uses no Android classes.
    private static boolean isBlank(String str) {
        return str == null || str.length() == 0;
    }

    private ErrorInfo(int i, String str) {
        this.code = i;
        this.message = str;
    }
}
