/*
 * Saves a product search query to local history, marks the search as loading in the view model's
 * UI state, then runs the lookup and writes back either the results or an error message. The
 * history write comes before the UI update because that update rereads history from the
 * repository. Any exception from either lookup is caught and shown as the error.
 */
package app.checkin

import client.ApiClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** 商品搜索：本地历史 + 联网查询。 */
class ShopSearchCoroutine(private val viewModel: MainViewModel, private val query: String) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val replacement = query.trim()
        // Blank input stops here, so nothing is saved and the UI state is left as it was.
        if (replacement.isEmpty()) return
        val repository = viewModel.repository
        val entry = replacement.trim()
        if (entry.isNotEmpty()) {
            // 新词置顶、去重，最多保留 15 条
            val history = (listOf(entry) + repository.getSearchHistory().filter { it != entry }).take(15)
            repository.prefs.edit()
                .putString("search_history_v1", repository.jsonCodec.encodeToString(ListSerializer(String.serializer()), history))
                .apply()
        }
        viewModel.uiState.update { state ->
            state.copy(
                searchHistory = viewModel.repository.getSearchHistory(),
                searchQuery = replacement,
                searchLoading = true,
                searchError = null
            )
        }
        runCatching {
            // Text starting with a link scheme or one of these share markers goes to the detail
            // call, and its single item is wrapped in a one-item list. Any other text searches
            // page 1.
            if (replacement.startsWith("http://") || replacement.startsWith("https://") || replacement.startsWith("￥") || replacement.startsWith("¥") || replacement.startsWith("tb.cn") || replacement.startsWith("yangkeduo")) {
                listOf(viewModel.api.fetchShopDetail(replacement).item)
            } else {
                val api = viewModel.api
                val path = "/v1/shop/search?q=" + ApiClient.urlEncode(replacement) + "&page=1"
                withContext(Dispatchers.IO) { api.getShopResults(path) }.items
            }
        }.onSuccess { results -> viewModel.uiState.update { it.copy(searchLoading = false, searchResults = results) } }
            .onFailure { error -> viewModel.uiState.update { it.copy(searchLoading = false, searchError = error.message ?: "未查到相关商品") } }
    }
}
