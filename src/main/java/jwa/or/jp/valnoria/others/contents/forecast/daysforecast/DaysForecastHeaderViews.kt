/*
 * Compose views for the days-forecast header: an error banner shown while the view model reports a
 * location failure, and a clickable card that shows today's and tomorrow's forecast side by side.
 * Both read flows from DaysForecastViewModel through collectAsState, so they recompose whenever
 * those values change. TodayTomorrowHeader hands each nullable view-data value to
 * TodayTomorrowView, which lays out an icon, a date label, the day, the weekday and the solar term
 * on one row. Null data still produces a row of the same shape, with blank or default text.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.AppCard
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
internal fun LocationErrorCard(
    viewModel: DaysForecastViewModel,
    onClearErrorClicked: () -> Unit
) {
    // This scope is cancelled when the banner leaves composition, so a pending delayed callback
    // started from onClick may never run.
    val scope = rememberCoroutineScope()
    val locationError by viewModel.locationErrorState.collectAsState()
    // When the flag is false the banner emits nothing at all, so it takes no space in the layout.
    if (!locationError) return
    Row(
        modifier = Modifier.background(MaterialTheme.colorScheme.surface),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // This flag is remembered inside the Row, so it starts as true again each time the banner
        // re-enters composition. It serves only as the button's enabled state.
        var displayError by remember { mutableStateOf(true) }
        Text(
            text = "現在地の取得に失敗しました。電波状況の良い場所へ移動するか、時間を置いてもう一度お試しください。",
            modifier = Modifier.padding(start = 16.dp, top = 16.dp, bottom = 16.dp).weight(1f),
            style = MaterialTheme.typography.bodyMedium.copy(color = MaterialTheme.colorScheme.error)
        )
        IconButton(
            onClick = {
                // Disable the button briefly so repeated taps are ignored
                displayError = false
                scope.launch {
                    // The button is re-enabled and the callback runs only after the 200 ms wait. A
                    // tap therefore takes effect with that delay, and taps during the wait are
                    // dropped because enabled is false.
                    delay(200)
                    displayError = true
                    onClearErrorClicked()
                }
            },
            enabled = displayError,
            content = `ComposableSingletons$DaysForecastHeaderViewsKt`.lambda_1
        )
    }
}


@Composable
internal fun TodayTomorrowHeader(viewModel: DaysForecastViewModel, onClick: () -> Unit) {
    val todayData by viewModel.todayViewData.collectAsState()
    val tomorrowData by viewModel.tomorrowViewData.collectAsState()
        // The whole card is the tap target, and every tap is routed to onClick. A zero corner
        // radius keeps the card square-edged.
        AppCard(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() },
            defaultElevation = 4.dp,
            shape = RoundedCornerShape(0.dp)
        ) {

            Row(
                modifier = Modifier.padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Both columns use weight(1f), so today and tomorrow each get half of the row
                // width.
                TodayTomorrowView(
                    data = todayData,
                    modifier = Modifier.weight(1f)
                )
                TodayTomorrowView(
                    data = tomorrowData,
                    modifier = Modifier.weight(1f)
                )
            }
        }


}

@Composable
internal fun TodayTomorrowView(data: TodayAndTomorrowViewData?, modifier: Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // While data is null, an empty 48 dp box stands in for the icon, so the text keeps the
            // same horizontal position once the icon appears.
            if (data != null) {
                Image(
                    painter = painterResource(
                        id = data.weatherIconId
                    ), contentDescription = null,
                    modifier = Modifier.width(48.dp)
                )
            } else {
                Box(modifier = Modifier.width(48.dp))
            }
        }

        // Any value other than TODAY picks the tomorrow string, and that includes null data. Until
        // todayData arrives, the left column is labelled as tomorrow. All the texts align by
        // baseline so that their different sizes sit on one line.
        Text(
            stringResource(
                if (data?.forecastData?.forecastDateType == TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TODAY) {
                    AppResources.StringIds.today
                } else {
                    AppResources.StringIds.tomorrow
                }
            ),
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.labelMedium.withTextColor().copy(
                fontSize = MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp()
            )
        )
        ForecastTodayTomorrowText(
            text = data?.forecastData?.day ?: "",
            modifier = Modifier.alignByBaseline()
        )
        Text(
            text = buildAnnotatedString {
                // The parentheses are always appended, so null data renders as "()".
                append("(")
                // weekColor colours only the weekday name, while the parentheses keep the base
                // label style.
                data?.let { model ->
                    withStyle(style = SpanStyle(color = model.weekColor))
                    { append(model.forecastData.dayOfTheWeek) }
                }
                append(")")
            },
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.labelSmall.withTextColor().copy(
                fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp()
            )
        )
        // Unlike the labels above it, this text uses the theme size without passing it through
        // getNonScaledSp.
        Text(
            text = data?.forecastData?.solarTerm ?: "",
            modifier = Modifier.alignByBaseline(),
            style = MaterialTheme.typography.labelSmall.withTextColor()
        )
    }
}
