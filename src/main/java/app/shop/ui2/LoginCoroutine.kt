/*
 * Runs one login attempt against the view model and reports the outcome through the page's states.
 * It turns loading on and clears the old error, then chooses SMS-code or password sign-in from the
 * login mode. On failure it stores the failure's message, or a fixed fallback, as the error. It
 * turns loading off after either outcome. The class holds those states so the attempt can be
 * launched as a job, and its extra constructor ignores the continuation it is given.
 */
package app.shop.ui2

import app.checkin.MainViewModel
import x0.U_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun loginCoroutine(
    repository: MainViewModel,
    isLoading: U_2<Boolean>,
    error: U_2<String?>,
    loginMode: U_2<String>,
    phone: U_2<String?>,
    smsCode: U_2<String>,
    password: U_2<String>,
    account: U_2<String>
) {
    isLoading.value = true
    error.value = null
    // Only the exact mode "sms" takes the code branch; any other value, including an empty one,
    // signs in with the password.
    val result: Result<Any?> = if (loginMode.value == "sms") {
        val phoneValue = phone.value
        // Local checks build a failure result rather than returning early, so the same onFailure
        // path sets the error. For example, a code of "123" has length 3, so the repository is
        // never called.
        if (phoneValue != null && !phoneValue.isBlank() && smsCode.value.length >= 4) {
            repository.signInWithCode(phoneValue, smsCode.value)
        } else {
            Result.failure(IllegalArgumentException("请先获取并输入短信验证码"))
        }
    } else {
        if (password.value.isBlank()) {
            Result.failure(IllegalArgumentException("请输入登录密码"))
        } else {
            // This branch sends the account state, not the phone state, and does not check whether
            // the account is blank.
            repository.signInWithPhone(account.value, password.value)
        }
    }
    // A successful result changes no state here besides loading, so the error stays null.
    result.onFailure { th ->
        val strByteString = th.message
        error.value = strByteString ?: "登录失败，请检查后重试"
    }
    isLoading.value = false
}

/** The job SubmitLoginAction launches: loginCoroutine with the login page's states. */
class LoginCoroutine(
    private val viewModel: MainViewModel,
    private val isLoading: U_2<Boolean>,
    private val error: U_2<String?>,
    private val loginMode: U_2<String>,
    private val phone: U_2<String?>,
    private val smsCode: U_2<String>,
    private val password: U_2<String>,
    private val account: U_2<String>
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(
        viewModel: MainViewModel,
        isLoading: U_2<Boolean>,
        error: U_2<String?>,
        loginMode: U_2<String>,
        phone: U_2<String?>,
        smsCode: U_2<String>,
        password: U_2<String>,
        account: U_2<String>,
        completion: Continuation<Unit>?
    ) : this(viewModel, isLoading, error, loginMode, phone, smsCode, password, account)

    override suspend fun invoke(scope: CoroutineScope) =
        loginCoroutine(viewModel, isLoading, error, loginMode, phone, smsCode, password, account)
}
