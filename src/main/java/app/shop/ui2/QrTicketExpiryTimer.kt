/*
 * Writes the current time into clock each second and returns once the ConfirmState's expiresAt is
 * at or before it. Because the check runs before the first wait, an already-expired ticket ends on
 * the first pass.
 */
package app.shop.ui2

/** 授权票过期计时：每秒刷新 clock，到期即退出。 */
class QrTicketExpiryTimer(private val state: ShopState, private val clock: ComposeSlot<Long>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        do {
            clock.value = System.currentTimeMillis()
            val s = state as ConfirmState
            if (s.info.expiresAt <= clock.value) break
            kotlinx.coroutines.delay(1_000L)
        } while (true)
    }
}
