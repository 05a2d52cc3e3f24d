package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import app.shop.compose.Mod;
import app.shop.compose.Ui;
import app.theme.AppColors;

import java.util.List;

/**
 * Function1s over a state. Kind 1 is the content of the 猜你喜欢 notes list: a line of text for
 * each String the state holds. Every other kind writes its argument into the state (e.g. kind 9,
 * a checkbox's new value).
 */
public final class ShopLambda implements Function1 {
    public final int kind;
    public final x0.U_2 state;

    public ShopLambda(int kind, Object state) {
        this.kind = kind;
        this.state = (x0.U_2) state;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object arg) {
        if (kind == 1) {
            List<String> lines = (List<String>) state.getValue();
            ((d0.h_2) arg).d0(lines.size(), null, new ListIndexLambda(kind, lines),
                    (kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>) (scope, index, composer, flags) -> {
                        Ui.text(lines.get(((Number) index).intValue()), Mod.of().padding(2, 0).get(), AppColors.textTertiary, 12, null, 2,
                                Ui.composer(composer));
                        return kotlin.Unit.INSTANCE;
                    });
        } else {
            state.setValue(arg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
