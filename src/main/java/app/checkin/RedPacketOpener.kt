/*
 * Opens a red packet from a code. The code is sent as both activityId and taskId, with an empty
 * kind, and the returned link goes to UrlRouter. If the request fails or the router cannot open
 * the link, RefreshAction is sent to the view model instead of a message.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class RedPacketOpener(
    private val viewModel: MainViewModel,
    private val redPacketCode: String,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, redPacketCode: String, context: Context, completion: Continuation<Unit>?) : this(viewModel, redPacketCode, context)

    /**
     * Lets the UI launch this object directly as a coroutine block; the scope argument is not
     * used.
     */
    override suspend fun invoke(scope: CoroutineScope) = open()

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
                viewModel.handleEvent(RefreshAction)
            }
        }.onFailure {
            viewModel.handleEvent(RefreshAction)
        }
    }
}
