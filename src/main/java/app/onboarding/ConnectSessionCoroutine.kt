package app.onboarding

import app.client.Client
import kotlinx.coroutines.CoroutineScope

/**
 * Connects the given session. Best-effort: any failure is swallowed and no
 * user-visible feedback is given.
 */
internal class ConnectSessionCoroutine(
    private val repository: Client,
    private val sessionId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    /**
     * Any exception from connect, cancellation included, ends here, so callers never learn whether
     * it worked.
     */
    suspend fun invokeSuspend() {
        // best-effort; the outcome is ignored
        runCatching { repository.connect(sessionId) }
    }
}
