/*
 * Fetches the shopping bulletin feed for one keyword and category, and tracks the loading flag and
 * error message in the view model's uiState around the request.
 */
package app.checkin

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

internal class BulletinFeedLoader(
    private val viewModel: MainViewModel,
    private val keyword: String,
    private val type: String,
) {
    suspend fun load() {
        // Clears the old error and records the category before fetching, so the state reflects the
        // pending request.
        viewModel.uiState.update { it.copy(bulletinsLoading = true, bulletinsError = null, bulletinCategory = type) }
        val feed = try {
            viewModel.api.fetchShoppingBulletins(keyword, type)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.uiState.update {
                it.copy(bulletinsLoading = false, bulletinsError = e.message ?: "好价快报加载失败")
            }
            return
        }
        viewModel.uiState.update { state ->
            state.copy(
                bulletinsLoading = false,
                bulletinCategories = feed.categories.ifEmpty { state.bulletinCategories },
                bulletins = feed.entries,
            )
        }
    }
}
