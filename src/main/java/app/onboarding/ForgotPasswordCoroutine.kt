package app.onboarding

import app.client.Client
import app.language.Language
import app.language.Strings
import kotlinx.coroutines.CoroutineScope

/**
 * Requests a password reset mail. Failures are swallowed; the caller always
 * receives the translated `auth_forgot_sent` message.
 */
internal class ForgotPasswordCoroutine(
    private val repository: Client,
    private val email: String,
    private val locale: Language,
    private val onDone: Function1<String, Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The result is discarded, so the same message follows whether the request succeeded or
        // failed.
        runCatching { repository.forgotPassword(email, language = locale.code) }
        onDone(Strings.translate("auth_forgot_sent", locale))
    }
}
