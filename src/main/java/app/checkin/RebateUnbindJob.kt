/*
 * Unbinds the account recorded in the current wallet state, then posts a confirmation and reloads
 * wallet authority; a failed call only posts a message.
 */
package app.checkin

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RebateUnbindJob(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Without a wallet or a binding id there is nothing to unbind, so the job ends silently.
        val wallet = viewModel.uiState.value.wallet ?: return
        val bindingId = wallet.bindingID ?: return
        try {
            viewModel.api.unbindTaobao(bindingId)
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "解绑失败")
            return
        }
        viewModel.postMessage("已解除淘宝账号绑定")
        viewModel.loadWalletAuthority()
    }
}
