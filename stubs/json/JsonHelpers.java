/*
 * Forwards contentOrNull to kotlinx.serialization's getContentOrNull.
 */
package json;

import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonPrimitive;

/** Stand-in name for kotlinx.serialization's JsonElementKt. */
public class JsonHelpers {
    public static String contentOrNull(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
