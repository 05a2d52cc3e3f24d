/*
 * Loads the rebate wallet and the pdd authority status into the view model's uiState.
 */
package app.checkin

import api.PddAuthorityStatusCall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class WalletAuthorityLoader(
    private val viewModel: MainViewModel,
) {
    suspend fun load() {
        val auth = try {
            // A wallet failure is absorbed, so the authority request still runs.
            runCatching { viewModel.api.fetchRebateWallet() }
                .onSuccess { wallet -> viewModel.uiState.update { it.copy(wallet = wallet) } }
            withContext(Dispatchers.IO) { viewModel.api.pddAuthorityStatus("/v1/shop/pdd/authority") }
        } catch (_: Throwable) {
            // An authority failure leaves pddAuthority unchanged.
            return
        }
        viewModel.uiState.update { it.copy(pddAuthority = auth) }
    }
}
