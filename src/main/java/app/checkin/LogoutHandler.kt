package app.checkin

import com.pellezo.yijing.data.AlipayBindingInfo
import com.pellezo.yijing.data.PddAuthorityStatus
import kotlinx.coroutines.flow.update
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LogoutHandler(
    private val viewModel: MainViewModel
) : suspend (CoroutineScope) -> Unit {
    /** The UI launches the job itself; its last argument stands for the continuation that launch gives. */
    constructor(viewModel: MainViewModel, completion: Continuation<Unit>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = logout()

    suspend fun logout() {
        runCatching { viewModel.api.logout() }
        viewModel.repository.securePrefs.edit().remove("auth_token").apply()
        // Reset the account-related parts of the state, keeping everything else
        viewModel.uiState.update {
            it.copy(
                backStack = s0.a_2.f(DefaultScreen),
                account = null,
                favorites = viewModel.repository.getFavorites(null),
                history = viewModel.repository.getHistory(null),
                wallet = null,
                orders = emptyList(),
                withdrawals = null,
                alipayBinding = AlipayBindingInfo(),
                pddAuthority = PddAuthorityStatus()
            )
        }
        viewModel.postMessage("")
    }
}
