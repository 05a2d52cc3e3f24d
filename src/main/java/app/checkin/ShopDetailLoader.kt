package app.checkin

import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class ShopDetailLoader(
    private val viewModel: MainViewModel,
    private val detailId: String,
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, detailId: String, completion: Continuation<Unit>?) : this(viewModel, detailId)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        // A fetch failure or a blank id leaves clipboardOffer unchanged.
        val detail = try {
            viewModel.api.fetchShopDetail(detailId).item
        } catch (_: Throwable) {
            return
        }
        if (detail.id.isBlank()) return
        viewModel.uiState.update { it.copy(clipboardOffer = detail) }
    }
}
