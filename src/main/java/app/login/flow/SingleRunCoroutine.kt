package app.login.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.job
import java.util.concurrent.atomic.AtomicReference

// Runs [call] as the only active run: a previous run is cancelled and awaited first.
internal suspend fun singleRunCoroutine(
    scope: CoroutineScope,
    init: (CoroutineScope) -> Any?,
    callLifecycle: AtomicReference<SingleRunHolder?>,
    call: suspend (Any?) -> Any?
): Any? {
    val singleRunHolder = SingleRunHolder(scope.coroutineContext.job, init(scope))
    // This run is published before the old one is awaited, so a later caller cancels this run, not
    // the replaced one.
    val andSet = callLifecycle.getAndSet(singleRunHolder)
    if (andSet != null) {
        // This cancels the previous caller's whole scope job and suspends until it finishes.
        andSet.job.cancelAndJoin()
    }
    try {
        return call(singleRunHolder.value)
    } finally {
        // Clear the slot only if no newer run has replaced this one.
        while (!callLifecycle.compareAndSet(singleRunHolder, null) && callLifecycle.get() === singleRunHolder) {
        }
    }
}
