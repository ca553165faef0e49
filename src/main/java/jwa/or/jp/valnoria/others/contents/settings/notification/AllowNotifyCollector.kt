/*
 * Takes each Boolean from a flow, records whether the rain-cloud dialog may be shown, then stores
 * the inverse as its push flag.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import uistate.Dialogs

class AllowNotifyCollector(private val viewModel: NotificationSettingsViewModel) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        viewModel.setDialogShown(
            allow = value,
            dialogType = Dialogs.RainCloud::class.java
        )

        // The flag is inverted, so true sets rainCloudSettings.pushEnabled to false. The nested
        // copy leaves every other field untouched.
        viewModel._forecastUiStateFlow.update {
            it.copy(
                rainCloudSettings = it.rainCloudSettings.copy(
                    pushEnabled = !value
                )
            )
        }
    }
}
