package app.checkin

import kotlinx.coroutines.flow.update

internal class BulletinFeedLoader(
    private val viewModel: CheckinViewModel,
    private val keyword: String,
    private val type: String,
) {
    suspend fun load() {
        // Clears the old error and records the keyword before fetching, so the state reflects the
        // pending request.
        viewModel.uiState.update { it.copy(bulletinLoading = true, channelError = null, bulletinKeyword = keyword) }
        val feed = try {
            viewModel.api.fetchShoppingBulletins(keyword, type)
        } catch (e: Throwable) {
            viewModel.uiState.update {
                it.copy(bulletinLoading = false, channelError = e.message ?: "好价快报加载失败")
            }
            return
        }
        viewModel.uiState.update { state ->
            state.copy(
                bulletinLoading = false,
                bulletinCategories = feed.categories.ifEmpty { state.bulletinCategories },
                bulletins = feed.entries,
            )
        }
    }
}
