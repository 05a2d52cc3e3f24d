package com.pellezo.yijing

import android.graphics.Bitmap
import android.graphics.Canvas
import app.AppDriver
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start (README "Start"): the backend stand-in on 127.0.0.1, the app pointed at it, MainActivity
 * launched under Robolectric, the privacy consent accepted as a user would, the texts on screen
 * printed and a screenshot written. Run with `mvn -B test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class StartApp {
    @Test
    fun start() {
        AppDriver(port = Integer.getInteger("yijing.start.port", 0)).use { d ->
            println("backend " + d.server.baseUrl)
            // Eight seconds with the looper's clock keeping up with real time, as on a device: the
            // splash ad comes and goes, the home tab fills.
            val end = System.currentTimeMillis() + 8000
            d.runUntil("eight seconds", 20) { System.currentTimeMillis() >= end }
            println("on screen:\n  " + d.texts().joinToString("\n  "))
            val root = d.root
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val out = File(System.getProperty("yijing.start.screenshot", "target/start.png"))
            out.parentFile?.mkdirs()
            FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("screenshot " + out.absolutePath + " " + root.width + "x" + root.height)
        }
    }
}
