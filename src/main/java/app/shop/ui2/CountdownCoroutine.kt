package app.shop.ui2

import kotlinx.coroutines.delay
import x0.Y_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Counts down one step per second; re-run by the caller while the count is positive.
internal suspend fun countdownCoroutine(countdown: Y_2) {
    // A count of zero or less returns at once without waiting.
    if (countdown.i() > 0) {
        delay(1_000L)
        countdown.j(countdown.i() - 1)
    }
}

/** The resend countdown's effect: one step of countdownCoroutine; the login page relaunches it while the count changes. */
class CountdownCoroutine(private val countdown: Y_2) : suspend (CoroutineScope) -> Unit {
    /** The UI hands the effect over itself; its last argument stands for the continuation that launch gives. */
    constructor(countdown: Y_2, completion: Continuation<Unit>?) : this(countdown)

    override suspend fun invoke(scope: CoroutineScope) = countdownCoroutine(countdown)
}
