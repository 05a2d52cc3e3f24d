package app.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.viewModelScope
import app.checkin.CollapseAction
import app.checkin.MainViewModel
import backend.BackendServer
import client.ApiClient
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * The scanner page in an activity of its own (a lifecycle owner that passes activity results to
 * the launchers, as ComponentActivity does), against the backend stand-in: the camera sees a
 * QR-login code, the ticket is confirmed; the torch; a picked gallery image; no camera permission;
 * a scan while logged out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerTest {
    class ScannerActivity : Activity(), androidx.lifecycle.t_2 {
        private val observers = mutableListOf<LifecycleEventObserver>()
        private var state = Lifecycle.State.INITIALIZED
        override val lifecycle = object : Lifecycle() {
            override fun addObserver(observer: LifecycleObserver) { observers += observer as LifecycleEventObserver }
            override fun removeObserver(observer: LifecycleObserver) { observers -= observer as LifecycleEventObserver }
            override val currentState get() = state
        }
        var closed = false

        private fun send(event: Lifecycle.Event) {
            state = event.targetState
            observers.toList().forEach { it.onStateChanged(this, event) }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            send(Lifecycle.Event.ON_CREATE)
            val host = composecore.ComposeHost(this)
            host.setContent { composer, _ -> ScanHelpers.QrScannerScreen(viewModel, { closed = true } as () -> Unit, composer, 0) }
            setContentView(host)
        }

        override fun onStart() { super.onStart(); send(Lifecycle.Event.ON_START) }
        override fun onResume() { super.onResume(); send(Lifecycle.Event.ON_RESUME) }
        override fun onPause() { send(Lifecycle.Event.ON_PAUSE); super.onPause() }
        override fun onStop() { send(Lifecycle.Event.ON_STOP); super.onStop() }
        override fun onDestroy() { send(Lifecycle.Event.ON_DESTROY); super.onDestroy() }

        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            if (!c.h_2.dispatchResult(requestCode, resultCode, data)) super.onActivityResult(requestCode, resultCode, data)
        }

        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            @Suppress("UNCHECKED_CAST")
            c.h_2.dispatchPermissionResult(requestCode, permissions as Array<String>, grantResults)
        }

        companion object {
            lateinit var viewModel: MainViewModel
        }
    }

    private lateinit var server: BackendServer

    @Before
    fun start() {
        server = BackendServer(0).start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        RuntimeEnvironment.getApplication().getSharedPreferences("yijing_prefs_v1", 0).edit()
            .putBoolean("privacy_accepted_v1", true).commit()
        ScannerActivity.viewModel = MainViewModel(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() {
        cameracore.Camera.setScene(null)
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    /** Runs the main looper (the camera's frames, recompositions) until [done]. */
    private fun pump(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(cameracore.Camera.FRAME_MS))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("never: $what")
    }

    private fun texts(view: View, out: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (view is TextView) out += view
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), out)
        return out
    }

    private fun Activity.shows(text: String) = texts(window.decorView).any { it.isShown && it.text.toString().contains(text) }

    private fun Activity.click(text: String) {
        var view: View? = texts(window.decorView).first { it.isShown && it.text.toString() == text }
        while (view != null && !view.isClickable) view = view.parent as? View
        assertTrue("click $text", view!!.performClick())
    }

    private fun qr(text: String, size: Int = 360): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    private fun newTicket(): String = OkHttpClient().newCall(
        Request.Builder().url(server.baseUrl + "/v1/qr-auth/ticket").post("{}".toRequestBody(null)).build()
    ).execute().use { org.json.JSONObject(it.body!!.string()).getString("token") }

    @Test
    fun scanConfirmTorchAndGalleryPick() {
        val vm = ScannerActivity.viewModel
        vm.viewModelScope.launch { vm.signInWithPhone("13800138000", "yijing123") }
        pump("signed in") { vm.uiState.value.account != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScannerActivity::class.java).setup().get()
        pump("camera bound") { activity.shows("扫一扫") && cameracore.Camera.current() != null }

        cameracore.Camera.setScene(qr("https://example.com/qr-login?t=" + newTicket()))
        pump("ticket shown") { activity.shows("确认授权登录") && activity.shows("YJ20240001") }
        activity.click("确认验证")
        pump("confirmed") { activity.shows("授权成功") }
        activity.click("完成")
        assertTrue(activity.closed)

        activity.click("轻触照亮")
        pump("torch on") { cameracore.Camera.current()!!.isTorchOn() && activity.shows("轻触关闭") }
        activity.click("轻触关闭")
        pump("torch off") { !cameracore.Camera.current()!!.isTorchOn() }

        val image = File.createTempFile("picked", ".png")
        FileOutputStream(image).use { qr("hello world").compress(Bitmap.CompressFormat.PNG, 100, it) }
        activity.click("从相册选取二维码")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        pump("picked code read") { activity.shows("无法识别的二维码") }
    }

    @Test
    fun noCameraPermissionThenALoggedOutScan() {
        val vm = ScannerActivity.viewModel
        val controller = Robolectric.buildActivity(ScannerActivity::class.java).setup()
        val activity = controller.get()
        pump("permission asked") { shadowOf(activity).lastRequestedPermission != null }
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0])
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        pump("no camera") { activity.shows("需要相机权限") }
        activity.click("前往系统设置开启相机")
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(activity).nextStartedActivity.action)

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        controller.pause().resume()
        pump("camera bound") { cameracore.Camera.current() != null && !activity.shows("需要相机权限") }
        cameracore.Camera.setScene(qr(newTicket()))
        pump("login asked") { activity.shows("请先登录衣镜正式账号") }
        activity.click("去登录")
        assertTrue(activity.closed)
        pump("login page") { vm.uiState.value.currentScreen() is CollapseAction }
        controller.pause().stop().destroy()
        assertNull(cameracore.Camera.current())
    }
}
