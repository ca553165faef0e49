package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogUiModel
import jwa.or.jp.valnoria.others.contents.forecast.sharedialog.ForecastShareDialogView

/**
 * Share dialog content: shows the forecast share dialog view for the given data.
 */
private class ShareDialogContent(
    private val data: ForecastShareDialogUiModel
) {
    @Composable
    operator fun invoke(modifier: Modifier) {
        // The modifier is passed through so the caller controls layout. The data is fixed at
        // construction, so new data needs a new instance.
        ForecastShareDialogView(
            modifier = modifier,
            uiModel = data
        )
    }
}
