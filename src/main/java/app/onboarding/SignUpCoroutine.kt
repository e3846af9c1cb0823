/*
 * A coroutine body that calls the client's signUp and reports the outcome through one of two
 * callbacks: onSuccess with no argument, or onError with a message built from the failure and the
 * language.
 */
package app.onboarding

import app.client.Client
import app.core.ErrorMessages
import app.language.Language
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.cancellation.CancellationException

/**
 * Signs up with the given credentials; errors are described by [ErrorMessages.describe].
 */
internal class SignUpCoroutine(
    private val onSuccess: Function0<Unit>,
    private val onError: Function1<String, Unit>,
    private val repository: Client,
    private val locale: Language,
    private val email: String,
    private val password: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // Cancellation is rethrown instead of being reported, so a cancelled scope stops quietly
        // and shows no error message.
        runCatching { repository.signUp(email, password) }
            .onSuccess { onSuccess() }
            .onFailure { t -> if (t is CancellationException) throw t; onError(ErrorMessages.describe(t, locale)) }
    }
}
