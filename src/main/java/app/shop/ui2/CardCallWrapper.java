/*
 * Stores every argument of one TextUnits.labeledInput call so that the call can be made again.
 * invoke casts its first argument to the composer, ignores the second, and forwards the stored
 * values unchanged, with enabledInt passed last.
 */
package app.shop.ui2;

import common.TextUnits;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart block that calls the labeled input again when it recomposes.
 */
public final class CardCallWrapper implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function1 onClick;
    public final String detail;
    public final int style;
    public final boolean enabled;
    public final Function3 text;
    public final int changed;
    public final int enabledInt;

    public CardCallWrapper(String str, String str2, Function1 lVar, String str3, int i6, boolean z, Function3 pVar, int i7, int i8) {
        this.title = str;
        this.subtitle = str2;
        this.onClick = lVar;
        this.detail = str3;
        this.style = i6;
        this.enabled = z;
        this.text = pVar;
        this.changed = i7;
        this.enabledInt = i8;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        x0.o_2 composer = (x0.o_2) obj;
        // The stored changed value is ORed with 1 before x0.d_2.Y, so its low bit is always set.
        // For example, changed 4 goes in as 5, and 5 stays 5.
        int updatedChanged = x0.d_2.Y(changed | 1);
        TextUnits.labeledInput(title, subtitle, onClick, detail, style, enabled, text, composer, updatedChanged, enabledInt);
        return Unit.INSTANCE;
    }
}
