/*
 * Packs many small one-argument functions into a single Function1, and the selector fixed at
 * construction decides which branch each invoke call runs. The branches cover Json builder setup,
 * byte-to-hex formatting, id extraction, grid span values, grid content setup, a canvas frame
 * drawing, dispatcher lookup in a coroutine context, serial descriptor assembly and map-entry
 * text. The argument type depends on the selector, and an argument of the wrong type fails at that
 * branch's cast. Selectors 0 to 27 each have a case; any other value reaches the default branch,
 * which returns the argument cast to r2.h_2.
 */
package api;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import app.shop.compose.PriceFormat;
import app.shop.compose.ShopUiHelpers;
import app.shop.ui2.CouponComposables;
import com.pellezo.yijing.data.BulletinCategory;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.RebateOrder;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.TakeoutHubSection;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import java.util.Arrays;
import java.util.Map;

public final class LambdaDispatcher implements Function1 {

    /**
     * Never changes after construction, so an instance always behaves as the same function;
     * AppPreferences passes 0 for its codec.
     */
    public final int selector;

    public LambdaDispatcher(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.selector;
        switch (i) {
            // Codec setup used by AppPreferences: unknown keys are skipped on decode, and
            // properties equal to their defaults are still encoded, so stored JSON carries every
            // field.
            case 0: {
                JsonBuilder builder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setEncodeDefaults(true);
                return Unit.INSTANCE;
            }
            // Formats one byte as two lower-case hex digits. %x treats a negative Byte as
            // unsigned, so (byte) 10 gives "0a" and (byte) -1 gives "ff". Selector 2 is identical.
            case 1: {
                Object[] objectArr = new Object[1];
                Byte aByte = (Byte) obj;
                objectArr[0] = aByte.byteValue();
                return String.format("%02x", Arrays.copyOf(objectArr, 1));
            }
            case 2: {
                Object[] objectArr = new Object[1];
                Byte aByte = (Byte) obj;
                objectArr[0] = aByte.byteValue();
                return String.format("%02x", Arrays.copyOf(objectArr, 1));
            }
            // A more forgiving codec than selector 0: lenient parsing accepts non-strict JSON, and
            // coerceInputValues substitutes property defaults for nulls or unknown enum values
            // where a default exists, instead of failing.
            case 3: {
                JsonBuilder builder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(builder, "$this$Json");
                builder.setIgnoreUnknownKeys(true);
                builder.setLenient(true);
                builder.setCoerceInputValues(true);
                return Unit.INSTANCE;
            }
            // Returns the argument's id field after a null check; selectors 5, 11, 16, 17, 20, 21
            // and 22 do the same for their own argument types.
            case 4: {
                BulletinEntry entry = (BulletinEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "it");
                return entry.id;
            }
            // Ignores its argument entirely, unlike selector 24, which still null-checks it.
            case 27: {
                return Unit.INSTANCE;
            }
            case 5: {
                BulletinCategory category = (BulletinCategory) obj;
                Intrinsics.checkNotNullParameter(category, "it");
                return category.id;
            }
            // The argument is only null-checked, and the result is ShopUiHelpers.toGridSpan(2)
            // wrapped in e0.b_2. Selectors 7 to 10 and 12 to 14 repeat this, so changing the 2
            // here affects only selector 6.
            case 6: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 7: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 8: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 9: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 10: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 11: {
                ShopProduct product = (ShopProduct) obj;
                Intrinsics.checkNotNullParameter(product, "it");
                return product.id;
            }
            case 12: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 13: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            case 14: {
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                Intrinsics.checkNotNullParameter(spanScope, "$this$item");
                return new e0.b_2(ShopUiHelpers.toGridSpan(2));
            }
            // Calls e0.g_2.e0 on the grid scope with 6 and CouponComposables.couponEmptyLambda;
            // selector 18 does the same with 4 and couponFooterLambda.
            case 15: {
                e0.g_2 gridScope = (e0.g_2) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                e0.g_2.e0(gridScope, 6, CouponComposables.couponEmptyLambda);
                return Unit.INSTANCE;
            }
            case 16: {
                ShopProduct product = (ShopProduct) obj;
                Intrinsics.checkNotNullParameter(product, "it");
                return product.id;
            }
            case 17: {
                ShopProduct product = (ShopProduct) obj;
                Intrinsics.checkNotNullParameter(product, "it");
                return product.id;
            }
            case 18: {
                e0.g_2 gridScope = (e0.g_2) obj;
                Intrinsics.checkNotNullParameter(gridScope, "$this$LazyVerticalGrid");
                e0.g_2.e0(gridScope, 4, CouponComposables.couponFooterLambda);
                return Unit.INSTANCE;
            }
            case 19: {
                // Faint outline plus corner brackets around the canvas.
                S0.d_2 drawScope = (S0.d_2) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float width = P0.f_2.d(drawScope.e());
                float height = P0.f_2.b(drawScope.e());
                // inset sets the arm length of every corner segment, and radius is the same fifth
                // argument given to all eight segments; both come from drawScope.Z.
                float inset = drawScope.Z(24);
                float radius = drawScope.Z(3.5f);
                long lineColor = Q0.u_2.c;

                // Drawn first, so the full-colour corner segments drawn after it are painted on
                // top of this outline.
                S0.d_2.g0(drawScope, Q0.u_2.c(lineColor, 0.3f), 0L, new S0.h_2(drawScope.Z(1), 0.0f, 0, 0, 30), 110);
                // There are eight segments, two per corner, each inset long and meeting at its
                // corner, taken in clockwise corner order from top-left. With width 200, height
                // 100 and inset 24, the top-right pair spans x 176 to 200 along y 0, then y 0 to
                // 24 along x 200.
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(0.0f, inset), PriceFormat.offset(0.0f, 0.0f), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(0.0f, 0.0f), PriceFormat.offset(inset, 0.0f), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(width - inset, 0.0f), PriceFormat.offset(width, 0.0f), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(width, 0.0f), PriceFormat.offset(width, inset), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(width, height - inset), PriceFormat.offset(width, height), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(width, height), PriceFormat.offset(width - inset, height), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(inset, height), PriceFormat.offset(0.0f, height), radius, 1, 480);
                S0.d_2.a0(drawScope, lineColor, PriceFormat.offset(0.0f, height), PriceFormat.offset(0.0f, height - inset), radius, 1, 480);
                return Unit.INSTANCE;
            }
            case 20: {
                ShopProduct product = (ShopProduct) obj;
                Intrinsics.checkNotNullParameter(product, "it");
                return product.id;
            }
            case 21: {
                RebateOrder order = (RebateOrder) obj;
                Intrinsics.checkNotNullParameter(order, "it");
                return order.id;
            }
            case 22: {
                TakeoutHubSection section = (TakeoutHubSection) obj;
                Intrinsics.checkNotNullParameter(section, "it");
                return section.id;
            }
            // A CoroutineDispatcher element is returned as itself, and any other context element
            // type gives null.
            case 23: {
                CoroutineContext.Element element = (CoroutineContext.Element) obj;
                return (element instanceof CoroutineDispatcher) ? (CoroutineDispatcher) element : null;
            }
            // Only null-checks the receiver and adds nothing to it.
            case 24: {
                Intrinsics.checkNotNullParameter((c5.a_2) obj, "<this>");
                return Unit.INSTANCE;
            }
            // Passes five names to c5.a_2.a in a fixed order, each with a DescriptorProvider of
            // selector 1 to 5 wrapped in f5.k_2; reordering these lines changes the position of
            // each element.
            case 25: {
                c5.a_2 descriptorBuilder = (c5.a_2) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                c5.a_2.a(descriptorBuilder, "JsonPrimitive", new f5.k_2(new DescriptorProvider(1)));
                c5.a_2.a(descriptorBuilder, "JsonNull", new f5.k_2(new DescriptorProvider(2)));
                c5.a_2.a(descriptorBuilder, "JsonLiteral", new f5.k_2(new DescriptorProvider(3)));
                c5.a_2.a(descriptorBuilder, "JsonObject", new f5.k_2(new DescriptorProvider(4)));
                c5.a_2.a(descriptorBuilder, "JsonArray", new f5.k_2(new DescriptorProvider(5)));
                return Unit.INSTANCE;
            }
            // Renders one object entry as text: printQuoted writes the key in quotes with
            // escaping, then a colon follows, then the element's toString. A key name with
            // primitive 1 gives "name":1.
            case 26: {
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String key = (String) entry.getKey();
                JsonElement element = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                StringOpsKt.printQuoted(sb, key);
                sb.append(':');
                sb.append(element);
                String result = sb.toString();
                Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
                return result;
            }
            // Reached only by selectors outside 0 to 27. It returns the argument unchanged, and
            // the cast throws ClassCastException for any other type.
            default: {
                return (r2.h_2) obj;
            }
        }
    }
}
