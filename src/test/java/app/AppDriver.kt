package app

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import api.AppPreferences
import backend.BackendServer
import client.ApiClient
import com.pellezo.yijing.MainActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * Uses the app as a person does, for the UI tests: the backend stand-in on 127.0.0.1, MainActivity
 * under Robolectric pointed at it, then clicks and typing on the views it shows. [prepare] runs
 * before the activity starts (server settings, preferences); [signedIn] starts with the demo
 * account's session stored, as after a sign-in; [acceptPrivacy] clicks 同意 on the consent dialog;
 * the server listens on [port] (0: a free one).
 */
class AppDriver(
    signedIn: Boolean = false,
    acceptPrivacy: Boolean = true,
    port: Int = 0,
    prepare: (BackendServer) -> Unit = {},
) : AutoCloseable {
    val server: BackendServer = BackendServer(port).start()
    val app = RuntimeEnvironment.getApplication()
    val controller: ActivityController<MainActivity>

    init {
        System.setProperty(ApiClient.BASE_URL_PROPERTY, server.baseUrl)
        if (signedIn) {
            val prefs = AppPreferences(app)
            val token = runBlocking { ApiClient(prefs, "https://api.example").loginWithPhone(DEMO_PHONE, DEMO_PASSWORD, "account-v2").token }
            prefs.securePrefs.edit().putString("auth_token", token).commit()
        }
        prepare(server)
        ads.DualAdManager.adsSuppressed = false // each launch is a fresh process, in which no splash has been tried
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        if (acceptPrivacy) click("同意")
    }

    val activity: MainActivity get() = controller.get()
    val root: View get() = activity.window.decorView

    /** Runs the main looper for [ms] of real time, so that the backend's answers arrive and show. */
    fun idle(ms: Long = 300) {
        val end = System.currentTimeMillis() + ms
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        } while (System.currentTimeMillis() < end)
    }

    /** Idles until a shown view has exactly [text] (or, with [contains], contains it); fails after 10 s. */
    fun await(text: String, contains: Boolean = false): View {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            find(text, contains)?.let { return it }
            idle(20)
        }
        throw AssertionError("\"$text\" never showed; on screen: " + texts())
    }

    /** Idles until no shown view has [text]; fails after 10 s. */
    fun awaitGone(text: String) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            if (find(text) == null) return
            idle(20)
        }
        throw AssertionError("\"$text\" is still on screen")
    }

    /** The shown view whose text, hint or content description is [text] (or contains it). */
    fun find(text: String, contains: Boolean = false): View? = views().firstOrNull { view ->
        labels(view).any { if (contains) it.contains(text) else it == text }
    }

    fun shows(text: String, contains: Boolean = false) = find(text, contains) != null

    /** The texts on screen, in layout order. */
    fun texts(): List<String> = views().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotEmpty() }

    /** Clicks what shows [text] (waiting for it): the nearest clickable view around it. */
    fun click(text: String, contains: Boolean = false) = click(await(text, contains))

    fun click(view: View) {
        var target = view
        while (!target.isClickable && target.parent is View) target = target.parent as View
        check(target.performClick()) { "nothing took the click on $view" }
        idle()
    }

    /** Types [value] into the text field whose hint or current text is [field], or over which [field] stands as its placeholder. */
    fun type(field: String, value: String) {
        val input = views().filterIsInstance<EditText>().firstOrNull { labels(it).contains(field) } ?: run {
            var view: View = await(field)
            while (view !is ViewGroup || fields(view).isEmpty()) view = view.parent as View
            fields(view).first()
        }
        input.setText(value)
        idle()
    }

    /** The check boxes on screen, in layout order. */
    fun checkBoxes(): List<CheckBox> = views().filterIsInstance<CheckBox>()

    /** Ticks (or unticks) a check box: its click goes to its change listener, so performClick reports no click listener. */
    fun tick(box: CheckBox) {
        box.performClick()
        idle()
    }

    /** Runs the main looper, moving its clock on by [stepMs] a step (delays, videos, countdowns, camera frames), until [done]; fails after 20 s. */
    fun runUntil(what: String, stepMs: Long = 100, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs))
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("never: $what; on screen: " + texts() + ", toast: " + lastToast())
    }

    /** The next activity the app starts (a link, a share sheet, a picker), waiting for it. */
    fun awaitIntent(): Intent {
        var intent: Intent? = null
        runUntil("an activity started") { startedIntent()?.also { intent = it } != null }
        return intent!!
    }

    /** The activity the app started last (a link, a share sheet, a picker), or null. */
    fun startedIntent(): Intent? = shadowOf(app).nextStartedActivity

    fun lastToast(): String? = ShadowToast.getTextOfLatestToast()

    private fun labels(view: View): List<String> = listOfNotNull(
        (view as? TextView)?.text?.toString(),
        (view as? EditText)?.hint?.toString(),
        view.contentDescription?.toString(),
    )

    private fun fields(view: View): List<EditText> =
        if (view is EditText) listOf(view) else if (view is ViewGroup) (0 until view.childCount).flatMap { fields(view.getChildAt(it)) } else emptyList()

    private fun views(): List<View> {
        val out = ArrayList<View>()
        fun walk(view: View) {
            if (view.visibility != View.VISIBLE) return
            out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    override fun close() {
        controller.pause().stop().destroy()
        server.stop()
        System.clearProperty(ApiClient.BASE_URL_PROPERTY)
    }

    companion object {
        const val DEMO_PHONE = "13800138000"
        const val DEMO_PASSWORD = "yijing123"
    }
}
