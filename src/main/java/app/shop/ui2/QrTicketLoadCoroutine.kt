/*
 * Fetches the info for a QR authorization token and sets the result slot to a confirm state, a
 * login-required state or a notice state. Loading is set to null once the call returns, before the
 * result is written.
 */
package app.shop.ui2

import api.ApiException
import app.checkin.MainViewModel
import kotlinx.coroutines.CoroutineScope

/** 载入二维码授权票协程：校验登录状态，错误转为对应状态。 */
class QrTicketLoadCoroutine(
    private val viewModel: MainViewModel,
    private val qrAuth: QrAuth,
    private val loading: ComposeSlot<Boolean?>,
    private val result: ComposeSlot<ShopState?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val token = qrAuth.token
        val outcome = viewModel.fetchQrAuthInfo(token)
        loading.value = null
        outcome
            .onSuccess {
                val info = it
                // An unregistered account gets the same login prompt as a 401 failure below.
                result.value = if (!info.registered) {
                    LoginRequiredState("请先登录衣镜正式账号后再扫码授权。")
                } else ConfirmState(token, info)
            }
            .onFailure {
                result.value = if (it is ApiException && it.code == 401) {
                    LoginRequiredState("请先登录衣镜正式账号后再扫码授权。")
                } else NoticeState("二维码无法使用", it.message ?: "请刷新二维码后重试", true)
            }
    }
}
