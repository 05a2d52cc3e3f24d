package com.lorradex.callback;

import java.util.Map;

/** Caller-supplied receiver of a DSL action's outcome. */
public interface ActionCallback {
    void onSuccess(Map<String, Object> outputs);

    void onFailure(Map<String, Object> outputs, Throwable error);
}
