/*
 * Submits an account deletion request on the IO dispatcher, then either posts the server's message
 * (or a default) and calls trimExtraAccounts, or posts the error's message on failure.
 */
package app.checkin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** 提交注销申请。 */
internal class CancelApplication(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        // runCatching keeps any exception from escaping run, so exactly one of the two branches
        // below posts a message.
        val result = runCatching { withContext(Dispatchers.IO) { viewModel.api.requestAccountDeletion() } }
        result.onSuccess { res ->
            viewModel.postMessage(res.message ?: "注销申请已提交，请留意进度")
            viewModel.trimExtraAccounts()
        }
        result.exceptionOrNull()?.let { error -> viewModel.postMessage(error.message ?: "注销申请提交失败") }
    }
}
