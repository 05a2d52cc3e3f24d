/*
 * Opens one takeout hub item. The item key and its kind, or jutuike_takeout when the kind is
 * blank, go to openTakeout, and the chosen link goes to UrlRouter. A failed request posts the
 * exception message, and a link the router cannot open posts a fixed notice.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import com.pellezo.yijing.data.TakeoutHubItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class TakeoutItemOpener(
    private val viewModel: MainViewModel,
    private val item: TakeoutHubItem,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, item: TakeoutHubItem, context: Context, completion: Continuation<Unit>?) : this(viewModel, item, context)

    override suspend fun invoke(scope: CoroutineScope) = open()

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
            // Example: if url is blank, shortUrl is on m.duanqu.com and compatWebUrl is set,
            // compatWebUrl is used. If none qualifies, the first non-null link is used, or an
            // empty string if all three are null.
            if (!UrlRouter.openUrl(context, target, response.schemaUrl, response.taoword)) {
                viewModel.postMessage("活动入口暂不可用")
            }
        }.onFailure {
            viewModel.postMessage(it.message ?: "")
        }
    }
}
