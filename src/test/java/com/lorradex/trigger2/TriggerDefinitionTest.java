/*
 * Builds a definition through the fluent builder and checks what it keeps. The event type comes
 * from EventCategoryMapper, which maps event names to categories.
 */
package com.lorradex.trigger2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A definition built from the builder keeps a copy of its condition params; event names map to categories. */
@RunWith(RobolectricTestRunner.class)
public class TriggerDefinitionTest {

    @Test
    public void builderBuildsDefinitionAndNamesMapToCategories() {
        Map<String, Object> conditions = new HashMap<>();
        conditions.put("seconds", 5);
        View view = new View(RuntimeEnvironment.getApplication());
        TriggerDefinition.Builder builder = TriggerDefinition.builder().setEventName("videoProgress")
                .setEventType(EventCategoryMapper.categoryOf("videoProgress")).setConditionParams(conditions);
        // The bound view is set straight on the builder's field, since the builder has no setter
        // call for it here.
        builder.boundView = view;
        TriggerDefinition definition = builder.build();
        // Changing the map after build leaves the definition at 5, so build keeps its own copy of
        // the params.
        conditions.put("seconds", 9);

        assertEquals("videoProgress", definition.getEventName());
        assertEquals("video", definition.eventType);
        assertEquals(5, definition.conditionParams.get("seconds"));
        assertSame(view, definition.getBoundView());

        assertEquals("gesture", EventCategoryMapper.categoryOf("longTap"));
        assertEquals("animation", EventCategoryMapper.categoryOf("Lottie://state"));
        // "Tap" has no category, and a null name returns null rather than throwing.
        assertNull(EventCategoryMapper.categoryOf("Tap"));
        assertNull(EventCategoryMapper.categoryOf(null));
    }
}
