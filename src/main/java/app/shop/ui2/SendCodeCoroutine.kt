/*
 * Requests a phone challenge for the entered number and updates the page's states from the result.
 * It marks loading on and clears the old error first. On success it stores the challenge id, hands
 * the resend delay to the countdown and posts a message with the masked number. On failure it
 * shows the error message or a fixed fallback. The class binds these states so the request can be
 * launched as a job.
 */
package app.shop.ui2

import app.checkin.MainViewModel
import com.pellezo.yijing.data.PhoneChallenge
import x0.U_2
import x0.Y_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal suspend fun sendCodeCoroutine(
    repository: MainViewModel,
    phoneLoading: U_2<Boolean>,
    phoneCodeError: U_2<String?>,
    phone: U_2<String>,
    challengeId: U_2<String?>,
    phoneCodeCountdown: Y_2
) {
    phoneLoading.value = true
    phoneCodeError.value = null
    val str = phone.value
    // The phone state is sent exactly as held; it is not checked for blank or format before the
    // request.
    val result = repository.requestPhoneChallenge(str)
    result.onSuccess { start: PhoneChallenge ->
        challengeId.value = start.challengeId
        // Wait at least 30 seconds before a new code may be requested.
        phoneCodeCountdown.j(start.resendAfter.coerceAtLeast(30))
        repository.postMessage("验证码已发送至 " + start.maskedPhone)
    }
    // A failure leaves challengeId unchanged, so any id from an earlier request stays in place.
    result.onFailure { th ->
        val strByteString = th.message
        phoneCodeError.value = strByteString ?: "验证码发送失败"
    }
    // Loading is cleared after either outcome.
    phoneLoading.value = false
}

/** The job PhoneSubmitAction launches: sendCodeCoroutine with the login page's states. */
class SendCodeCoroutine(
    private val viewModel: MainViewModel,
    private val phoneLoading: U_2<Boolean>,
    private val phoneCodeError: U_2<String?>,
    private val phone: U_2<String>,
    private val challengeId: U_2<String?>,
    private val phoneCodeCountdown: Y_2
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(
        viewModel: MainViewModel,
        phoneLoading: U_2<Boolean>,
        phoneCodeError: U_2<String?>,
        phone: U_2<String>,
        challengeId: U_2<String?>,
        phoneCodeCountdown: Y_2,
        completion: Continuation<Unit>?
    ) : this(viewModel, phoneLoading, phoneCodeError, phone, challengeId, phoneCodeCountdown)

    override suspend fun invoke(scope: CoroutineScope) =
        sendCodeCoroutine(viewModel, phoneLoading, phoneCodeError, phone, challengeId, phoneCodeCountdown)
}
