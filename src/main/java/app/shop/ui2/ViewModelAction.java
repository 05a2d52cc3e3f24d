package app.shop.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import android.content.Context;

import app.checkin.AffiliateAuthJob;
import app.checkin.AlipayBindingJob;
import app.checkin.AppUiState;
import app.checkin.CollapseAction;
import app.checkin.MainViewModel;
import app.checkin.PddAuthorityJob;
import com.pellezo.yijing.data.ShopProduct;

/**
 * View-model actions of the home and the 我的 tab. As a Function1 (kinds 0 and 2): a product of a
 * collection card is opened. As a Function0: kind 15 starts the Taobao binding, 16 the PDD
 * authority, 17 the Alipay binding; signed out, the login page opens instead.
 */
public final class ViewModelAction implements Function0, Function1 {
    public final MainViewModel viewModel;
    public final int kind;

    public ViewModelAction(MainViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object product) {
        viewModel.selectProduct((ShopProduct) product);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public Object invoke() {
        if (!((AppUiState) viewModel.uiState.getValue()).isLoggedIn()) {
            viewModel.handleEvent(CollapseAction.INSTANCE);
            return kotlin.Unit.INSTANCE;
        }
        // The jobs open the binding pages in a browser; the application context starts them.
        Context context = viewModel.repository.appContext;
        kotlin.jvm.functions.Function2 job;
        switch (kind) {
            case 15:
                job = new AffiliateAuthJob(viewModel, context, null);
                break;
            case 16:
                job = new PddAuthorityJob(viewModel, false, context, null);
                break;
            default:
                job = new AlipayBindingJob(viewModel, context, null);
                break;
        }
        R4.x.r(androidx.lifecycle.N_2.i(viewModel), null, null, job, 3);
        return kotlin.Unit.INSTANCE;
    }
}
