/*
 * Compose views for a forecast share card. They cover a compact cell for a day two to thirteen
 * days out, a larger today/tomorrow cell with AM/PM rain chances and temperature differences, and
 * a light-gray dashed divider. ForecastShareDialogView wraps everything in an elevated card under
 * a light color scheme and hands the card body to ForecastShareCardContent. Both day cells color
 * the weekday name the same way and draw maximums in red (0xFFFF4F4F) and minimums in blue
 * (0xFF0FA1E0). The cells only read fields from their view-data objects and hold no state of their
 * own.
 */
package jwa.or.jp.valnoria.others.contents.forecast.sharedialog

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.themedTextStyle
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

/**
 * Lays out one compact forecast cell as four stacked rows: date with weekday, weather icon,
 * max/min temperatures, and precipitation chance, all taken as prepared strings from
 * data.forecastData.
 */
@Composable
internal fun CustomDays2To13(
    modifier: Modifier = Modifier,
    data: AfterNDaysViewData,
) {
    // The negative 1dp spacing makes each row overlap the one above by 1dp, packing the small-font
    // rows tighter than their own line heights would.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy((-(1).dp)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(space = 1.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Bottom,
        ) {
            // The day text is 12sp, while the weekday beside it is 8sp; the Row's Bottom alignment
            // lines their bottoms up.
            Text(
                text = data.forecastData.day,
                style = MaterialTheme.typography.bodyLarge
                    .copy(fontSize = 12.sp),
            )

            // Saturdays, Sundays and national holidays use the week color
            val weekColor =
                if (data.forecastData.dayOfTheWeek == "土" ||
                    data.forecastData.dayOfTheWeek == "日" ||
                    data.forecastData.isNationalHoliday
                ) {
                    // The color comes from the view data, so the caller decides the weekend or
                    // holiday tint.
                    data.weekColor
                } else {
                    // Weekdays fall back to a hard-coded black rather than a theme color.
                    Color.Black
                }

            // Only the weekday name gets weekColor; the parentheses keep the style's default
            // color. The 2dp bottom padding lifts the 8sp text slightly relative to the 12sp day
            // under Bottom alignment.
            Text(
                text =
                    buildAnnotatedString {
                        append("(")
                        withStyle(style = SpanStyle(color = weekColor)) {
                            append(data.forecastData.dayOfTheWeek)
                        }
                        append(")")
                    },
                modifier = Modifier.padding(bottom = 2.dp),
                maxLines = 1,
                style =
                    MaterialTheme.typography.bodyMedium
                        .copy(fontSize = 8.sp),
            )
        }

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The icon box is fixed at 39x25dp, so every cell reserves the same icon area whatever
            // the drawable's own size.
            Image(
                painter = painterResource(id = data.weatherIconId),
                contentDescription = null,
                modifier = Modifier.size(width = 39.dp, height = 25.dp),
            )
        }

        // Maximum and minimum sit side by side, 4dp apart, centered as a pair within the cell
        // width.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // alignByBaseline overrides the Row's Top alignment, so the 10sp number and
                    // the 7sp degree sign share a baseline instead of sharing a top edge.
                    Text(
                        text = data.forecastData.maximumTemperature,
                        modifier = Modifier.alignByBaseline(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style =
                            MaterialTheme.typography.bodyLarge
                                .copy(color = Color(0xFFFF4F4F), fontSize = 10.sp),
                    )
                    // The degree sign repeats the maximum's red through the color parameter, since
                    // it does not share the number's style.
                    Text(
                        text = "℃",
                        modifier = Modifier.alignByBaseline(),
                        color = Color(0xFFFF4F4F),
                        style = MaterialTheme.typography.bodyLarge.copy(fontSize = 7.sp),
                    )
                }
            }

            Box(
                modifier = Modifier,
            ) {
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // The minimum is laid out the same way as the maximum, in blue.
                    Text(
                        text = data.forecastData.minimumTemperature,
                        modifier = Modifier.alignByBaseline(),
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style =
                            MaterialTheme.typography.bodyLarge
                                .copy(color = Color(0xFF0FA1E0), fontSize = 10.sp),
                    )
                    Text(
                        text = "℃",
                        modifier = Modifier.alignByBaseline(),
                        color = Color(0xFF0FA1E0),
                        style = MaterialTheme.typography.bodyLarge.copy(fontSize = 7.sp),
                    )
                }
            }
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // size is applied before padding, so the 1dp end padding comes out of the 8dp box and
            // the icon itself draws 7dp wide by 8dp tall.
            Image(
                painter = painterResource(id = AppResources.DrawableIds.precipitationIcon),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(8.dp)
                        .padding(start = 0.dp, top = 0.dp, end = 1.dp),
            )
            // The chance is shown as given with a percent sign appended, for example "40" becomes
            // "40%". No number formatting or range check is applied.
            Text(
                text = "${data.forecastData.precipitationChance}%",
                maxLines = 1,
                style = MaterialTheme.typography.bodyLarge.copy(fontSize = 8.sp),
            )
        }
    }
}

/**
 * A full-width divider whose canvas is exactly 1dp tall. A modifier passed in by the caller is
 * applied before the width and height, which override any size it sets.
 */
@Composable
internal fun DashedLine(modifier: Modifier = Modifier) {
    Canvas(
        modifier =
            modifier
                .fillMaxWidth()
                .height(1.dp),
        onDraw = {
            drawDashedLine()
        },
    )
}

/**
 * Draws a horizontal light-gray dashed stroke across the whole canvas width.
 */
private fun DrawScope.drawDashedLine() {
    // Centering the line vertically in a 1dp-tall canvas with a 1dp stroke makes the stroke fill
    // the full height.
    val y = size.height / 2
    // The intervals array has an "on" length then an "off" length, with phase 0, so the line
    // starts with a full 4dp dash at x = 0.
    drawLine(
        color = Color.LightGray,
        start = Offset(0f, y),
        end = Offset(size.width, y),
        strokeWidth = 1.dp.toPx(),
        pathEffect =
            PathEffect.dashPathEffect(
                // displays disconnected lines of n (4.dp) px length and m (2.dp) px interval.
                floatArrayOf(4.dp.toPx(), 2.dp.toPx()),
                0f,
            ),
    )
}

/**
 * Public entry point for the share card. It takes the UI model and renders it inside a rounded,
 * elevated card.
 */
@Composable
fun ForecastShareDialogView(
    modifier: Modifier = Modifier,
    uiModel: ForecastShareDialogUiModel,
) {
    // The explicit lightColorScheme fixes the card's colors to the light palette.
    // MaterialTheme.colorScheme lookups inside this block, including the card's surface color,
    // resolve against it.
    MaterialTheme(colorScheme = lightColorScheme()) {
        // A 27dp corner radius and 2dp default elevation give the card its shape. The container
        // color is the light scheme's surface because it is read inside the themed block.
        ElevatedCard(
            modifier = modifier,
            shape = RoundedCornerShape(27.dp),
            colors =
                CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                ),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
        ) {
            // with() makes a ForecastShareCardContent built from uiModel the receiver, so its
            // drawCardContent extension can emit the card's body inside the card's column scope.
            with(ForecastShareCardContent(uiModel)) { drawCardContent() }
        }
    }
}

/**
 * Lays out the larger today or tomorrow cell. It stacks a label and date row, a big weather icon,
 * a text message, max/min temperatures with their differences, and morning/afternoon rain chances.
 */
@Composable
internal fun ShareDialogCustomDaysTodayTomorrow(
    modifier: Modifier = Modifier,
    data: TodayAndTomorrowViewData,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center,
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // All three texts use alignByBaseline, so the 10sp label, the 14sp bold day and the
            // 10sp weekday share one baseline despite their different sizes.
            Row(
                modifier = Modifier.padding(top = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(3.dp),
                verticalAlignment = Alignment.Bottom,
            ) {
                // Only ForecastDateType.TODAY selects the today label. Every other value of the
                // type falls to the else branch and shows the tomorrow label.
                Text(
                    text =
                        stringResource(
                            when (data.forecastData.forecastDateType) {
                                TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TODAY -> {
                                    AppResources.StringIds.todayLabel
                                }

                                else -> AppResources.StringIds.tomorrowLabel
                            },
                        ),
                    modifier = Modifier.alignByBaseline(),
                    style = themedTextStyle(MaterialTheme.typography.labelMedium)
                        .copy(fontSize = 10.sp),
                )

                Text(
                    text = data.forecastData.day,
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.titleLarge
                        .copy(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                        ),
                )

                // The weekday coloring repeats the rule used in CustomDays2To13 inline: Saturday,
                // Sunday or a national holiday takes data.weekColor, anything else black.
                Text(
                    text =
                        buildAnnotatedString {
                            append("(")
                            withStyle(
                                style =
                                    SpanStyle(
                                        color =
                                            if (data.forecastData.dayOfTheWeek == "土" || data.forecastData.dayOfTheWeek == "日" || data.forecastData.isNationalHoliday) {
                                                data.weekColor
                                            } else {
                                                Color.Black
                                            },
                                    ),
                            ) {
                                append(data.forecastData.dayOfTheWeek)
                            }
                            append(")")
                        },
                    modifier = Modifier.alignByBaseline(),
                    style = themedTextStyle(MaterialTheme.typography.labelSmall)
                        .copy(fontSize = 10.sp),
                )
            }

            // size comes before padding, so the 8dp vertical padding is taken from the 55dp height
            // and the icon draws 84dp wide by 39dp tall.
            Image(
                painter = painterResource(id = data.weatherIconId),
                contentDescription = null,
                modifier =
                    Modifier
                        .size(width = 84.dp, height = 55.dp)
                        .padding(vertical = 8.dp),
            )
            // The weather message has no maxLines, so a long message wraps and makes this cell
            // taller.
            Text(
                text = data.forecastData.weatherMessage,
                modifier = Modifier.padding(horizontal = 2.dp),
                style = MaterialTheme.typography.labelLarge.copy(fontSize = 12.sp),
            )
            // Maximum then minimum, 8dp apart and centered. Each shows the value string and its
            // difference string from the view data.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.Top,
            ) {
                ShareDialogForecastTodayTomorrowTemperature(
                    text = data.forecastData.maximumTemp.value,
                    color = Color(0xFFFF4F4F),
                    difference = data.forecastData.maximumTemp.difference,
                )
                ShareDialogForecastTodayTomorrowTemperature(
                    text = data.forecastData.minimumTemp.value,
                    color = Color(0xFF0FA1E0),
                    difference = data.forecastData.minimumTemp.difference,
                )
            }
            // The Row's CenterVertically alignment applies only to the icon. The texts carry the
            // baseline modifier and line up on a shared baseline instead.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // alignByBaseline is a RowScope member, so the modifier is built inside this Row.
                // Modifiers are immutable, so one instance can be passed to all five texts.
                val baselineModifier = Modifier.alignByBaseline()
                // The 9dp icon loses 1dp to its end padding, leaving an 8dp-wide image before the
                // AM label.
                Image(
                    painter = painterResource(id = AppResources.DrawableIds.precipitationIcon),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .size(9.dp)
                            .padding(start = 0.dp, top = 0.dp, end = 1.dp),
                )
                // The order gives "AM label, AM chance, divider, PM label, PM chance" on one line,
                // for example 午前30%｜午後50%.
                ShareDialogForecastTodayTomorrowAmPmText("午前", baselineModifier)
                ShareDialogForecastTodayTomorrowValuePercent(data.forecastData.chanceOfRainAm, baselineModifier)
                ShareDialogForecastTodayTomorrowAmPmText("｜", baselineModifier)
                ShareDialogForecastTodayTomorrowAmPmText("午後", baselineModifier)
                ShareDialogForecastTodayTomorrowValuePercent(data.forecastData.chanceOfRainPm, baselineModifier)
            }
        }
    }
}

/**
 * Draws a fixed label such as the AM/PM words or the divider. It uses the same 9sp size and 14sp
 * line height as ShareDialogForecastTodayTomorrowValuePercent, so the mixed texts on the rain row
 * look uniform.
 */
@Composable
private fun ShareDialogForecastTodayTomorrowAmPmText(
    text: String,
    modifier: Modifier,
) {
    Text(
        text = text,
        modifier = modifier,
        style =
            MaterialTheme.typography.labelLarge.copy(
                fontSize = 9.sp,
                lineHeight = 14.sp,
            ),
    )
}

/**
 * Shows one temperature as a bold 13sp value, a 10sp degree sign, a 4dp gap and the bracketed
 * difference, all in the given color and aligned on their baselines.
 */
@Composable
private fun ShareDialogForecastTodayTomorrowTemperature(
    text: String,
    color: Color,
    difference: String,
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center,
    ) {
        Text(
            text = text,
            modifier = Modifier.alignByBaseline(),
            style =
                MaterialTheme.typography.titleLarge
                    .copy(
                        color = color,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Bold,
                    ),
        )
        Text(
            text = "℃",
            modifier = Modifier.alignByBaseline(),
            style =
                MaterialTheme.typography.titleSmall
                    .copy(color = color, fontSize = 10.sp),
        )
        // The spacer is the only gap between the degree sign and the bracket, because the Row's
        // arrangement adds no spacing.
        Spacer(modifier = Modifier.width(4.dp))
        // The text style already sets the color, so the brackets and the difference all appear in
        // it; "+2" renders as "[+2]". The line height is reset to titleSmall's own value after the
        // font size change.
        Text(
            text =
                buildAnnotatedString {
                    append("[")
                    withStyle(SpanStyle(color = color)) {
                        append(difference)
                    }
                    append("]")
                },
            modifier = Modifier.alignByBaseline(),
            style =
                MaterialTheme.typography.titleSmall
                    .copy(color = color, fontSize = 10.sp, lineHeight = MaterialTheme.typography.titleSmall.lineHeight),
        )
    }
}

/**
 * Appends a percent sign to the given string, so "30" renders as "30%". An empty string renders as
 * a lone "%".
 */
@Composable
private fun ShareDialogForecastTodayTomorrowValuePercent(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = "$text%",
        modifier = modifier,
        style =
            MaterialTheme.typography.labelLarge.copy(
                fontSize = 9.sp,
                lineHeight = 14.sp,
            ),
    )
}
