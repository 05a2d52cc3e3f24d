/*
 * Trigger carrying any name, possibly null, that matches every non-null action without looking at
 * params or context. The registry uses a nameless instance as its fallback.
 */
package com.lorradex.trigger;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 57})
public class NamedTrigger implements com.lorradex.trigger.Trigger {
    public final java.lang.String name;
    
    public NamedTrigger(java.lang.String name) {
        super();
        this.name = name;
    }
    
    @java.lang.Override()
    public java.lang.String getName() {
        return name;
    }
    
    @java.lang.Override()
    public boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context) {
        return action != null;
    }
}
