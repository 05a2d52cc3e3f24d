/*
 * Matches a Lottie animation action when the context's "id" equals the animation the action
 * targets and, if configured, the "state" also agrees. Unlike most triggers here, an action with
 * null or empty params never matches, since it names no animation to watch.
 */
package com.lorradex.trigger;

import java.util.Collections;
import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 72})
public class LottieStateTrigger implements com.lorradex.trigger.Trigger {
    
    public LottieStateTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "Lottie://state";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        Map<String, Object> params = action.getParams();
        if (params != null && !params.isEmpty()) {
            // 未配置 "id" 时以 "name" 代替，但始终与上下文中的 "id" 比较
            Object id = params.get("id");
            if (id == null) {
                id = params.get("name");
            }
            Object state = params.get("state");
            // With neither "id" nor "name" configured nothing identifies the animation, so the
            // action fails whatever the context holds.
            if (id == null) {
                return false;
            }
            if (context == null) {
                context = Collections.emptyMap();
            }
            if (!sameValue(id, context.get("id"))) {
                return false;
            }
            // A missing "state" param lets any state of that animation fire; for example, params
            // {"name": "intro"} match context {"id": "intro", "state": "end"}.
            return state == null || sameValue(state, context.get("state"));
        }
        return false;
    }
    
    // String-form equality, so numeric ids match their text form.
    private static boolean sameValue(Object expected, Object actual) {
        if (expected == actual) {
            return true;
        }
        if (expected != null && actual != null) {
            return String.valueOf(expected).equals(String.valueOf(actual));
        }
        return false;
    }
}
