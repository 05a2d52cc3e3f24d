/*
 * Looks up triggers by name and checks how each one matches. Two helpers build one-entry maps, one
 * for the action's params and one for the context.
 */
package com.lorradex.trigger;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.lorradex.directive.Directive;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The registry finds triggers by name; each compares an action's params with the context it is given. */
public class TriggerRegistryTest {

    private static Directive.Action action(String key, Object value) {
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return new Directive.Action(params);
    }

    private static Map<String, Object> context(String key, Object value) {
        Map<String, Object> context = new HashMap<>();
        context.put(key, value);
        return context;
    }

    @Test
    public void findsTriggersThatMatchAndMiss() {
        TriggerRegistry registry = new TriggerRegistry();
        Trigger visible = registry.find("adViewVisible");
        // The number 1 matches the string "1", so the state is compared by its text.
        assertTrue(visible.matches(action("state", 1), context("state", "1")));
        assertFalse(visible.matches(action("state", "visible"), context("state", "hidden")));

        Trigger progress = registry.find("videoProgress");
        // The action gives 5 seconds and the context gives milliseconds: the trigger matches at
        // 5000 and not at 4999.
        assertTrue(progress.matches(action("seconds", "5"), context("current", 5000L)));
        assertFalse(progress.matches(action("seconds", "5"), context("current", 4999L)));

        // A registered name replaces the built-in trigger; an unknown name gets the fallback.
        NamedTrigger custom = new NamedTrigger("videoProgress");
        // A registered trigger takes the place of the built-in one under the same name.
        registry.register(custom);
        assertSame(custom, registry.find("videoProgress"));
        // An unknown name gets the shared static fallback, which matches nothing, even with a null
        // action and a null context.
        assertSame(TriggerRegistry.fallback, registry.find("noSuchTrigger"));
        assertFalse(registry.find("noSuchTrigger").matches(null, null));
    }
}
