/*
 * Matches an action against an animation-state context by requiring every configured parameter to
 * appear in the context with an equal value. Null or empty params match any context, and a null
 * action never matches.
 */
package com.lorradex.trigger;

import java.util.Collections;
import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 58})
public class AnimateStateTrigger implements com.lorradex.trigger.Trigger {
    
    public AnimateStateTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "animateState";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        Map<String, Object> params = action.getParams();
        if (params != null && !params.isEmpty()) {
            if (context == null) {
                // With a null context replaced by an empty map, non-empty params fail at the first
                // key instead of throwing.
                context = Collections.emptyMap();
            }
            // 每个配置项都必须出现在上下文中且取值一致
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                String key = entry.getKey();
                // The key is checked separately so that a param configured as null still fails
                // when the context lacks the key, even though get would return null for both.
                if (!context.containsKey(key)) {
                    return false;
                }
                if (!sameValue(entry.getValue(), context.get(key))) {
                    return false;
                }
            }
        }
        return true;
    }
    
    // Equality by string form, so a param {"speed": 2} matches a context value of "2".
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
