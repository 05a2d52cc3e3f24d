package app.json;

/** Stand-in for an R8 outline class (kotlinx.serialization's JsonElementKt); each member hands on to the one implementation. */
public class JsonElements {
    public static kotlinx.serialization.json.JsonObject jsonObject(kotlinx.serialization.json.JsonElement element) {
        return f5.i.f(element);
    }

    public static kotlinx.serialization.json.JsonPrimitive jsonPrimitive(kotlinx.serialization.json.JsonElement element) {
        return f5.i.g(element);
    }

    public static String contentOrNull(kotlinx.serialization.json.JsonPrimitive primitive) {
        return f5.i.e(primitive);
    }
}
