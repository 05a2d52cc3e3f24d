/*
 * Suspend block that calls viewModel.reloadCategories() only when the captured state has a null
 * takeoutHub and takeoutLoading is false. create copies the state and view model into a fresh
 * instance bound to the given completion. invoke runs that instance's invokeSuspend directly with
 * Unit.
 */
package app.shop.ui2;

import app.checkin.AppUiState;
import app.checkin.MainViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Effect that asks the view model to load when the takeout hub is missing and
 * no load is running.
 */
public final class WalletRefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppUiState state;
    public final MainViewModel viewModel;

    public WalletRefreshCoroutine(AppUiState appUiState, MainViewModel mainViewModel, Continuation dVar) {
        super(2, dVar);
        this.state = appUiState;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke returns Unit whatever invokeSuspend yields; the body shown has no suspension
        // point.
        WalletRefreshCoroutine descriptor = (WalletRefreshCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        descriptor.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new WalletRefreshCoroutine(state, viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed prior result is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        AppUiState state;
        // The check uses the AppUiState object captured at construction, not one passed to invoke.
        state = this.state;
        if (state.takeoutHub == null) {
            // Both conditions must hold, so a running load or an existing hub suppresses the
            // reload call.
            if (!state.takeoutLoading) {
                viewModel.reloadCategories();
            }
        }
        return Unit.INSTANCE;
    }
}
