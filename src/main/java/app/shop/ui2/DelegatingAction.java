/*
 * Zero-argument callback that calls a stored zero-argument function once and returns Unit in place
 * of that function's own result.
 */
package app.shop.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {

   public final int kind;

   public final Function0 delegate;


   public DelegatingAction(Function0 function0, int i) {

      this.kind = i;

      this.delegate = function0;

   }

   @Override

   public final Object invoke() {

       int i = this.kind;
       Function0 function0 = this.delegate;

       // All branches, default included, invoke the delegate exactly once, so kind has no effect
       // on what happens.
       switch (i) {
           case 0:
               function0.invoke();
               return Unit.INSTANCE;
           case 1:
               function0.invoke();
               return Unit.INSTANCE;
           case 2:
               function0.invoke();
               return Unit.INSTANCE;
           default:
               function0.invoke();
               return Unit.INSTANCE;
       }

   }

}
