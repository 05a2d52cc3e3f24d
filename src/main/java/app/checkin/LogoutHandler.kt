package app.checkin

import com.pellezo.yijing.data.AlipayBindingInfo
import com.pellezo.yijing.data.PddAuthorityStatus
import kotlinx.coroutines.flow.update

class LogoutHandler(
    private val viewModel: CheckinViewModel
) {
    suspend fun logout() {
        runCatching { viewModel.api.logout() }
        viewModel.repository.preferences.edit().remove("auth_token").apply()
        // Reset the account-related parts of the state, keeping everything else
        viewModel.uiState.update {
            it.copy(
                screens = s0.a_2.f(StartScreen),
                user = null,
                favorites = viewModel.repository.getFavorites(null),
                searchHistory = viewModel.repository.getHistory(null),
                wallet = null,
                rebateOrders = emptyList(),
                withdrawalSummary = null,
                alipayBound = AlipayBindingInfo(),
                pddAuthority = PddAuthorityStatus()
            )
        }
        viewModel.postMessage("")
    }
}
