/*
 * Zero-argument callback that calls a stored two-argument function with a fixed section key and
 * its Chinese title, both chosen by kind.
 */
package app.shop.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TabNavigationAction implements Function0 {

   public final int kind;

   public final Function2 navigator;


   public TabNavigationAction(Function2 function2, int i) {

      this.kind = i;

      this.navigator = function2;

   }

   @Override

   public final Object invoke() {

       int i = this.kind;
       // The function's return value is discarded, and every branch returns Unit.
       Function2 composableBlock = this.navigator;

       switch (i) {
           case 0:
               composableBlock.invoke("coupons", "领券中心");
               return Unit.INSTANCE;
           case 1:
               composableBlock.invoke("budget", "9.9 包邮");
               return Unit.INSTANCE;
           case 2:
               composableBlock.invoke("brands", "品牌好货");
               return Unit.INSTANCE;
           case 3:
               composableBlock.invoke("high-rebates", "高返榜");
               return Unit.INSTANCE;
           // Any kind outside 0 to 3, such as 4 or -1, falls through to the "jd" key.
           default:
               composableBlock.invoke("jd", "京东热卖");
               return Unit.INSTANCE;
       }

   }

}
