package app.onboarding

import app.language.LanguageStore
import app.state.StateStore
import app.state.StatusStore
import com.example.localtransfer.service.TransferService
import kotlinx.coroutines.CoroutineScope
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
            LanguageStore.language,
            StateStore.state,
            StatusStore.status,
            viewModel.uiStateFlow
        ) { transferState, language, state, status, uiState ->
            viewModel.buildUiState(scope, transferState, language, state, status, uiState)
        }.collect { viewModel.setState(it) }
    }
}
