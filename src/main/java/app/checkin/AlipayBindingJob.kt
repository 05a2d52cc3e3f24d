/*
 * Starts a binding on the IO dispatcher and opens the returned auth url in a browser through
 * UrlRouter, posting the error text to the view model when the start call fails.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AlipayBindingJob(
    private val viewModel: MainViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, context: Context, completion: Continuation<Unit>?) : this(viewModel, context)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val start = try {
            withContext(Dispatchers.IO) {
                viewModel.api.startAlipayBinding()
            }
        } catch (error: Throwable) {
            // A null error message falls back to a fixed text, and returning here keeps the
            // browser from opening.
            viewModel.postMessage(error.message ?: "支付宝授权暂不可用")
            return
        }
        UrlRouter.openInBrowser(context, start.authUrl)
    }
}
