package app.checkin

import android.content.Context
import api.UrlRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AlipayBindingJob(
    private val viewModel: CheckinViewModel,
    private val context: Context
) {
    suspend fun execute() {
        val start = try {
            withContext(Dispatchers.IO) {
                viewModel.api.startAlipayBinding()
            }
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "支付宝授权暂不可用")
            return
        }
        // If the binding request fails, a message is posted and no browser is opened.
        UrlRouter.openInBrowser(context, start.authUrl)
    }
}
