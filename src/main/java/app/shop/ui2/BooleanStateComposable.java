/*
 * Composable callback that passes a visibility flag, fixed at construction, to
 * ScanHelpers.TorchToggleButton. It also passes the stored changed value, with its lowest bit set,
 * through x0.d_2.Y.
 */
package app.shop.ui2;

import app.scan.ScanHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BooleanStateComposable implements Function2 {

   public final boolean visible;

   public final int changed;


   public BooleanStateComposable(boolean visible, int i) {

      this.visible = visible;

      this.changed = i;

   }

   @Override

   public final Object invoke(Object obj, Object obj2) {

       x0.o_2 composer = (x0.o_2) obj;

       // A null second argument throws NullPointerException here; otherwise its value is never
       // read.
       obj2.getClass();

       int changedFlags = x0.d_2.Y(this.changed | 1);

       ScanHelpers.TorchToggleButton(this.visible, composer, changedFlags);

       return Unit.INSTANCE;

   }

}
