/*
 * Matches a state-change action by comparing its "key" parameter with the context's "key" entry;
 * an action without a "key" param matches anything, and a null action matches nothing.
 */
package com.lorradex.trigger;

import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 178})
public class StateChangeTrigger implements com.lorradex.trigger.Trigger {
    
    public StateChangeTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "stateChange";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        Map<String, Object> params = action.getParams();
        // Params need not be non-empty here, and a "key" configured as null matches a null or
        // missing context value.
        if (params != null && params.containsKey("key")) {
            Object expected = params.get("key");
            Object actual;
            if (context == null) {
                actual = null;
            } else {
                actual = context.get("key");
            }
            if (expected == actual) {
                return true;
            }
            // Compared by string form, so 5 and "5" match.
            return expected != null && actual != null && String.valueOf(expected).equals(String.valueOf(actual));
        }
        return true;
    }
}
