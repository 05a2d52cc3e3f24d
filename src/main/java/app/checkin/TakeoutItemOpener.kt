package app.checkin

import android.content.Context
import api.UrlRouter
import com.pellezo.yijing.data.TakeoutHubItem

class TakeoutItemOpener(
    private val viewModel: CheckinViewModel,
    private val item: TakeoutHubItem,
    private val context: Context
) {
    suspend fun open() {
        runCatching {
            viewModel.api.openTakeout(
                key = item.key,
                kind = item.kind.ifBlank { "jutuike_takeout" }
            )
        }.onSuccess { response ->
            // Prefer the first non-blank link that is not on m.duanqu.com
            val target = listOf(
                response.url,
                response.shortUrl,
                response.compatWebUrl
            ).firstNotNullOfOrNull { value ->
                value.takeIf { !it.isNullOrBlank() && !it.contains("m.duanqu.com", ignoreCase = true) }
            } ?: response.url ?: response.shortUrl ?: response.compatWebUrl ?: ""
            if (!UrlRouter.openUrl(context, target, response.schemaUrl, response.taoword)) {
                viewModel.postMessage("活动入口暂不可用")
            }
        }.onFailure {
            viewModel.postMessage(it.message ?: "")
        }
    }
}
