package app.checkin

import android.content.Context
import api.UrlRouter

class RedPacketOpener(
    private val viewModel: CheckinViewModel,
    private val redPacketCode: String,
    private val context: Context
) {
    suspend fun open() {
        runCatching {
            viewModel.api.openRedPacket(
                kind = "",
                activityId = redPacketCode,
                taskId = redPacketCode
            )
        }.onSuccess { response ->
            val target = response.url ?: response.shortUrl
            if (!UrlRouter.openUrl(context, target, response.schemaUrl, response.taoword)) {
                viewModel.handleEvent(CheckinEvent.RefreshAction)
            }
        }.onFailure {
            viewModel.handleEvent(CheckinEvent.RefreshAction)
        }
    }
}
