/*
 * Opens a red packet card. A card that carries only a link goes straight to UrlRouter. Any other
 * card first asks the server for a target through openRedPacket and passes the reply to UrlRouter.
 * A failed request or a link that cannot be opened is reported through postMessage.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import com.pellezo.yijing.data.RedPacketCard

class ActivityCardOpener(
    private val card: RedPacketCard,
    private val context: Context,
    private val viewModel: MainViewModel
) {
    suspend fun open() {
        // A card that only carries a direct link is opened without asking the server
        card.url?.takeIf { it.isNotBlank() && card.id.isBlank() && card.activityId.isBlank() }?.let { url ->
            UrlRouter.openUrl(context, url, null, null)
            return
        }
        // A non-blank kind on the card is used as is; otherwise the kind is derived from the
        // card's platform and id.
        val kind = when {
            card.kind.isNotBlank() -> card.kind
            card.platform == "" || card.id.startsWith("") -> "pdd_activity"
            else -> ""
        }
        // A blank activityId falls back to card.key, and then to a trimmed form of card.id.
        val activityId = card.activityId.ifBlank {
            card.key.ifBlank { card.id.removePrefix("").removePrefix("") }
        }
        runCatching {
            viewModel.api.openRedPacket(
                kind = kind,
                activityId = activityId,
                taskId = card.id
            )
        }.onSuccess { response ->
            val target = response.url ?: response.shortUrl
            // response.url is tried first and shortUrl second; schemaUrl and taoword are passed
            // along to the router.
            if (!UrlRouter.openUrl(context, target, response.schemaUrl, response.taoword)) {
                viewModel.postMessage("未能打开活动链接")
            }
        }.onFailure {
            viewModel.postMessage(it.message ?: "活动入口暂不可用")
        }
    }
}
