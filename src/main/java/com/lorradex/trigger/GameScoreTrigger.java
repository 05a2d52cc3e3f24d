/*
 * Trigger registered as "gameScore" that ignores the action's params and the context entirely, so
 * it matches any non-null action.
 */
package com.lorradex.trigger;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 54})
public class GameScoreTrigger implements com.lorradex.trigger.Trigger {
    
    public GameScoreTrigger() {
        super();
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return "gameScore";
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        return action != null;
    }
}
