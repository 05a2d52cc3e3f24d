/*
 * Composable callback that renders one of four blocks depending on kind: a pair of collections, a
 * check-in section, a collection banner, or a product. The fields are untyped Objects whose roles
 * change with kind, and invoke casts them back. So a field holding the wrong type for its kind
 * throws ClassCastException only at render time. Each branch first passes the stored changed
 * value, with its lowest bit set, through x0.d_2.Y before calling its renderer.
 */
package app.shop.ui2;

import androidx.compose.ui.Modifier;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import app.product.Content;
import app.util.AppUtils;

import com.pellezo.yijing.data.CheckinState;
import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.ShoppingCollection;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShopContentComposable implements Function2 {

   public final int kind;

   public final Object target;

   public final Object extra;

   public final Object callback;

   public final Object onAction;

   public final int changed;


   /**
    * General constructor for any kind: obj3 becomes onAction and callback stays callback. For kind
    * 0, onAction and callback must both be Function1. For the default branch, target, extra, obj3
    * and callback must be a ShopProduct, an AppUiState, a MainViewModel and a Function0.
    */
   public ShopContentComposable(Object obj, Object obj2, Object obj3, Function callback, int i, int i2) {

      this.kind = i2;

      this.target = obj;

      this.extra = obj2;

      this.onAction = obj3;

      this.callback = callback;

      this.changed = i;

   }


   /**
    * Kind 2 stores the Function0 in extra and the Modifier in callback, which is the slot order
    * its branch of invoke reads back.
    */
   public ShopContentComposable(ShoppingCollection shoppingCollection, Function1 function1, Function0 function0, Modifier modifier, int i) {

      this.kind = 2;

      this.target = shoppingCollection;

      this.onAction = function1;

      this.extra = function0;

      this.callback = modifier;

      this.changed = i;

   }


   /**
    * Kind 1 keeps the check-in state in target, the list in extra, the Function0 in callback and
    * the Function1 in onAction.
    */
   public ShopContentComposable(CheckinState checkinState, List list, Function0 function0, Function1 function1, int i) {

      this.kind = 1;

      this.target = checkinState;

      this.extra = list;

      this.callback = function0;

      this.onAction = function1;

      this.changed = i;

   }

   @Override

   public final Object invoke(Object obj, Object obj2) {

       // The second argument of invoke is never read in any branch.
       int i = this.kind;

       x0.o_2 composer = (x0.o_2) obj;

       switch (i) {
           case 0:
               int pairFlags = x0.d_2.Y(this.changed | 1);

               AppUtils.renderCollectionPair((ShoppingCollection) this.target, (ShoppingCollection) this.extra, (Function1) this.onAction, (Function1) this.callback, composer, pairFlags);

               return Unit.INSTANCE;

           case 1:
               int checkinFlags = x0.d_2.Y(this.changed | 1);

               AppUtils.renderCheckinSection((CheckinState) this.target, (List) this.extra, (Function0) this.callback, (Function1) this.onAction, composer, checkinFlags);

               return Unit.INSTANCE;

           case 2:
               int bannerFlags = x0.d_2.Y(this.changed | 1);

               Function0 function0 = (Function0) this.extra;

               AppUtils.renderCollectionBanner((ShoppingCollection) this.target, (Function1) this.onAction, function0, (Modifier) this.callback, composer, bannerFlags);

               return Unit.INSTANCE;

           // Any kind other than 0, 1 or 2 renders a product, including a kind set through the
           // general constructor.
           default:
               int productFlags = x0.d_2.Y(this.changed | 1);

               Content.renderProduct((ShopProduct) this.target, (AppUiState) this.extra, (MainViewModel) this.onAction, (Function0) this.callback, composer, productFlags);

               return Unit.INSTANCE;

       }

   }

}
