/*
 * A no-argument action that either resets scan state or starts a confirm job. With forceRefresh
 * set, it hands the refreshing flag and all four state holders to ScanHelpers.resetScanState.
 * Otherwise, if the value in state is not already true, it sets it true, clears error, and starts
 * a QrAuthConfirmCoroutine through R4.x.r in scope.
 */
package app.shop.ui2;

import kotlin.jvm.functions.Function0;
import java.util.concurrent.atomic.AtomicBoolean;

import app.checkin.MainViewModel;
import app.scan.ScanHelpers;

public final class RefreshAction implements Function0 {
    public final boolean forceRefresh;
    public final kotlinx.coroutines.CoroutineScope scope;
    public final AtomicBoolean refreshing;
    public final x0.U_2 state;
    public final x0.U_2 error;
    public final x0.U_2 data;
    public final x0.U_2 loading;
    public final MainViewModel repository;
    public final ConfirmState navigator;

    public RefreshAction(boolean forceRefresh, kotlinx.coroutines.CoroutineScope scope, AtomicBoolean refreshing, x0.U_2 state, x0.U_2 error, x0.U_2 data, x0.U_2 loading, MainViewModel repository, ConfirmState navigator) {
        this.forceRefresh = forceRefresh;
        this.scope = scope;
        this.refreshing = refreshing;
        this.state = state;
        this.error = error;
        this.data = data;
        this.loading = loading;
        this.repository = repository;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // The locals are named apart from the fields: loading holds this.state and data holds
        // this.loading, and the calls below rely on that mapping.
        x0.U_2 loading = this.state;
        x0.U_2 error = this.error;
        x0.U_2 data = this.loading;

        if (this.forceRefresh) {
            x0.U_2 success = this.data;
            // The order passed is refreshing, this.state, this.error, this.data, then
            // this.loading.
            ScanHelpers.resetScanState(this.refreshing, loading, error, success, data);
        } else if (!((Boolean) loading.getValue()).booleanValue()) {
            loading.setValue(Boolean.TRUE);
            error.setValue(null);

            ConfirmState success = this.navigator;
            MainViewModel repo = this.repository;
            QrAuthConfirmCoroutine job = new QrAuthConfirmCoroutine(repo, success, loading, data, error, null);

            R4.x.r(this.scope, null, null, job, 3);
        }
        return s4.y_2.a;
    }
}
