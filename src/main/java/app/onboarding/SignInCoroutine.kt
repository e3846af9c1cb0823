package app.onboarding

import app.client.Client
import app.core.ErrorMessages
import app.language.Language
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Signs in with the given credentials and defers to [ErrorMessages.describe]
 * for the error → human string mapping.
 */
internal class SignInCoroutine(
    private val onSuccess: Function0<Unit>,
    private val onError: Function1<String, Unit>,
    private val repository: Client,
    private val locale: Language,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // A cancelled sign-in is rethrown, not reported: the screen may be gone, and the parent
        // scope must learn of it. At most one of the two callbacks runs per invocation.
        runCatching { repository.signIn(email, password) }
            .onSuccess { onSuccess() }
            .onFailure { t -> if (t is CancellationException) throw t; onError(ErrorMessages.describe(t, locale)) }
    }
}
