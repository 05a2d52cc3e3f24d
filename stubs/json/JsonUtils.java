/*
 * Gives several names to each of three f5.i calls, and each method only forwards its argument.
 */
package json;

/** Stand-in for an R8 outline class (kotlinx.serialization's JsonElementKt); each member hands on to the one implementation. */
public class JsonUtils {
    public static kotlinx.serialization.json.JsonPrimitive asElement(kotlinx.serialization.json.JsonElement element) {
        return f5.i.g(element);
    }

    public static kotlinx.serialization.json.JsonObject asJsonObject(kotlinx.serialization.json.JsonElement element) {
        return f5.i.f(element);
    }

    public static kotlinx.serialization.json.JsonObject asObject(kotlinx.serialization.json.JsonElement element) {
        return f5.i.f(element);
    }

    public static kotlinx.serialization.json.JsonPrimitive asPrimitive(kotlinx.serialization.json.JsonElement element) {
        return f5.i.g(element);
    }

    public static String content(kotlinx.serialization.json.JsonPrimitive primitive) {
        return f5.i.e(primitive);
    }

    public static String contentOf(kotlinx.serialization.json.JsonPrimitive primitive) {
        return f5.i.e(primitive);
    }

    public static String getContent(kotlinx.serialization.json.JsonPrimitive primitive) {
        return f5.i.e(primitive);
    }
}
