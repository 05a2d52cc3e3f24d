/*
 * Walks the login page through AppDriver, finding views by their visible text, against a
 * BackendServer that records issued SMS codes and accounts. Each test opens the page from the 我的
 * account card, ticks or skips the single agreement checkbox, and checks the toasts and texts that
 * follow. WeChat sign-in is set up through a system property holding the open id. The answer is
 * delivered by starting WXEntryActivity from the recorded intent, and the property is cleared
 * after every test.
 */
package app.login

import android.os.Looper
import app.AppDriver
import com.pellezo.yijing.wxapi.WXEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The login page, opened from the account card of 我的, against the backend stand-in: SMS code
 * (with the resend countdown; a new phone registers), password, WeChat (binding a phone, and the
 * pending banner), the agreement box, and the messages of refused input.
 */
@RunWith(RobolectricTestRunner::class)
class LoginScreenTest {
    @After
    fun clearWeChatUser() {
        // Runs after every test, whether or not that test set the property, so no open id leaks
        // into the next test.
        System.clearProperty("yijing.wechat.openId")
    }

    private fun AppDriver.openLogin() {
        click("我的")
        click("登录 / 注册")
        await("验证码登录")
    }

    /** Lets [n] seconds of the main looper's clock pass (the resend countdown). */
    private fun AppDriver.seconds(n: Long) {
        // idleFor moves the main looper's fake clock forward, which is what lets the countdown
        // tick. The idle() afterwards lets the UI catch up with the new text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(n))
        idle()
    }

    /** The WeChat stand-in answers by starting WXEntryActivity, as WeChat does; Robolectric records the start, so start it here. */
    private fun AppDriver.answerWeChat() {
        val answer = awaitIntent()
        assertEquals(WXEntryActivity::class.java.name, answer.component!!.className)
        // setup() drives the activity through its full lifecycle, so it handles the answer intent
        // just as a real start would.
        Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup()
        idle()
    }

    /** Asks for a code for [phone] and signs in with it. */
    private fun AppDriver.signInByCode(phone: String) {
        type("请输入 11 位手机号", phone)
        click("获取验证码")
        // Takes the code the server issued for this phone, so the helper only works after "获取验证码"
        // has succeeded.
        type("6 位短信验证码", server.lastSmsCode(phone)!!)
        click("登录")
    }

    @Test
    fun smsCodeWithCountdownRegistersANewPhone() {
        AppDriver().use { d ->
            d.openLogin()
            d.type("请输入 11 位手机号", "13912345678")
            d.tick(d.checkBoxes().single())
            d.click("获取验证码")
            // The countdown starts at 60 seconds. One second of looper time later, the label reads
            // 59s, as shown below.
            d.await("60s 后重发")
            assertEquals("验证码已发送至 139****5678", d.lastToast())
            d.seconds(1)
            d.await("59s 后重发")
            d.type("6 位短信验证码", d.server.lastSmsCode("13912345678")!!)
            d.click("登录")
            d.await("139****5678")
            assertEquals("已登录衣镜", d.lastToast())
            // The phone had no account before, so signing in with the code created one on the
            // server.
            assertNotNull(d.server.accounts.byPhone("13912345678"))
        }
    }

    @Test
    fun password() {
        AppDriver().use { d ->
            d.openLogin()
            d.click("使用密码登录")
            d.type("请输入 11 位手机号", AppDriver.DEMO_PHONE)
            d.type("请输入登录密码", AppDriver.DEMO_PASSWORD)
            d.tick(d.checkBoxes().single())
            d.click("登录")
            d.await("ID YJ20240001 · 复制")
            assertEquals("已登录衣镜", d.lastToast())
        }
    }

    @Test
    fun weChatThenBindingAPhone() {
        System.setProperty("yijing.wechat.openId", "wx-new-user")
        AppDriver().use { d ->
            d.openLogin()
            d.tick(d.checkBoxes().single())
            d.click("微信一键登录")
            d.answerWeChat()
            // The open id "wx-new-user" has no bound account, so the app asks for a phone. Signing
            // in by code then binds the open id to the new phone's account.
            assertEquals("请绑定手机号以完成微信登录", d.lastToast())
            d.signInByCode("13700001111")
            d.await("137****1111")
            assertEquals("微信已绑定手机号并登录", d.lastToast())
            assertEquals("wx-new-user", d.server.accounts.byPhone("13700001111")!!.wechatOpenId)
        }
    }

    @Test
    fun weChatOfABoundUser() {
        System.setProperty("yijing.wechat.openId", "wx-demo")
        // prepare runs before the app starts, binding the demo account to "wx-demo". WeChat
        // sign-in then goes straight in, with no phone step.
        AppDriver(prepare = { it.accounts.byPhone(AppDriver.DEMO_PHONE)!!.wechatOpenId = "wx-demo" }).use { d ->
            d.openLogin()
            d.tick(d.checkBoxes().single())
            d.click("微信一键登录")
            d.answerWeChat()
            d.await("ID YJ20240001 · 复制")
            assertEquals("已通过微信登录衣镜", d.lastToast())
        }
    }

    @Test
    fun weChatPendingBanner() {
        System.setProperty("yijing.wechat.openId", "wx-new-user")
        AppDriver().use { d ->
            d.openLogin()
            d.tick(d.checkBoxes().single())
            d.click("微信一键登录")
            d.answerWeChat()
            // Leaving the page while a WeChat ticket is pending shows a banner; "取消" removes it.
            d.click("返回")
            d.await("微信已授权，请验证手机号完成绑定与登录")
            d.click("取消")
            d.awaitGone("微信已授权，请验证手机号完成绑定与登录")
        }
    }

    @Test
    fun nothingStartsWithoutTheAgreement() {
        AppDriver().use { d ->
            d.openLogin()
            d.type("请输入 11 位手机号", AppDriver.DEMO_PHONE)
            d.click("微信一键登录")
            // Without the agreement, WeChat sign-in is refused and, even after 500 ms, starts no
            // activity.
            d.await("请先勾选同意用户协议与隐私说明")
            d.idle(500)
            assertNull(d.startedIntent())
            d.click("获取验证码")
            d.await("请先阅读并勾选同意用户协议与隐私政策")
            // The code request is refused before any SMS is issued, and its message differs from
            // the one shown for WeChat and login.
            assertNull(d.server.lastSmsCode(AppDriver.DEMO_PHONE))
            d.click("登录")
            d.await("请先勾选同意用户协议与隐私说明")
            d.await("登录 / 注册")
        }
    }

    @Test
    fun refusedInput() {
        AppDriver().use { d ->
            d.openLogin()
            d.tick(d.checkBoxes().single())
            // Ten digits: the code request shows the mainland-number message, and login shows the
            // generic phone prompt.
            d.type("请输入 11 位手机号", "1380013800")
            d.click("获取验证码")
            d.await("请输入 11 位中国大陆手机号")
            d.click("登录")
            d.await("请输入 11 位手机号")
            // The field is located by the text it currently shows, which is the 10-digit number
            // typed above.
            d.type("1380013800", AppDriver.DEMO_PHONE)
            d.click("登录")
            d.await("请先获取并输入短信验证码")
            d.click("获取验证码")
            val code = d.server.lastSmsCode(AppDriver.DEMO_PHONE)!!
            // Picks a code that is certain to differ from the one issued, so the refusal is always
            // "验证码错误".
            d.type("6 位短信验证码", if (code == "000000") "111111" else "000000")
            d.click("登录")
            d.await("验证码错误")
            d.click("使用密码登录")
            d.type("请输入登录密码", "wrong-password")
            d.click("登录")
            d.await("手机号或密码错误")
        }
    }
}
