/*
 * Loads the product list for one shop channel and publishes it to uiState. The channel string
 * picks the source: high-rebates and jd each use their own endpoint, and any other value is passed
 * as a collection name. The class is also a suspend function of CoroutineScope, so an instance can
 * serve as a coroutine body, and invoking it just runs load.
 */
package app.checkin

import api.FetchHighRebates
import api.FetchShopResults
import com.pellezo.yijing.data.HighRebateFeed
import com.pellezo.yijing.data.ShopProduct
import com.pellezo.yijing.data.ShopResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import client.ApiClient
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 频道商品加载：
 * - high-rebates：高返列表
 * - jd：京东搜索第一页
 * - 其他：按频道名拉取商品集合
 */
class ShopChannelLoader(private val viewModel: MainViewModel, private val channel: String) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, channel: String, completion: Continuation<Unit>?) : this(viewModel, channel)

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        val uiState = viewModel.uiState
        // Clearing channelItems before the request stops the previous channel's products from
        // showing while this one loads, and the list stays empty if the load fails.
        while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(channelLoading = true, channelItems = emptyList(), channelError = null))) break }
        val api = viewModel.api
        try {
            // Channel names are matched exactly, so a value such as "JD" is fetched as a
            // collection named "JD".
            val items: List<ShopProduct> = if (channel == "high-rebates") {
                val feed: HighRebateFeed = api.highRebates()
                feed.items
            } else if (channel == "jd") {
                val path = "/v1/shop/jd/search?q=${ApiClient.urlEncode("")}&page=1"
                val results: ShopResults = api.jdSearch(path)
                results.items
            } else {
                api.fetchCollection(channel).items
            }
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(channelLoading = false, channelItems = items))) break }
        } catch (error: Throwable) {
            val msg = error.message ?: "频道加载失败"
            // On failure, channelItems stays empty, as set at the start, and only the message is
            // published.
            while (true) { val cur = uiState.value; if (uiState.compareAndSet(cur, cur.copy(channelLoading = false, channelError = msg))) break }
        }
    }

}
