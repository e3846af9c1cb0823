package app.onboarding

import androidx.compose.runtime.MutableState
import app.client.Client
import kotlinx.coroutines.CoroutineScope

/**
 * Checks whether the current session is still valid. Only flips the state to
 * `true` when the check succeeds; otherwise the state stays untouched.
 */
internal class CheckSessionValidityCoroutine(
    private val repository: Client,
    private val _isSessionValid: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // A false result never sets the flag back to false; an exception from the check propagates
        // to the caller.
        if (repository.checkSessionValidity()) _isSessionValid.value = true
    }
}
