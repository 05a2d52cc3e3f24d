/*
 * Loads the takeout hub into uiState on Dispatchers.IO. It first sets takeoutLoading and clears
 * any old takeoutError. Both outcomes then clear takeoutLoading.
 */
package app.checkin

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class TakeoutHubLoader(
    private val viewModel: MainViewModel
) {
    suspend fun load() {
        viewModel.uiState.update { it.copy(takeoutLoading = true, takeoutError = null) }
        runCatching { withContext(Dispatchers.IO) { viewModel.api.fetchTakeoutHub() } }
            .onSuccess { response ->
                viewModel.uiState.update {
                    // On success only takeoutHub is set; takeoutError stays null from the first
                    // update.
                    it.copy(
                        takeoutLoading = false,
                        takeoutHub = response
                    )
                }
            }
            .onFailure { error ->
                viewModel.uiState.update {
                    // On failure the earlier takeoutHub is kept and the error text, or a default,
                    // is shown.
                    it.copy(
                        takeoutLoading = false,
                        takeoutError = error.message ?: "外卖活动加载失败"
                    )
                }
            }
    }
}
