/*
 * Passes the dialog's ColumnScope into ForecastSharingDialog so the sharing content fills the
 * width and takes a weighted share of the column's height.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView

import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastSharingDialog

/**
 * ForecastSharingDialogを呼び出すためのラッパーComposable
 */
class DaysForecastSharingDialogContent(
    private val viewModel: DaysForecastViewModel,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke(appDialog: ColumnScope) {
        ForecastSharingDialog(
            viewModel = viewModel,
            composeView = composeView,
            modifier =
            with(appDialog) { Modifier.fillMaxWidth().weight(1.0f) }
        )
    }
}
