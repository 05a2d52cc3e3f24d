package app.checkin

class RebateUnbindJob(
    private val viewModel: CheckinViewModel
) {
    suspend fun execute() {
        // With no wallet or binding ID there is nothing to unbind, and it returns without a
        // message.
        val wallet = viewModel.uiState.value.wallet ?: return
        val bindingId = wallet.bindingID ?: return
        try {
            viewModel.api.unbindTaobao(bindingId)
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "解绑失败")
            return
        }
        viewModel.postMessage("已解除淘宝账号绑定")
        viewModel.loadAppControl()
    }
}
