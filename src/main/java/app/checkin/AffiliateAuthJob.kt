/*
 * Fetches an authorization link on the IO dispatcher and hands its url to UrlRouter; invoke only
 * forwards to execute, so launching the job runs that one step.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AffiliateAuthJob(
    private val viewModel: MainViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, context: Context, completion: Continuation<Unit>?) : this(viewModel, context)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val authorization = try {
            withContext(Dispatchers.IO) {
                viewModel.api.loadTaobaoAuthorization()
            }
        } catch (error: Throwable) {
            // Any throwable, cancellation included, ends the job here with the error's message or
            // a fixed fallback text, so no link is opened.
            viewModel.postMessage(error.message ?: "获取淘宝绑定链接失败")
            return
        }
        UrlRouter.openUrl(context, authorization.url, null, null)
    }
}
