/*
 * Matches a timer action when its optional "name" and "state" parameters agree with the context.
 * "name" is checked only when it is non-null, but "state" is checked whenever the key is present,
 * so a "state" configured as null demands a null or absent context state.
 */
package com.lorradex.trigger;

import java.util.Collections;
import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 59})
public class TimerStateTrigger implements com.lorradex.trigger.Trigger {
    
    public TimerStateTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "timerState";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        Map<String, Object> params = action.getParams();
        if (context == null) {
            // Treating a null context as empty lets the lookups below run without separate null
            // checks.
            context = Collections.emptyMap();
        }
        if (params != null && !params.isEmpty()) {
            Object name = params.get("name");
            // A null "name" param counts as unset, so it does not restrict the match.
            if (name != null && !sameValue(name, context.get("name"))) {
                return false;
            }
            if (params.containsKey("state") && !sameValue(params.get("state"), context.get("state"))) {
                return false;
            }
        }
        return true;
    }
    
    // String-form equality: 3 matches "3", and two nulls match.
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
