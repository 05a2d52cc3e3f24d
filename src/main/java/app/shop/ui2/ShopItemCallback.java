/*
 * Adapts several shop renderers, and one view-model event, to a single two-argument callback. kind
 * picks the target and fixes how data, other and callback must be typed. Kinds 0, 1 and 2 render a
 * bulletin card, a product card and a bulletin carousel, and every value other than 0, 1, 2 and 4
 * renders the bulletin pager, each taking a composer and flags. Kind 4 treats its two arguments as
 * strings and sends a CouponEntry to the view model.
 */
package app.shop.ui2;

import app.checkin.CouponEntry;
import app.checkin.MainViewModel;
import app.shop.compose.PriceFormat;
import app.shop.compose.ShopUiHelpers;
import app.util.AppUtils;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.ShopProduct;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShopItemCallback implements functions.Function2 {

    public final int kind;

    public final Object data;

    public final Function callback;

    public final int changedBits;

    public final Object other;

    public ShopItemCallback(ShopProduct product, Function0 onClick, J0.o_2 modifier, int i2) {
        this.kind = 1;
        this.data = product;
        this.callback = onClick;
        this.other = modifier;
        this.changedBits = i2;
    }

    /**
     * Nothing ties kind to the argument types; a mismatch shows up as ClassCastException only when
     * invoke runs.
     */
    public ShopItemCallback(Object obj, Object otherArg, Function function, int i2, int i3) {
        this.kind = i3;
        this.data = obj;
        this.other = otherArg;
        this.callback = function;
        this.changedBits = i2;
    }

    /**
     * The home entry grid's channel callback, kind 4 (variant is R8's number for it among the
     * view-model callbacks): invoked with a channel key and label, it opens that channel's page.
     */
    public ShopItemCallback(int variant, MainViewModel viewModel) {
        this.kind = 4;
        this.data = variant;
        this.other = viewModel;
        this.callback = null;
        this.changedBits = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 4 is handled before the composer cast because its arguments are two strings, key
        // then label, rather than a composer and flags.
        if (this.kind == 4) {
            ((MainViewModel) this.other).handleEvent(new CouponEntry((String) composerArg, (String) changedArg));
            return Unit.INSTANCE;
        }
        int kind = this.kind;
        x0.o_2 composer = (x0.o_2) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0:
                changed.intValue();
                // As in the other branches, the stored bits go through x0.d_2.Y with bit 0 forced
                // on.
                PriceFormat.BulletinCard((BulletinEntry) this.data, (MainViewModel) this.other, (Function0) this.callback, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            case 1:
                changed.getClass();
                ShopUiHelpers.ProductCard((ShopProduct) this.data, (Function0) this.callback, (J0.o_2) this.other, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            case 2:
                changed.intValue();
                AppUtils.renderBulletinCarousel((List) this.data, (Function1) this.other, (Function0) this.callback, composer, x0.d_2.Y(this.changedBits | 1));
                break;
            default:
                changed.intValue();
                // This is the same renderer CollectionTabs calls in mode 0, here with other as the
                // open callback and callback as the select callback.
                AppUtils.renderBulletinPager((List) this.data, (Function1) this.other, (Function1) this.callback, composer, x0.d_2.Y(this.changedBits | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
