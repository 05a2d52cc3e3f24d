/*
 * Builds share text for a product and passes it to UrlRouter's text sharing. The lowercased
 * platform picks the request: "pdd" uses the pdd share-link call, and any other value uses the
 * shop share call. Each request sends a JSON object holding only the product id, on the IO
 * dispatcher. Both branches start with the title and an optional price line, then add whichever
 * link fields came back. A failed request posts a message and shares nothing.
 */
package app.checkin

import android.content.Context
import api.UrlRouter
import com.pellezo.yijing.data.ShopProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ShareLinkJob(
    private val product: ShopProduct,
    private val viewModel: MainViewModel,
    private val context: Context
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(product: ShopProduct, viewModel: MainViewModel, context: Context, completion: Continuation<Unit>?) : this(product, viewModel, context)

    override suspend fun invoke(scope: CoroutineScope) = execute()

    /**
     * Locale.ROOT keeps the match independent of device locale, so "PDD" still selects the pdd
     * branch.
     */
    private val targetPlatform = product.platform.lowercase(Locale.ROOT)

    suspend fun execute() {
        val id = product.id
        if (targetPlatform == "pdd") {
            val detail = try {
                withContext(Dispatchers.IO) {
                    viewModel.api.loadPddShareLink(
                        JsonObject(
                            mapOf("id" to JsonPrimitive(id))
                        )
                    )
                }
            } catch (error: Throwable) {
                viewModel.postMessage(error.message ?: "分享链接生成失败")
                return
            }
            val text = buildString {
                append(product.title)
                product.displayPrice?.let { append("\n券后预估：¥$it") }
                // The first non-null of short, mobile and plain url wins; when all are null, the
                // empty string skips the link line.
                val linkValue = detail.shortUrl ?: detail.mobileUrl ?: detail.url ?: ""
                if (linkValue.isNotBlank()) {
                    append("\n链接：$linkValue")
                }
            }
            UrlRouter.shareText(context, product.title, text)
        } else {
            val share = try {
                withContext(Dispatchers.IO) {
                    viewModel.api.loadShopShare(
                        JsonObject(
                            mapOf("id" to JsonPrimitive(id))
                        )
                    )
                }
            } catch (error: Throwable) {
                viewModel.postMessage(error.message ?: "分享链接生成失败")
                return
            }
            val text = buildString {
                append(product.title)
                product.displayPrice?.let { append("\n券后预估：¥$it") }
                share.taoword?.takeIf { it.isNotBlank() }?.let {
                    append("\n口令：$it")
                }
                // The elvis runs only when sharePageURL is null or blank, because let returns
                // append's non-null builder otherwise; url is then used if it is non-blank, and a
                // share with both blank gets no link line.
                share.sharePageURL?.takeIf { it.isNotBlank() }?.let {
                    append("\n链接：$it")
                } ?: share.url.takeIf { it.isNotBlank() }?.let {
                    append("\n链接：$it")
                }
            }
            UrlRouter.shareText(context, product.title, text)
        }
    }
}
