/*
 * Refreshes the wallet, withdrawal summary and Alipay binding in uiState with three separate
 * requests made one after another. Each failure is swallowed and leaves its field unchanged, so
 * the later requests still run.
 */
package app.checkin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class WalletLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        runCatching { viewModel.api.fetchRebateWallet() }
            .onSuccess { viewModel.uiState.update { state -> state.copy(wallet = it) } }
        runCatching { withContext(Dispatchers.IO) { viewModel.api.fetchWithdrawalSummary() } }
            .onSuccess { viewModel.uiState.update { state -> state.copy(withdrawals = it) } }
        // Only the alipay part of the binding response is stored.
        runCatching { withContext(Dispatchers.IO) { viewModel.api.fetchAlipayBindingStatus() } }
            .onSuccess { viewModel.uiState.update { state -> state.copy(alipayBinding = it.alipay) } }
    }
}
