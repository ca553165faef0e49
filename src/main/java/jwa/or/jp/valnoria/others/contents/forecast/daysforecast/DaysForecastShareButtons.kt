/*
 * Renders the share dialog's two buttons as one composable. Each button gets its own action object
 * built from the held view model, and the positive action also takes the activity and compose
 * view.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.AppTextButton
import jwa.or.jp.valnoria.others.contents.base.ButtonType

class DaysForecastShareButtons(
    private val viewModel: DaysForecastViewModel,
    private val activity: AppCompatActivity,
    private val composeView: ComposeView
) {
    @Composable
    operator fun invoke() {
        // The negative button is styled Secondary and its action needs only the view model.
        AppTextButton(
            text = stringResource(id = R.string.days_forecast_share_dialog_negative_button),
            buttonType = ButtonType.Secondary,
            onClick = DaysForecastShareNegativeAction(viewModel)
        )
        // The positive button is emitted second and styled Tertiary. Each recomposition builds a
        // new action object here.
        AppTextButton(
            text = stringResource(id = R.string.days_forecast_share_dialog_positive_button),
            buttonType = ButtonType.Tertiary,
            onClick = DaysForecastSharePositiveAction(viewModel, activity, composeView)
        )
    }
}
