/*
 * Draws the header row for a section of the hourly forecast list, using one
 * HoursForecastViewModel.SectionHeaderItem as its only input. A fixed-width cell shows the date
 * and a parenthesised day of week, and the captions for each forecast column follow it, each as a
 * main label over a smaller sub-label. The item's forecastType picks the sub-label text for two of
 * the columns, and needsDisplaySnowfallAmount decides whether a snowfall column appears. The
 * composable reads the item and keeps no state of its own, so each recomposition with a new item
 * redraws the whole header.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.WeekColors
import jwa.or.jp.valnoria.others.contents.theme.primaryStyle
import jwa.or.jp.valnoria.others.contents.theme.secondaryStyle
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel

@Composable
fun ForecastHoursSectionHeader(
    viewData: HoursForecastViewModel.SectionHeaderItem,
) {
    // Reads the MaterialTheme object once, and every style below comes from its colorScheme and
    // typography.
    val materialTheme = MaterialTheme
    // IntrinsicSize.Max sizes the row to its tallest child, and that bounded height lets each
    // fillMaxHeight child below stretch to it and center its content vertically, so the date cell
    // and all caption columns line up.
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .background(materialTheme.colorScheme.surfaceVariant)
            .padding(horizontal = 8.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The date cell keeps a fixed 85dp width, so the caption columns start at the same x
        // position in every section header whatever the date text.
        Row(
            modifier = Modifier
                .width(85.dp)
                .fillMaxHeight(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The date and the day of week use labelLarge and the parentheses use labelSmall, and
            // each size goes through getNonScaledSp instead of the typography size being used
            // directly.
            Text(
                text = viewData.date,
                textAlign = TextAlign.Center,
                style = materialTheme.typography.labelLarge.primaryStyle()
                    .copy(
                        fontSize = materialTheme.typography.labelLarge.fontSize.getNonScaledSp()
                    )
            )
            Text(
                text = "(",
                modifier = Modifier.padding(start = 2.dp),
                style = materialTheme.typography.labelSmall.secondaryStyle()
                    .copy(
                        fontSize = materialTheme.typography.labelSmall.fontSize.getNonScaledSp()
                    )
            )
            // Holidays, Saturdays and Sundays get their own color
            val dayOfWeekColor =
                when {
                    // Holiday is tested before the weekday strings, so a holiday that falls on a
                    // weekend takes the holiday color. For example, isHolyDay = true with
                    // dayOfWeek "日" gives WeekColors.holyDay, not WeekColors.sunday. Any other day
                    // falls back to the same secondary color as the parentheses.
                    viewData.isHolyDay -> WeekColors.holyDay
                    // The weekday is matched by exact string equality, so any other form of the
                    // same day gets the default color.
                    viewData.dayOfWeek == "土" -> WeekColors.saturday
                    viewData.dayOfWeek == "日" -> WeekColors.sunday
                    else -> materialTheme.typography.labelSmall.secondaryStyle().color
                }
            // The day of week keeps the larger labelLarge style of the date and takes only the
            // color chosen above.
            Text(
                text = viewData.dayOfWeek,
                style =
                materialTheme.typography.labelLarge.primaryStyle(color = dayOfWeekColor)
                    .copy(
                        fontSize = materialTheme.typography.labelLarge.fontSize.getNonScaledSp()
                    ),
            )
            Text(
                text = ")",
                style = materialTheme.typography.labelSmall.secondaryStyle()
                    .copy(
                        fontSize = materialTheme.typography.labelSmall.fontSize.getNonScaledSp()
                    )
            )
        }
        // Each caption column has weight(1f), so the width left after the 85dp date cell and the
        // padding is split equally among the columns that are shown. That is five columns normally
        // and six when the snowfall column appears.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(30.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Main captions use a fixed 11sp and sub-labels a fixed 9sp, set directly in sp rather
            // than through getNonScaledSp as in the date cell.
            Text(
                text = stringResource(id = R.string.forecast_hours_header_first_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 11.sp)
            )
            Text(
                text = stringResource(id = R.string.forecast_hours_header_first_sub_label),
                textAlign = TextAlign.Center,
                style =
                    materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(30.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This column's main label is 9sp, the same size as its sub-label, unlike the 11sp
            // main labels of the other columns.
            Text(
                text = stringResource(id = R.string.forecast_hours_header_second_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
            Text(
                text = stringResource(id = R.string.forecast_hours_header_second_sub_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
        }
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(30.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.forecast_hours_header_third_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 11.sp)
            )
            // Only the Hourly subtype of WeatherDateType selects the hourly sub-label, and every
            // other forecastType gets the default one. The header text therefore follows the kind
            // of data in the section.
            Text(
                text = stringResource(
                    id =
                        when (viewData.forecastType) {
                            is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Hourly -> R.string.forecast_hours_header_third_sub_label_hourly
                            else -> R.string.forecast_hours_header_third_sub_label
                        }
                ),
                textAlign = TextAlign.Center,
                style =
                    materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
        }
        // The snowfall column is added only when the item asks for it. When it is shown it sits
        // between the third and fourth columns, and the weights narrow every other column to make
        // room.
        if (viewData.needsDisplaySnowfallAmount) {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(30.dp)
                    .weight(1.0f),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.forecast_hours_header_snowfall_label),
                    textAlign = TextAlign.Center,
                    style =
                    materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 11.sp)
                )
                // Uses the same forecastType rule as the third column's sub-label: the Hourly
                // subtype picks the hourly snowfall text, and any other type picks the default
                // snowfall text.
                Text(
                    text = stringResource(
                        id =
                            when (viewData.forecastType) {
                                is TwoWeekWeatherForecastPackageModel.HourlyModel.WeatherDateType.Hourly -> R.string.forecast_hours_header_snowfall_sub_label_hourly
                                else -> R.string.forecast_hours_header_snowfall_sub_label
                            }
                    ),
                    textAlign = TextAlign.Center,
                    style =
                        materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
                )
            }
        }
        // The fourth column is always shown, so its position depends on whether the snowfall
        // column appears before it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(30.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.forecast_hours_header_fourth_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 11.sp)
            )
            Text(
                text = stringResource(id = R.string.forecast_hours_header_fourth_sub_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
        }
        // The fifth column is the last one, and it gets the same equal weighted share of the width
        // as the columns before it.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .width(30.dp)
                .weight(1.0f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.forecast_hours_header_fifth_label),
                textAlign = TextAlign.Center,
                style =
                materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 11.sp)
            )
            Text(
                text = stringResource(id = R.string.forecast_hours_header_fifth_sub_label),
                textAlign = TextAlign.Center,
                style =
                    materialTheme.typography.bodySmall.secondaryStyle().copy(fontSize = 9.sp)
            )
        }
    }
}
