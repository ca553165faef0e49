/*
 * Shows the daily weather check explanation through ExplanationDialog, with a resource title and
 * one message string, and forwards onDismiss unchanged.
 */
package jwa.or.jp.valnoria.others.contents.dailywhethercheck.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.ExplanationDialog

@Composable
fun showDailyWeatherCheckExplanation(
    onDismiss: () -> Unit
) {
    ExplanationDialog(
        onDismiss = onDismiss,
        title = stringResource(AppResources.StringIds.daily_weather_check_explanation_title),
        explanation = stringResource(AppResources.StringIds.daily_weather_check_explanation_message)
    )
}
