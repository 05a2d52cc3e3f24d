package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.MainViewModel;
import com.pellezo.yijing.data.TakeoutHubItem;

/**
 * The clicks of chips and item rows. Kind 1: owner (a key) becomes the value of arg (a state),
 * the selected chip; kind 2: owner (a Function1) is called with arg (a product). The takeout
 * chips and items are HubEventLambda's kind 1 and its default kind, whose constructor shapes this
 * class also has: those hand on to a HubEventLambda.
 */
public final class ItemClickAction implements Function0 {
    public final Object owner;
    public final int kind;
    public final Object arg;
    private final HubEventLambda hubEvent;

    public ItemClickAction(Object owner, int kind, Object arg) {
        this.owner = owner;
        this.kind = kind;
        this.arg = arg;
        this.hubEvent = null;
    }

    /** A takeout chip: its label goes into the query state and is searched. */
    public ItemClickAction(String label, MainViewModel viewModel, androidx.compose.runtime.MutableState query) {
        this.owner = label;
        this.kind = 1;
        this.arg = query;
        this.hubEvent = new HubEventLambda(label, viewModel, (x0.U_2) query);
    }

    /** A takeout item: opened through TakeoutItemOpener. */
    public ItemClickAction(MainViewModel viewModel, Context context, TakeoutHubItem item, int kind) {
        this.owner = viewModel;
        this.kind = kind;
        this.arg = item;
        this.hubEvent = new HubEventLambda(viewModel, context, item, kind);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke() {
        if (hubEvent != null) {
            return hubEvent.invoke();
        }
        if (kind == 1) {
            ((x0.U_2<Object>) arg).setValue(owner);
        } else {
            ((kotlin.jvm.functions.Function1) owner).invoke(arg);
        }
        return kotlin.Unit.INSTANCE;
    }
}
