/*
 * Maps trigger names to trigger instances, fills itself with fourteen built-in triggers on
 * construction, and resolves a name to its trigger or to a shared fallback that matches any
 * non-null action. Both register and find lock on the registry instance.
 */
package com.lorradex.trigger;

import java.util.HashMap;

@com.lorradex.annotation.Metadata(value = {0, 1, 900, 109})
public class TriggerRegistry {
    // Keyed by getName; a later registration under the same name replaces the earlier one.
    public final java.util.Map<java.lang.String, com.lorradex.trigger.Trigger> triggers = new HashMap<>();
    /**
     * 名称未注册时返回的触发器；只要 action 不为空就匹配
     */
    public static final com.lorradex.trigger.Trigger fallback = new com.lorradex.trigger.NamedTrigger(null);
    
    public TriggerRegistry() {
        super();
        // Each new registry starts with the same built-ins, and callers can add or override names
        // afterwards through register.
        register(new AnimateStateTrigger());
        register(new LottieStateTrigger());
        register(new TickTrigger());
        register(new TimerStateTrigger());
        register(new StateChangeTrigger());
        register(new VideoStateTrigger());
        register(new VideoProgressTrigger());
        register(new AdViewVisibleTrigger());
        register(new AppLifecycleTrigger());
        register(new DownloadStatusTrigger());
        register(new WebViewLifeCycleTrigger());
        register(new GameScoreTrigger());
        register(new GameResultTrigger());
        register(new GameStateTrigger());
    }
    
    /**
     * 按名称注册触发器；为空或没有名称的触发器会被忽略
     */
    public synchronized void register(com.lorradex.trigger.Trigger t) {
        if (t != null && t.getName() != null) {
            triggers.put(t.getName(), t);
        }
    }
    
    /**
     * 根据名称找到触发器；找不到就返回 fallback
     */
    public synchronized com.lorradex.trigger.Trigger find(java.lang.String name) {
        // A null or unknown name finds nothing, because register skips nameless triggers, so the
        // fallback is returned.
        com.lorradex.trigger.Trigger trigger = triggers.get(name);
        if (trigger != null) {
            return trigger;
        }
        return fallback;
    }
}
