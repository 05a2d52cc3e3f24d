/*
 * Both colours are fixed at construction. Each invoke recomputes every position and size from the
 * draw scope it receives, so the icon follows whatever canvas size it is given. The rectangle
 * outline uses the background colour and both strokes use the icon colour.
 */
package app.shop.ui2;

import app.scan.ScanHelpers;
import app.takeout.TakeoutItems;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/** Draws the icon on a 24x24 grid scaled to the canvas: an outlined rounded rectangle and two strokes. */
public final class CanvasIconDrawer implements Function1 {

    public final long $bgColor;

    public final long $iconColor;


    public CanvasIconDrawer(long bgColor, long iconColor) {

        this.$bgColor = bgColor;

        this.$iconColor = iconColor;

    }

    @Override

    public final Object invoke(Object obj) {

        S0.d_2 drawScope = (S0.d_2) obj;

        // A null draw scope throws here, before any drawing happens.
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");

        // One grid unit per axis. For example, a 48 by 48 canvas gives 2 per unit, which puts the
        // rectangle at (10, 6) with size 28 by 36 and corner 14.
        float unitX = P0.f_2.d(drawScope.e()) / 24.0F;

        float unitY = P0.f_2.b(drawScope.e()) / 24.0F;

        long rectTopLeft = TakeoutItems.offset(5.0F * unitX, 3.0F * unitY);

        float fourteenX = unitX * 14.0F;

        long rectSize = C.e_2.h(fourteenX, 18.0F * unitY);

        // A corner of 7 units is half of the 14-unit rectangle width, so the two short ends come
        // out fully rounded.
        long rectCorner = ScanHelpers.cornerRadius(unitX * 7.0F, 7.0F * unitY);

        S0.h_2 stroke = new S0.h_2(drawScope.Z((float) 1.8), 0.0F, 1, 0, 26);

        S0.d_2.M(drawScope, this.$bgColor, rectTopLeft, rectSize, rectCorner, stroke, 224);

        long firstStart = TakeoutItems.offset(9.5F * unitX, 8.5F * unitY);

        long firstEnd = TakeoutItems.offset(11.5F * unitX, 6.5F * unitY);

        float lineWidthDp = (float) 1.5;

        float lineWidth = drawScope.Z(lineWidthDp);

        long iconColor = this.$iconColor;

        S0.d_2.a0(drawScope, iconColor, firstStart, firstEnd, lineWidth, 1, 480);

        // The second stroke runs from (9, 12.5) to (14, 7.5) in grid units and reuses fourteenX
        // for its end x. The first stroke runs from (9.5, 8.5) to (11.5, 6.5).
        S0.d_2.a0(drawScope, iconColor, TakeoutItems.offset(unitX * 9.0F, 12.5F * unitY), TakeoutItems.offset(fourteenX, unitY * 7.5F), drawScope.Z(lineWidthDp), 1, 480);

        return Unit.INSTANCE;

    }

}
