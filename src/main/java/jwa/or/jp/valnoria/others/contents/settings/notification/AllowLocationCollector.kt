/*
 * Takes each Boolean from a flow, records whether the temperature-difference dialog may be shown,
 * then stores the inverse as its push flag.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import uistate.Dialogs

class AllowLocationCollector(private val viewModel: NotificationSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setDialogShown(
            allow = value,
            dialogType = Dialogs.TempDiff::class.java
        )

        // The flag is inverted, so true sets tempDiffSettings.pushEnabled to false. The nested
        // copy leaves every other field untouched.
        viewModel._forecastUiStateFlow.update {
            it.copy(
                tempDiffSettings = it.tempDiffSettings.copy(
                    pushEnabled = !value
                )
            )
        }
    }
}
