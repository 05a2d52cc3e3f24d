/*
 * Loads the shop home screen: it marks the home section as loading, fetches the home feed, merges
 * the items of its collections and campaigns into one product list with unique ids, and publishes
 * either the feed and that list or an error message. Each change to uiState goes through a
 * compare-and-set retry loop.
 */
package app.checkin

import api.ShopHomeRequest
import com.pellezo.yijing.data.ShoppingHomeFeed
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 首页（商城主页）相关网络加载：
 * - load()：拉 ShopHomeRequest，合并去重，不足时兜底 coupons，更新 uiState.homeFeed
 */
class HomeFeedLoader(private val viewModel: MainViewModel) {

    suspend fun load() {
        val uiState = viewModel.uiState
        while (true) {
            val cur = uiState.value
            // The loop retries until the swap lands on an unchanged snapshot, so concurrent
            // updates to other fields of uiState are not lost; clearing homeError keeps a stale
            // message from showing during the reload.
            if (uiState.compareAndSet(cur, cur.copy(homeLoading = true, homeError = null))
            ) break
        }
        val api = viewModel.api
        try {
            val feed: ShoppingHomeFeed = api.shopHome()
            // Collection items come before campaign items, and distinctBy keeps the first copy of
            // an id, so the collection's copy wins when both hold the same id.
            val merged = buildList {
                for (collection in feed.collections) addAll(collection.items)
                for (collection in feed.campaigns) addAll(collection.items)
            }
            // Example: collections with ids [1, 2, 2] and campaigns with [3] merge to 4 items and
            // deduplicate to 3, which triggers the coupon fallback.
            val deduplicated = merged.distinctBy { it.id }
            // 去重后不足 8 条时，再拉一份 "coupons" 追加在后面作为兜底；拉取失败则不追加。
            val finalItems = if (deduplicated.size < 8) {
                val couponFallback = try {
                    api.fetchCollection("coupons").items
                } catch (ignored: Throwable) {
                    emptyList()
                }
                (deduplicated + couponFallback).distinctBy { it.id }
            } else {
                deduplicated
            }
            while (true) {
                val cur = uiState.value
                if (uiState.compareAndSet(cur, cur.copy(homeLoading = false, homeFeed = feed, homeProducts = finalItems))
                ) break
            }
        } catch (error: Throwable) {
            // homeFeed and homeProducts keep their previous values on failure.
            val msg = error.message ?: "首页加载失败，请重试"
            while (true) {
                val cur = uiState.value
                if (uiState.compareAndSet(cur, cur.copy(homeLoading = false, homeError = msg))
                ) break
            }
        }
    }

}
