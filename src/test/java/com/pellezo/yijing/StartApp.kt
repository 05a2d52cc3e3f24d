package com.pellezo.yijing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import client.ApiClient
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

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
        val server = BackendServer(Integer.getInteger("yijing.start.port", 0)).start()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        println("backend " + server.baseUrl)
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                val root = controller.get().window.decorView
                idle(1000)
                find(root, "同意")?.let { click(it) }
                idle(8000)
                println("on screen:\n  " + texts(root).joinToString("\n  "))
                val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                val out = File(System.getProperty("yijing.start.screenshot", "target/start.png"))
                out.parentFile?.mkdirs()
                FileOutputStream(out).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                println("screenshot " + out.absolutePath + " " + root.width + "x" + root.height)
            }
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper for ms, its clock keeping up with real time, as on a device (the splash ad comes and goes). */
    private fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        }
    }

    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun click(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        target.performClick()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView && view.text.isNotEmpty() -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
