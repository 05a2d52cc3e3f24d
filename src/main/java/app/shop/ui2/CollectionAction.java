/*
 * Zero-argument click callback that passes one ShoppingCollection, fixed at construction, to a
 * stored one-argument action and returns Unit.
 */
package app.shop.ui2;

import com.pellezo.yijing.data.ShoppingCollection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CollectionAction implements Function0 {

   public final int kind;

   public final Function1 action;

   public final ShoppingCollection collection;


   public CollectionAction(Function1 function1, ShoppingCollection shoppingCollection, int i) {

      this.kind = i;

      this.action = function1;

      this.collection = shoppingCollection;

   }

   @Override

   public final Object invoke() {

       int i = this.kind;

       // Every branch, default included, makes the same call with the same collection, so kind
       // never changes behaviour and any int value is accepted.
       switch (i) {
           case 0:
               this.action.invoke(this.collection);
               return Unit.INSTANCE;
           case 1:
               this.action.invoke(this.collection);
               return Unit.INSTANCE;
           case 2:
               this.action.invoke(this.collection);
               return Unit.INSTANCE;
           default:
               this.action.invoke(this.collection);
               return Unit.INSTANCE;
       }

   }

}
