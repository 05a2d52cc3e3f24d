package app.shop.ui2

import android.content.Context
import app.checkin.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job AgreementSubmitAction launches once the agreement is ticked: WeChat sign-in
 * (WechatLoginCoroutine) with the login page's busy, message and login-mode states.
 */
class AgreementSubmitCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val busy: ComposeSlot<Boolean>,
    private val message: ComposeSlot<String?>,
    private val loginMode: ComposeSlot<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(
        viewModel: MainViewModel,
        context: Context,
        busy: ComposeSlot<Boolean>,
        message: ComposeSlot<String?>,
        loginMode: ComposeSlot<String?>,
        completion: Continuation<Unit>?,
    ) : this(viewModel, context, busy, message, loginMode)

    override suspend fun invoke(scope: CoroutineScope) =
        WechatLoginCoroutine(viewModel, context, busy, message, loginMode).invoke()
}
