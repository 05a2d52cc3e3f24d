/*
 * Turns a click into a MainViewModel call, with payload and state cast according to kind. Kind 0
 * loads products for a BulletinCategory using the String read from an x0.U_2. Kind 1 stores a
 * query in an x0.U_2 and then searches for it. Any other kind opens a TakeoutHubItem with a
 * Context.
 */
package app.shop.ui2;

import android.content.Context;

import app.checkin.MainViewModel;
import app.checkin.TakeoutItemOpener;

import com.pellezo.yijing.data.BulletinCategory;
import com.pellezo.yijing.data.TakeoutHubItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class HubEventLambda
implements Function0 {
    public final Object state;
    public final Object payload;
    public final MainViewModel viewModel;
    public final int kind;

    public HubEventLambda(MainViewModel mainViewModel, Object payload, Object state, int kind) {
        this.kind = kind;
        this.viewModel = mainViewModel;
        this.payload = payload;
        this.state = state;
    }

    /**
     * Fixes kind to 1, so this constructor only serves the query path.
     */
    public HubEventLambda(String query, MainViewModel mainViewModel, x0.U_2 queryState) {
        this.kind = 1;
        this.payload = query;
        this.viewModel = mainViewModel;
        this.state = queryState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                MainViewModel mainViewModel = this.viewModel;
                Context context = (Context) this.payload;
                // The context and the item must be non-null. Otherwise checkNotNullParameter
                // throws before any view model work starts.
                Intrinsics.checkNotNullParameter(context, "context");
                TakeoutHubItem item = (TakeoutHubItem) this.state;
                Intrinsics.checkNotNullParameter(item, "item");
                // Hands a new TakeoutItemOpener for the view model, item and context to R4.x.r,
                // together with androidx.lifecycle.N_2.i(mainViewModel).
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new TakeoutItemOpener(mainViewModel, item, context, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                x0.U_2 queryState = (x0.U_2) this.state;
                String query = (String) this.payload;
                // The state is set before search runs, so it already holds the new query during
                // that call.
                queryState.setValue(query);
                this.viewModel.search(query);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        BulletinCategory category = (BulletinCategory) this.payload;
        // The state's value must be a String or null for this cast to succeed.
        String value = (String) ((x0.U_2) this.state).getValue();
        this.viewModel.loadProducts(category.id, value);
        return Unit.INSTANCE;
    }
}
