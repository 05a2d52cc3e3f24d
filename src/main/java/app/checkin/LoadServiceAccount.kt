/*
 * Refreshes the signed-in account from the server and applies it to the view model; on a 401 it
 * clears the stored token and the account in the UI state.
 */
package app.checkin

import api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class LoadServiceAccount(private val viewModel: MainViewModel) {
    suspend fun run() {
        // Without a token nothing is requested and the state is left untouched.
        if (viewModel.repository.authToken.isBlank()) return
        val result = runCatching { withContext(Dispatchers.IO) { viewModel.api.fetchAccount() } }
        result.onSuccess { viewModel.applyAccount(it) }
        val ex = result.exceptionOrNull()
        when (ex) {
            is ApiException -> {
                // 登录已失效：清掉本地 token 和账号
                if (ex.code == 401) {
                    viewModel.repository.securePrefs.edit().remove("auth_token").apply()
                    viewModel.uiState.update { it.copy(account = null) }
                }
            }
            else -> Unit
        }
    }
}
