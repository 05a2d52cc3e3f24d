package app.shop.ui2

import kotlinx.coroutines.delay
import x0.Y_2

// Counts down one step per second; re-run by the caller while the count is positive.
internal suspend fun countdownCoroutine(countdown: Y_2) {
    // A count of zero or less returns at once without waiting.
    if (countdown.i() > 0) {
        delay(1_000L)
        countdown.j(countdown.i() - 1)
    }
}
