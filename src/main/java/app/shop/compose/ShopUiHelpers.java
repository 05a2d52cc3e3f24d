package app.shop.compose;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/**
 * Shared pieces of the shop screens; buildJson is kotlinx.serialization's Json { ... } builder.
 */
public final class ShopUiHelpers {
    private ShopUiHelpers() {
    }

    public static Json buildJson(Function1 configure) {
        return JsonKt.Json(Json.Default, configure);
    }
}
