package com.lorradex.action;

import com.lorradex.callback.ActionCallback;

import java.util.Map;

/** A DSL click action: does what its injected fields ask and reports to the callback. */
public interface ActionHandler {
    boolean handle(Map<String, Object> mappedInput, Map<String, Object> outputs, ActionCallback callback);
}
