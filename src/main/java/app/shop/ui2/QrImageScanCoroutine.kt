/*
 * Decodes a QR code from a picked image on the IO dispatcher and, when text is found, passes it to
 * ScanHelpers.handleScanUri. That call shares the handled flag and the error, scanning and QR
 * state slots given here. When nothing is decoded, the handled flag is set and a notice state
 * replaces the QR state.
 */
package app.shop.ui2

import android.content.Context
import android.net.Uri
import app.checkin.MainViewModel
import app.scan.ScanHelpers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

/** 读取图片二维码协程：图片异步解码后复用同一授权处理。 */
class QrImageScanCoroutine(
    private val handled: AtomicBoolean,
    private val context: Context,
    private val uri: Uri,
    private val error: ComposeSlot<String?>,
    private val qrState: ComposeSlot<ShopState?>,
    private val scope: CoroutineScope,
    private val scanning: ComposeSlot<Boolean?>,
    private val viewModel: MainViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** ImagePickHandler launches the job itself, with its Compose states; the last argument stands for the continuation launch gives. */
    @Suppress("UNCHECKED_CAST")
    constructor(
        handled: AtomicBoolean, context: Context, uri: Uri, error: androidx.compose.runtime.MutableState<String?>,
        qrState: androidx.compose.runtime.MutableState<ShopState?>, scope: CoroutineScope,
        scanning: androidx.compose.runtime.MutableState<Boolean?>, viewModel: MainViewModel, completion: Continuation<Unit>?,
    ) : this(handled, context, uri, error as ComposeSlot<String?>, qrState as ComposeSlot<ShopState?>, scope,
        scanning as ComposeSlot<Boolean?>, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        // The decoder runs as a suspend receiver block on the IO dispatcher. A null or blank
        // result is treated as no QR code.
        val value = kotlinx.coroutines.withContext(Dispatchers.IO, QrImageDecoder(context, uri, null) as suspend CoroutineScope.() -> String?)
        error.value = null
        if (!value.isNullOrBlank()) {
            // The flag is reset to false only when text was decoded. The no-code branch below sets
            // it to true instead.
            handled.set(false)
            ScanHelpers.handleScanUri(handled, scope, context, error, scanning, viewModel, qrState, value)
        } else {
            handled.set(true)
            qrState.value = NoticeState("未识别到二维码", "所选图片中未检测到清晰二维码，请更换图片或直接对准屏幕扫码。", false)
        }
    }
}
