/*
 * Takes each Boolean from a flow, records whether the forecast dialog may be shown, then stores
 * the inverse as the forecast's always-push setting.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import uistate.Dialogs

class AllowAlwaysCollector(private val viewModel: NotificationSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setDialogShown(
            allow = value,
            dialogType = Dialogs.Forecast::class.java
        )

        // The flag is inverted, so true sets pushAutoAlways to false. The nested copy keeps every
        // other forecast field as it was.
        viewModel._forecastUiStateFlow.update {
            it.copy(
                forecastSettings = it.forecastSettings.copy(
                    pushAutoAlways = !value
                )
            )
        }
    }
}
