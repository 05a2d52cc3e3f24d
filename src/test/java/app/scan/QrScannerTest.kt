package app.scan

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import app.AppDriver
import backend.BackendServer
import cameracore.Camera
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import java.util.UUID

/**
 * 扫一扫 in MainActivity, used as a person does (AppDriver): the camera stand-in is shown QR codes
 * made with ZXing's writer, the gallery pick is answered as the system would, and QR-login tickets
 * come from the backend stand-in as the web page asks for them.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrScannerTest {
    @After
    fun clearScene() = Camera.setScene(null)

    /** The app without the splash ad, with or without the camera permission. */
    private fun app(signedIn: Boolean = false, camera: Boolean = true, use: (AppDriver) -> Unit) = AppDriver(signedIn = signedIn, prepare = { server ->
        server.settings.splashEnabled = false
        if (camera) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
    }).use(use)

    /** 扫一扫 on the current tab; the camera starts. */
    private fun AppDriver.openScanner() {
        click("扫一扫")
        await("关闭扫一扫")
        runUntil("camera bound", Camera.FRAME_MS) { Camera.current() != null }
    }

    /** The camera sees a QR code of [text] until [shown] shows. */
    private fun AppDriver.scan(text: String, shown: String) {
        Camera.setScene(qr(text))
        runUntil("\"$shown\" after scanning $text", Camera.FRAME_MS) { shows(shown, contains = true) }
        Camera.setScene(null)
        // a few frames of the empty scene, so no frame of this code is still on its way to the analyzer
        var frames = 0
        runUntil("frames of the empty scene", Camera.FRAME_MS) { ++frames == 3 }
    }

    private fun qr(text: String, size: Int = 360): Bitmap {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size)
        val pixels = IntArray(size * size) { if (matrix.get(it % size, it / size)) 0xFF000000.toInt() else -1 }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** A QR-login ticket, as the web page asks for one; its link. */
    private fun ticketLink(server: BackendServer, ttlSeconds: Int = 120): String {
        val body = JSONObject().put("ttlSeconds", ttlSeconds).toString().toRequestBody(null)
        val token = OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/v1/qr-auth/ticket").post(body).build())
            .execute().use { JSONObject(it.body!!.string()).getString("token") }
        return "https://yijing.example/qr-login?t=$token"
    }

    private fun ticketStatus(server: BackendServer, link: String): String =
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl + "/v1/qr-auth/info?t=" + Uri.parse(link).getQueryParameter("t")).build())
            .execute().use { JSONObject(it.body!!.string()).getString("status") }

    @Test
    fun scanOpensAndClosesOnHomeAndMine() = app { d ->
        d.openScanner()
        d.click("关闭扫一扫")
        d.awaitGone("关闭扫一扫")
        assertNull("the camera is let go", Camera.current())
        d.await("扫一扫")

        d.click("我的")
        d.openScanner()
        d.click("关闭扫一扫")
        d.awaitGone("关闭扫一扫")
        assertNull(Camera.current())
    }

    @Test
    fun theTorchTurnsOnAndOff() = app { d ->
        d.openScanner()
        d.click("轻触照亮")
        d.await("轻触关闭")
        assertTrue(Camera.current()!!.isTorchOn())
        d.click("轻触关闭")
        d.await("轻触照亮")
        assertFalse(Camera.current()!!.isTorchOn())
    }

    @Test
    fun aQrCodePickedFromTheGalleryIsRead() = app(signedIn = true) { d ->
        val image = File.createTempFile("picked", ".png")
        FileOutputStream(image).use { qr(ticketLink(d.server)).compress(Bitmap.CompressFormat.PNG, 100, it) }
        d.openScanner()
        d.click("从相册选取二维码")
        val request = shadowOf(d.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        assertEquals("image/*", request.intent.type)
        shadowOf(d.activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(image)))
        d.runUntil("the picked code read", Camera.FRAME_MS) { d.shows("确认授权登录") }
        d.await("授权内容：仅同步公开用户 ID")
    }

    @Test
    fun aQrLoginIsConfirmedWhenSignedIn() = app(signedIn = true) { d ->
        val link = ticketLink(d.server)
        d.openScanner()
        d.scan(link, "确认授权登录")
        d.await("衣镜 ID：YJ20240001")
        d.click("确认验证")
        d.await("已授权衣镜 ID YJ20240001 在其他设备上登录。")
        assertEquals("confirmed", ticketStatus(d.server, link))
        d.click("完成")
        d.awaitGone("关闭扫一扫")
    }

    @Test
    fun aQrLoginAsksToSignInFirstWhenSignedOut() = app { d ->
        d.openScanner()
        d.scan(ticketLink(d.server), "请先登录衣镜正式账号")
        d.click("去登录")
        d.await("验证码登录")
    }

    @Test
    fun expiredTicketsAreReportedAndRescanResets() = app(signedIn = true) { d ->
        d.openScanner()
        // A ticket whose time ran out before it was scanned: the card says so and offers 重新扫描.
        val now = System.currentTimeMillis()
        d.server.clock = { now - 60_000 }
        val stale = ticketLink(d.server, ttlSeconds = 30)
        d.server.clock = { System.currentTimeMillis() }
        d.scan(stale, "二维码已失效，请重新扫描")
        d.click("重新扫描")
        d.awaitGone("确认授权登录")

        // Scanning again: a ticket that runs out while the card shows, which the backend refuses to confirm.
        d.scan(ticketLink(d.server, ttlSeconds = 30), "二维码 ")
        d.server.clock = { System.currentTimeMillis() + 31_000 }
        d.click("确认验证")
        d.await("二维码已失效")
        d.click("重新扫描")
        d.awaitGone("二维码已失效")
    }

    @Test
    fun shareDownloadAndOtherCodesReachTheirScreens() = app { d ->
        d.openScanner()
        val share = "https://yijing.example/s/" + UUID.randomUUID() + "." + System.currentTimeMillis() + "." + "a".repeat(43)
        d.scan(share, "已打开分享链接")
        val opened = d.startedIntent()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals(share, opened.dataString)
        d.click("重新扫描")
        d.scan("https://yijing.example/download/yijing-1.0.3.apk", "衣镜下载二维码")
        d.click("重新扫描")
        d.scan("WIFI:S:home;T:WPA;P:secret;;", "无法识别的二维码")
    }

    @Test
    fun withoutTheCameraPermissionTheSettingsAreOffered() = app(camera = false) { d ->
        d.click("扫一扫")
        val asked = shadowOf(d.activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0])
        d.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        d.await("需要相机权限")
        assertNull(Camera.current())
        d.click("前往系统设置开启相机")
        val settings = d.startedIntent()!!
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.action)
        assertEquals("package:" + d.app.packageName, settings.dataString)

        // Allowed in the settings, the app comes back and the camera starts.
        shadowOf(d.app).grantPermissions(Manifest.permission.CAMERA)
        d.controller.pause().resume()
        d.runUntil("camera bound", Camera.FRAME_MS) { Camera.current() != null }
        d.awaitGone("需要相机权限")
    }
}
