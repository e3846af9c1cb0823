package app.onboarding

import api.client.ApiClient
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the session state and then runs `onComplete`.
 */
internal class ResetSessionStateCoroutine(
    private val repository: ApiClient
) : suspend (CoroutineScope) -> Unit {
    private val onComplete: () -> Unit = {}

    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        repository.resetSessionState()
        // Reached only when resetSessionState returns normally; an exception skips it.
        onComplete()
    }
}
