/*
 * Resolves a purchase link for one product by its platform and opens it through UrlRouter. pdd and
 * jd products post a JSON body holding the id, and other products fetch a coupon. Any failure
 * other than cancellation is shown through postMessage.
 */
package app.checkin

import android.content.Context
import api.ApiException
import api.PddDestinationCall
import api.PostJdDestination
import api.UrlRouter
import com.pellezo.yijing.data.ShopProduct
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class DestinationLinkLoader(
    private val product: ShopProduct,
    private val viewModel: MainViewModel,
    private val context: Context,
) {
    suspend fun load() {
        try {
            val pid = product.id
            // Matching is case-insensitive, so "PDD" and "Pdd" both take the pdd branch.
            when (product.platform.lowercase()) {
                "pdd" -> {
                    val body = buildJsonObject { put("id", pid) }
                    val obj = withContext(Dispatchers.IO) { viewModel.api.pddDestination(body) }
                    val url = obj.shortUrl ?: obj.mobileUrl ?: obj.url
                        ?: throw ApiException(400, "暂未获取到拼多多商品链接")
                    UrlRouter.openUrl(context, url, obj.schemaUrl, null)
                }
                "jd" -> {
                    val body = buildJsonObject { put("id", pid) }
                    val obj = withContext(Dispatchers.IO) { viewModel.api.jdDestination(body) }
                    UrlRouter.openUrl(context, obj.url, null, null)
                }
                else -> {
                    // The coupon mode follows login state at the moment of the call.
                    val mode = if (viewModel.uiState.value.isLoggedIn()) "self" else "coupon"
                    val purchase = viewModel.api.fetchCoupon(pid, mode)
                    // Only this branch passes a taoword to the router.
                    UrlRouter.openUrl(context, purchase.url, null, purchase.taoword)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            viewModel.postMessage(e.message ?: "获取购买链接失败，请稍后重试")
        }
    }
}
