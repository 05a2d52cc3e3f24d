package app.checkin

import android.content.Context
import api.UrlRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AffiliateAuthJob(
    private val viewModel: CheckinViewModel,
    private val context: Context
) {
    suspend fun execute() {
        val authorization = try {
            withContext(Dispatchers.IO) {
                viewModel.api.loadTaobaoAuthorization()
            }
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "获取淘宝绑定链接失败")
            return
        }
        // If fetching the authorization fails, a message is posted and nothing is opened.
        UrlRouter.openUrl(context, authorization.url)
    }
}
