/*
 * Runs WeChat sign-in through the view model with busy set, clearing any earlier error first. A
 * phone_required outcome switches the login type to sms and posts a prompt, other successes change
 * nothing here, and failures set the error. Busy is reset after either branch.
 */
package app.shop.ui2

import android.content.Context
import app.checkin.MainViewModel

/** 微信登录协程。 */
class WechatLoginCoroutine(
    private val viewModel: MainViewModel,
    private val context: Context,
    private val busy: ComposeSlot<Boolean>,
    private val error: ComposeSlot<String?>,
    private val loginType: ComposeSlot<String?>,
) {
    suspend operator fun invoke() {
        busy.value = true
        error.value = null
        viewModel.signInWithWeChat(context)
            .onSuccess {
                val outcome = it
                if (outcome == "phone_required") {
                    loginType.value = "sms"
                    viewModel.postMessage("请绑定手机号以完成微信登录")
                }
            }
            .onFailure { error.value = it.message ?: "微信登录未完成，请重试" }
        busy.value = false
    }
}
