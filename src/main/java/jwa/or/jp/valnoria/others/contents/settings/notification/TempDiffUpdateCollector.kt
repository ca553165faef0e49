/*
 * Applies each temperature difference view result to the view model. It handles the status,
 * publishes the enabled flag, then writes the point code, summary and point name into the
 * temperature difference part of the UI state.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import jwa.or.jp.valnoria.others.contents.settings.notification.usecase.tempdiff.UpdateTempDiffViewDataUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class TempDiffUpdateCollector(
    private val viewModel: NotificationSettingsViewModel,
) : FlowCollector<UpdateTempDiffViewDataUseCase.ViewDataResult> {
    override suspend fun emit(value: UpdateTempDiffViewDataUseCase.ViewDataResult) {
        viewModel.handleStatus(value.status)
        viewModel._tempDiffEnabledFlow.emit(value.isEnabled)
        // Unlike the forecast collector, no area name is written here. Other sections of the state
        // are kept by copy.
        viewModel._uiState.update { state ->
            state.copy(
                tempDiff = state.tempDiff.copy(
                    pointCode = value.point.code,
                    summary = value.summary,
                    pointName = value.point.name,
                ),
            )
        }
    }
}
