/*
 * Stores the arguments of one screen call and replays that call each time h is invoked with a
 * composer object and an Integer. The kind field picks the target, Content.render or
 * AppScreens.OrderListScreen, and both receive the same title, stateHolder, actionHandler and
 * contentSlot that were passed to the constructor.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import common.Content;
import app.rebate.ui.AppScreens;

public final class ComposableScreenHost implements F4.e_2 {
    public final int $changed;
    public final Function0 contentSlot;
    public final AppUiState stateHolder;
    public final MainViewModel actionHandler;
    public final String title;
    /**
     * Kind 0 routes h to Content.render. Every other value, negative ones included, routes it to
     * AppScreens.OrderListScreen.
     */
    public final int kind;

    public ComposableScreenHost(String str, AppUiState appUiState, MainViewModel mainViewModel, Function0 function0, int changed, int n) {
        this.kind = n;
        this.title = str;
        this.stateHolder = appUiState;
        this.actionHandler = mainViewModel;
        this.contentSlot = function0;
        this.$changed = changed;
    }

    // Re-invokes the hosted screen on recomposition with the updated changed flags.
    @Override
    public final Object h(Object obj, Object obj2) {
        MainViewModel actionHandler;
        AppUiState stateHolder;
        switch (kind) {
            case 0:
                // The second argument is cast to Integer and unboxed, but its value is then
                // dropped. A non-Integer argument still throws ClassCastException here.
                x0.o_2 $composer = (x0.o_2) obj;
                ((Integer) obj2).intValue();
                // The stored flags are OR'ed with 1 before x0.d_2.Y sees them. For example, a
                // stored 6 becomes 7 and a stored 7 stays 7.
                int newChangedFlags = x0.d_2.Y(this.$changed | 1);

                actionHandler = this.actionHandler;
                stateHolder = this.stateHolder;
                String str = this.title;

                Content.render(str, stateHolder, actionHandler, this.contentSlot, $composer, newChangedFlags);
                return s4.y_2.a;
            default:
                x0.o_2 $composer2 = (x0.o_2) obj;
                ((Integer) obj2).intValue();
                int newChangedFlags2 = x0.d_2.Y(this.$changed | 1);

                actionHandler = this.actionHandler;
                stateHolder = this.stateHolder;
                String str2 = this.title;

                AppScreens.OrderListScreen(str2, stateHolder, actionHandler, this.contentSlot, $composer2, newChangedFlags2);
                return s4.y_2.a;

        }
    }
}
