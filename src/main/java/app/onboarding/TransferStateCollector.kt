package app.onboarding

import app.language.LanguageManager
import app.outbox.Outbox
import app.outbox.OutboxState
import com.example.localtransfer.service.TransferService
import kotlinx.coroutines.CoroutineScope
import server.ServerState
import app.language.Language
import kotlinx.coroutines.flow.combine

/**
 * Combines the transfer service state with the shared app flows and the view
 * model's own state flow, and hands every combined value to the view model.
 */
internal class TransferStateCollector(private val viewModel: TransferViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) = invokeSuspend(scope)

    suspend fun invokeSuspend(scope: CoroutineScope) {
        // Nothing is emitted until all five flows have produced a value; after that, any single
        // change rebuilds the state from the latest value of each.
        combine(
            TransferService.state,
            LanguageManager.languageState,
            Outbox.items,
            OutboxState.counter,
            viewModel.runningState,
            UiStateBuilder(scope, viewModel, null) as suspend (ServerState, Any?, Any?, Any?, Any?) -> UiState
        ).collect { viewModel.uiState.value = it }
    }
}
