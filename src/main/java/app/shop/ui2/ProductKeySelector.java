/*
 * Maps a ShopProduct to a String key. The key is built by ComposeGroupUtil.startBuilder from the
 * stored collection's id and "_", with the product's id appended after them.
 */
package app.shop.ui2;

import app.group.ComposeGroupUtil;

import com.pellezo.yijing.data.ShopProduct;
import com.pellezo.yijing.data.ShoppingCollection;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ProductKeySelector implements Function1 {

   public final int kind;

   public final ShoppingCollection collection;


   public ProductKeySelector(ShoppingCollection shoppingCollection, int i) {

      this.kind = i;

      this.collection = shoppingCollection;

   }

   @Override

   public final Object invoke(Object shopProduct) {

       int i = this.kind;

       ShopProduct shopProduct2 = (ShopProduct) shopProduct;

       // Both branches are identical, so every kind yields the same key. A null product throws in
       // either branch before collection.id is read.
       switch (i) {
           case 0:
               Intrinsics.checkNotNullParameter(shopProduct2, "it");

               return ComposeGroupUtil.startBuilder(this.collection.id, "_").append(shopProduct2.id).toString();
           default:
               Intrinsics.checkNotNullParameter(shopProduct2, "it");

               return ComposeGroupUtil.startBuilder(this.collection.id, "_").append(shopProduct2.id).toString();
       }

   }

}
