/*
 * Parses an amount text into cents, submits a withdrawal with a fresh random idempotency key, then
 * posts a confirmation and reloads the wallet.
 */
package app.checkin

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import units.TextUnits
import java.util.UUID
import kotlin.math.roundToInt
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class WithdrawalJob(
    private val viewModel: MainViewModel,
    private val amountText: String
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, amountText: String, completion: Continuation<Unit>?) : this(viewModel, amountText)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // Unparseable text, or "NaN", which roundToInt rejects, becomes 0; " 12.3 " trims to 1230
        // cents, while "0.004" rounds to 0 and is turned away below.
        val cents = try {
            val normalized = amountText.trim()
            (normalized.toDouble() * 100).roundToInt()
        } catch (_: Throwable) {
            0
        }
        if (cents <= 0) {
            viewModel.postMessage("请输入有效的提现金额")
            return
        }
        val created = try {
            val idempotencyKey = UUID.randomUUID().toString()
            viewModel.api.createWithdrawal(
                amountCents = cents,
                idempotencyKey = idempotencyKey
            )
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            viewModel.postMessage(error.message ?: "提现申请失败")
            return
        }
        viewModel.postMessage("提现申请已提交（${TextUnits.formatCents(created.amountCents)}）")
        // The reload runs in viewModelScope, so it is not tied to the scope that ran this job.
        viewModel.viewModelScope.launch { WalletLoader(viewModel).load() }
    }
}
