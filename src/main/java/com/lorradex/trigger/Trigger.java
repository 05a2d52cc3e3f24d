/*
 * Contract for triggers: a name used as the registry key and a match test against an event
 * context.
 */
package com.lorradex.trigger;

public abstract interface Trigger {
    
    public abstract java.lang.String getName();
    
    public abstract boolean matches(com.lorradex.directive.Directive.Action action, java.util.Map<java.lang.String, java.lang.Object> context);
}
