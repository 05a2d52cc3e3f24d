package app.checkin

import kotlinx.coroutines.flow.update

internal class ShopDetailLoader(
    private val viewModel: CheckinViewModel,
    private val detailId: String,
) {
    suspend fun load() {
        // A fetch failure or a blank id leaves shopDetail unchanged.
        val detail = try {
            viewModel.api.fetchShopDetail(detailId).item
        } catch (_: Throwable) {
            return
        }
        if (detail.id.isBlank()) return
        viewModel.uiState.update { it.copy(shopDetail = detail) }
    }
}
