/*
 * A zero-argument callback that starts one view-model task chosen by classId, with context as its
 * input. classId 0 starts CheckinFlow when the current uiState reports a login, and otherwise
 * sends CollapseAction to handleEvent. 1 and 2 both start AffiliateAuthJob; 3 and 4 start
 * PddAuthorityJob with true and false; any other value starts AlipayBindingJob. Every job is
 * passed to R4.x.r together with androidx.lifecycle.N_2.i(mainViewModel).
 */
package app.shop.ui2;

import android.app.Activity;
import android.content.Context;
import app.checkin.AffiliateAuthJob;
import app.checkin.AlipayBindingJob;
import app.checkin.AppUiState;
import app.checkin.CheckinFlow;
import app.checkin.CollapseAction;
import app.checkin.MainViewModel;
import app.checkin.PddAuthorityJob;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelClickAction implements Function0 {
    public final int classId;
    public final MainViewModel viewModel;
    public final Context context;

    public ViewModelClickAction(MainViewModel mainViewModel, Context context, int i) {
        this.classId = i;
        this.viewModel = mainViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MainViewModel mainViewModel = this.viewModel;
        Context context = this.context;
        switch (this.classId) {
            case 0:
                // A context that is not an Activity, or is null, gives CheckinFlow a null activity
                // rather than failing.
                Activity activity = context instanceof Activity ? (Activity) context : null;
                // getClass() throws NullPointerException here if the view model is null.
                mainViewModel.getClass();
                // The login state is read at invocation time, not when the callback was built.
                if (((AppUiState) mainViewModel.uiState.getValue()).isLoggedIn()) {
                    R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new CheckinFlow(mainViewModel, activity, null), 3);
                } else {
                    mainViewModel.handleEvent(CollapseAction.INSTANCE);
                }
                return Unit.INSTANCE;
            case 1:
                mainViewModel.getClass();
                // Unlike case 0, a null context throws here before any job is created.
                Intrinsics.checkNotNullParameter(context, "context");
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new AffiliateAuthJob(mainViewModel, context, null), 3);
                return Unit.INSTANCE;
            case 2:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new AffiliateAuthJob(mainViewModel, context, null), 3);
                return Unit.INSTANCE;
            case 3:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new PddAuthorityJob(mainViewModel, true, context, null), 3);
                return Unit.INSTANCE;
            case 4:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new PddAuthorityJob(mainViewModel, false, context, null), 3);
                return Unit.INSTANCE;
            // Taken by classId 5 and by every value outside 0 to 4.
            default:
                mainViewModel.getClass();
                Intrinsics.checkNotNullParameter(context, "context");
                R4.x.r(androidx.lifecycle.N_2.i(mainViewModel), null, null, new AlipayBindingJob(mainViewModel, context, null), 3);
                return Unit.INSTANCE;
        }
    }
}
