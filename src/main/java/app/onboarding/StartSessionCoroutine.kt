package app.onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import app.client.Client
import api.client.ApiException
import app.language.Language
import app.language.Strings
import kotlinx.coroutines.CoroutineScope

/**
 * Starts a session. On success publishes the new session id and hands it to the
 * view model together with the app context; on failure surfaces a translated
 * error (`quota_blocked_title` for HTTP 402, `session_start_failed` otherwise).
 */
internal class StartSessionCoroutine(
    private val repository: Client,
    private val viewModel: TransferViewModel,
    private val appContext: Context,
    private val _sessionId: MutableState<in String?>,
    private val locale: Language,
    private val _error: MutableState<in String?>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The result is handled rather than thrown. Only an ApiException with code 402 gives the
        // quota message; every other failure gets the generic one.
        repository.startSession()
            .onSuccess { result ->
                _sessionId.value = result.sessionId
                // The id is stored in state before the transfer starts with that same value.
                viewModel.startTransfer(appContext, result.sessionId)
            }
            .onFailure { t ->
                _error.value = if ((t as? ApiException)?.code == 402) Strings.translate("quota_blocked_title", locale) else Strings.translate("session_start_failed", locale)
            }
    }
}
