/*
 * Confirms a QR authorization ticket through the view model and turns the outcome into the next
 * screen state or an inline error message. The given state must be a ConfirmState, whose token is
 * sent. Loading is cleared once the call returns, before any result is applied.
 */
package app.shop.ui2

import api.ApiException
import app.checkin.MainViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 确认二维码授权协程；票证失效时转为失效态。 */
class QrAuthConfirmCoroutine(
    private val viewModel: MainViewModel,
    private val state: ShopState,
    private val loading: ComposeSlot<Boolean?>,
    private val result: ComposeSlot<ShopState?>,
    private val errorMessage: ComposeSlot<String?>,
) : suspend (CoroutineScope) -> Unit {
    /** RefreshAction launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(
        viewModel: MainViewModel, state: ShopState, loading: ComposeSlot<Boolean?>, result: ComposeSlot<ShopState?>,
        errorMessage: ComposeSlot<String?>, completion: Continuation<Unit>?,
    ) : this(viewModel, state, loading, result, errorMessage)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Any other state type throws ClassCastException here.
        val s = state as ConfirmState
        val token = s.token
        val outcome = viewModel.confirmQrAuth(token)
        loading.value = false
        outcome
            .onSuccess {
                val r = it
                result.value = ConfirmedState(r.publicUserId)
            }
            .onFailure {
                // Errors that are not ApiException have a null code and fall through to the inline
                // message, as do codes outside 401, 403, 404 and 410.
                val code = (it as? ApiException)?.code
                if (code == 401 || code == 403) result.value = LoginRequiredState(it.message)
                else if (code == 404 || code == 410) result.value = NoticeState("二维码已失效", it.message, true)
                else errorMessage.value = it.message ?: "验证失败，请重试"
            }
    }
}
