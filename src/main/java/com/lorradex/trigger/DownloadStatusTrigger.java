/*
 * Decides whether an action fires for a download status event by comparing the action's "state"
 * parameter with the context's "state" entry. An action whose params lack a "state" key matches
 * any context, and a null action never matches.
 */
package com.lorradex.trigger;

import java.util.Collections;
import java.util.Map;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 47})
public class DownloadStatusTrigger implements com.lorradex.trigger.Trigger {
    
    public DownloadStatusTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "downloadStatus";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        if (action == null) {
            return false;
        }
        Map<String, Object> params = action.getParams();
        if (params != null && !params.isEmpty() && params.containsKey("state")) {
            // A null context counts as empty, so a configured state then matches only if that
            // state is itself null.
            Map<String, Object> values = context == null ? Collections.<String, Object>emptyMap() : context;
            return sameValue(params.get("state"), values.get("state"));
        }
        return true;
    }
    
    // Compares by string form, so Integer 1 and "1" are equal; two nulls are equal, but one null
    // never is.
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
