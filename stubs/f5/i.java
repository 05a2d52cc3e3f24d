package f5;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/** Stand-in name for kotlinx.serialization's JsonElementKt: f jsonObject, g jsonPrimitive, e contentOrNull. */
public class i {
    public static JsonObject f(JsonElement element) {
        return JsonElementKt.getJsonObject(element);
    }

    public static JsonPrimitive g(JsonElement element) {
        return JsonElementKt.getJsonPrimitive(element);
    }

    public static String e(JsonPrimitive primitive) {
        return JsonElementKt.getContentOrNull(primitive);
    }
}
