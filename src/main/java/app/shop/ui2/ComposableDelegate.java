/*
 * Calls one of five composable functions again, chosen by tag, passing the stored payload and
 * action along with changedFlags after bit 0 is set and passed through x0.d_2.Y. The
 * three-argument constructor always fixes tag 3, where the payload is itself a Function0. Tag 0
 * and tags 1 to 3 have their own cases, and every other tag goes to ShopScreens.takeoutHubRow.
 */
package app.shop.ui2;

import app.shop.screens.ShopScreens;
import app.util.AppUtils;
import com.pellezo.yijing.data.BulletinEntry;
import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.ShoppingCollection;
import com.pellezo.yijing.data.TakeoutHubItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableDelegate implements Function2 {
    public final int changedFlags;

    public final int tag;

    public final Object payload;
    public final Function0 action;
    public ComposableDelegate(Function0 action, Function0 payload, int changedFlags) {
        this.tag = 3;
        this.action = action;
        this.payload = payload;
        this.changedFlags = changedFlags;
    }

    public ComposableDelegate(Object payload, Function0 action, int changedFlags, int tag) {
        this.tag = tag;
        this.payload = payload;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        x0.o_2 composer2 = (x0.o_2) composer;
        switch (this.tag) {
            case 0:
                // Setting bit 0 turns changedFlags 4 into 5, while a value that is already odd,
                // such as 7, stays the same.
                ShopScreens.bulletinRow((BulletinEntry) this.payload, this.action, composer2, x0.d_2.Y(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 1:
                AppUtils.checkinCard((CheckinState) this.payload, this.action, composer2, x0.d_2.Y(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 2:
                AppUtils.collectionBanner((ShoppingCollection) this.payload, this.action, composer2, x0.d_2.Y(this.changedFlags | 1));
                return Unit.INSTANCE;
            case 3:
                // For tag 3 the argument order is reversed: action goes first and the payload
                // Function0 goes second.
                D.l_2.e(this.action, (Function0) this.payload, composer2, x0.d_2.Y(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                ShopScreens.takeoutHubRow((TakeoutHubItem) this.payload, this.action, composer2, x0.d_2.Y(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
