/*
 * Click handler for a submit control. It reads the agreed state. When that is false, it writes a
 * fixed prompt into the message state. When it is true, it builds an AgreementSubmitCoroutine over
 * the view model, context and the submitting, message and result states, and hands it to R4.x.r
 * together with the scope and the value 3.
 */
package app.shop.ui2;

import android.content.Context;
import app.checkin.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Submit click: shows a hint until the agreement box is ticked, otherwise
 * launches the submit coroutine.
 */
public final class AgreementSubmitAction implements Function0 {
    public final kotlinx.coroutines.CoroutineScope scope;
    public final x0.U_2 agreed;
    public final x0.U_2 message;
    public final MainViewModel viewModel;
    public final Context context;
    public final x0.U_2 submitting;
    public final x0.U_2 result;

    public AgreementSubmitAction(kotlinx.coroutines.CoroutineScope scope, x0.U_2 agreed, x0.U_2 message, MainViewModel viewModel, Context context,
            x0.U_2 submitting, x0.U_2 result) {
        this.scope = scope;
        this.agreed = agreed;
        this.message = message;
        this.viewModel = viewModel;
        this.context = context;
        this.submitting = submitting;
        this.result = result;
    }

    @Override
    public final Object invoke() {
        // The cast unboxes the state value, so a null in the agreed state throws here instead of
        // counting as not agreed.
        boolean isAgreed = (Boolean) agreed.getValue();
        x0.U_2 message = this.message;
        if (!isAgreed) {
            message.setValue("请先勾选同意用户协议与隐私说明");
        } else {
            AgreementSubmitCoroutine job = new AgreementSubmitCoroutine(viewModel, context, submitting, message, result, null);
            R4.x.r(scope, null, null, job, 3);
        }
        return Unit.INSTANCE;
    }
}
