package app.shop.ui;

import kotlin.jvm.functions.Function0;

/** Puts an int state back to 0: 返回精选 shows the home's featured grid again (kind 2). */
public final class StateAction implements Function0 {
    public final int kind;
    public final x0.Y_2 state;

    public StateAction(int kind, x0.Y_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        state.j(0);
        return kotlin.Unit.INSTANCE;
    }
}
