/*
 * Loads an authority link with the force flag and picks one outcome: report an existing binding,
 * open the returned link, or report an updated binding; both binding branches also reload wallet
 * authority.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PddAuthorityJob(
    private val viewModel: MainViewModel,
    private val force: Boolean,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, force: Boolean, context: Context, completion: Continuation<Unit>?) : this(viewModel, force, context)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        val start = try {
            // Unlike the sibling jobs, this call runs on the caller's dispatcher rather than
            // inside withContext(Dispatchers.IO).
            viewModel.api.loadPddAuthorityLink(force)
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "获取拼多多绑定链接失败")
            return
        }
        if (start.bound && !force) {
            viewModel.postMessage("拼多多账号已绑定")
            viewModel.loadWalletAuthority()
            return
        }
        val target = start.url
        if (!target.isNullOrBlank()) {
            UrlRouter.openUrl(context, target, start.schemaUrl, null)
        } else if (start.bound) {
            viewModel.postMessage("拼多多账号状态已更新")
            viewModel.loadWalletAuthority()
        }
    }
}
