/*
 * Fetches the app config and login capabilities on the IO dispatcher and stores each in the view
 * model's uiState.
 */
package app.checkin

import api.AppConfigRequest
import api.FetchLoginCapabilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class AppControlLoader(
    private val viewModel: MainViewModel,
) {
    suspend fun load() {
        val caps = try {
            // A config failure is absorbed here, so the capabilities call still runs.
            runCatching { withContext(Dispatchers.IO) { viewModel.api.appConfig() } }
                .onSuccess { config -> viewModel.uiState.update { it.copy(appConfig = config) } }
            withContext(Dispatchers.IO) { viewModel.api.loginCapabilities() }
        } catch (_: Throwable) {
            // A capabilities failure skips the loginCaps update but keeps any config already
            // stored.
            return
        }
        viewModel.uiState.update { it.copy(loginCaps = caps) }
    }
}
