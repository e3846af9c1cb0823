/*
 * Runs as a suspend block that ignores its scope argument and delegates to invokeSuspend.
 */
package app.onboarding

import app.client.Client
import kotlinx.coroutines.CoroutineScope

/**
 * Resets the session state and then runs `onComplete`.
 */
internal class ResetSessionStateCoroutine(
    private val repository: Client
) : suspend (CoroutineScope) -> Unit {
    private val onComplete: () -> Unit = {}

    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // If this throws, the exception propagates and onComplete is skipped.
        repository.resetSessionState()
        onComplete()
    }
}
