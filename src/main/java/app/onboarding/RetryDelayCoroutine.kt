/*
 * Works as a suspend block that ignores its scope; invoking it suspends while the scroll animates.
 */
package app.onboarding

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope

/**
 * Animates [parent] to its maximum scroll position.
 */
internal class RetryDelayCoroutine(private val parent: ScrollState) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        // The target is maxValue as read at call time.
        parent.animateScrollTo(parent.maxValue)
    }
}
