/*
 * Copies each Boolean from a flow into the forecast UI state's isEnabled flag and keeps the rest
 * of that state as it was.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class EnabledStateCollector(private val viewModel: NotificationSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) = viewModel._forecastUiStateFlow.update {
        it.copy(isEnabled = value)
    }
}
