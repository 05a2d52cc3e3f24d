package cameracore

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicReference

/** The CameraX stand-in (bound the way the app binds it), ZXing on its frames, and the activity-result launcher. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CameraStandInTest {
    private class Owner : androidx.lifecycle.t_2 {
        val observers = mutableListOf<LifecycleEventObserver>()
        var state = Lifecycle.State.RESUMED
        override val lifecycle = object : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) { observers += observer as LifecycleEventObserver }
            override fun removeObserver(observer: LifecycleObserver) { observers -= observer as LifecycleEventObserver }
            override val currentState get() = state
        }

        fun send(event: Lifecycle.Event) {
            state = event.targetState
            observers.toList().forEach { it.onStateChanged(this, event) }
        }
    }

    @After
    fun reset() {
        Camera.setScene(null)
        Camera.unbindAll()
    }

    private fun qr(text: String, size: Int = 300): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    private fun pump(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Camera.FRAME_MS))
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun boundCameraHandsFramesToTheAnalyzerAndPreview() {
        val context = RuntimeEnvironment.getApplication()
        // ProcessCameraProvider.getInstance, as MapViewFactory inlines it
        val initialised = a1.c_2.D(A.k_2(O.d_2.g, 2, z.r_2(context)))
        val future = E.i.f(initialised, A.l_2(3, A.e_2(5, G0.g_2(6, context))), D.a_2.a)
        val provider = AtomicReference<O.d_2>()
        future.a(context.mainExecutor) { provider.set(future.get() as O.d_2) }
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(O.d_2.g, provider.get())

        val previewView = P.k_2(context)
        val preview = app.util.X_2(B.q0(B.p0.o(N.e_2(6).b)))
        preview.C(previewView.surfaceProvider)
        val options = N.e_2(4).b
        options.v(B.X_2.b, 0)
        val analysis = app.util.A_2(B.X_2(B.p0.o(options)))
        val seen = AtomicReference<String>()
        val reader = U3.e_2()
        reader.c(mapOf(DecodeHintType.POSSIBLE_FORMATS to listOf(BarcodeFormat.QR_CODE)))
        analysis.D(Executors.newSingleThreadExecutor()) { image ->
            image.use {
                val plane = it.planes[0]
                val bytes = ByteArray(plane.buffer.remaining()).also { b -> plane.buffer.get(b) }
                val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, it.height, 0, 0, it.width, it.height, false)
                runCatching { reader.b(BinaryBitmap(HybridBinarizer(source))).text }.onSuccess(seen::set)
                reader.reset()
            }
        }
        val owner = Owner()
        val camera = provider.get().c(owner, app.util.o_2.c, preview, analysis)
        assertSame(camera, Camera.current())

        Camera.setScene(qr("hello camera"))
        pump { seen.get() != null }
        assertEquals("hello camera", seen.get())

        camera.enableTorch(true)
        assertTrue(Camera.current()!!.isTorchOn())
        owner.send(Lifecycle.Event.ON_DESTROY)
        assertNull(Camera.current())
        assertFalse(camera.isTorchOn())
    }

    @Test
    fun launcherStartsGetContentAndDeliversThePickedUri() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = AtomicReference<Any?>("none")
        val launcher = c.h_2(activity, c.h_2.GET_CONTENT, { uri: Any? -> picked.set(uri) } as (Any?) -> Unit)
        launcher.c0("image/*")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        val uri = Uri.parse("content://media/picked/1")
        assertTrue(c.h_2.dispatchResult(request.requestCode, Activity.RESULT_OK, Intent().setData(uri)))
        assertEquals(uri, picked.get())
        assertTrue(c.h_2.dispatchResult(request.requestCode, Activity.RESULT_CANCELED, null))
        assertNull(picked.get())
        assertFalse(c.h_2.dispatchResult(request.requestCode + 1000, Activity.RESULT_OK, null))
    }
}
