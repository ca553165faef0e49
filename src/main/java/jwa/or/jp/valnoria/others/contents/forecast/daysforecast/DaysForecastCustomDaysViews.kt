/*
 * Two forecast cards for the days view, one large and one compact, both built from a nullable
 * TodayAndTomorrowViewData, plus a private clickable warning icon that only the large card uses.
 * Each card is a Box holding a Column whose top, bottom and in-between spacers all take weight 1f,
 * so any spare height is split evenly. When the data is null, every field still renders: texts
 * become empty or "---" and the weather icon is replaced by a blank box of the same size, so the
 * layout keeps its shape before data arrives. The large card shows the date line, temperature
 * differences and both rain chances, while the compact card shows a single chance chosen by the
 * caller.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.contents.base.horizontalMargin
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.model.data.DaysWarnViewData
import jwa.or.jp.valnoria.others.model.data.TodayAndTomorrowViewData
import jwa.or.jp.valnoria.others.model.data.WarnType
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

/**
 * Large card: an optional warning icon in the top-right corner, then a centred column with the
 * date line, weather icon, message, temperatures and the morning and afternoon chance of rain;
 * onWarningClicked is passed straight to WarningLabel.
 */
@Composable
fun FocusDaysTodayTomorrow(
    data: TodayAndTomorrowViewData?,
    warnData: DaysWarnViewData?,
    modifier: Modifier = Modifier,
    onWarningClicked: () -> Unit,
) {
    // The Box stacks its children, so the warning icon and the column share the same area instead
    // of being laid out one after the other.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The icon appears only when warnData is non-null and its isVisible flag is true; the
        // full-width inner Box with TopEnd alignment pins it to the top-right corner, inset by
        // 8dp.
        warnData?.let { d ->
            if (d.isVisible) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(8.dp),
                    contentAlignment = Alignment.TopEnd
                ) {
                    WarningLabel(d, onWarningClicked)
                }
            }
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // This spacer and the one at the end of the column have equal weight, so the content
            // sits vertically centred within whatever height the caller's modifier gives.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // All four texts use alignByBaseline, so the 14sp label, 20sp day, and 11sp
                // weekday and solar term share one baseline despite their different sizes.
                Row(
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Bottom,
                ) {
                    // A null data, or a null forecastData, makes the comparison with TODAY false,
                    // so the label falls back to the tomorrow string.
                    Text(
                        text = stringResource(
                            if (data?.forecastData?.forecastDateType == TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TODAY) {
                                StringIds.today
                            } else {
                                StringIds.tomorrow
                            }
                        ),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelMedium.withColor().copy(
                            fontSize = 14.sp
                        )
                    )
                    Text(
                        text = data?.forecastData?.day ?: "",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.titleLarge.withColor().copy(
                            fontSize = 20.sp
                        )
                    )
                    // The weekday is wrapped in parentheses, and only the weekday itself is
                    // coloured with weekColor; with null data the text is just "()".
                    Text(
                        text = buildAnnotatedString {
                            append("(")
                            // Inside let, data is read directly rather than through it, which
                            // works because a parameter cannot change after the null check.
                            data?.let {
                                withStyle(SpanStyle(color = data.weekColor)) { append(data.forecastData.dayOfTheWeek) }
                            }
                            append(")")
                        },
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.withColor().copy(
                            fontSize = 11.sp
                        )
                    )
                    Text(
                        text = data?.forecastData?.solarTerm ?: "",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.withColor().copy(
                            fontSize = 11.sp
                        )
                    )
                }
            }
            // The placeholder Box uses the same 102x64dp modifier as the image, so the lines below
            // do not move when the icon appears.
            val iconModifier = Modifier.width(102.dp).height(64.dp)
            if (data != null) {
                Image(
                    painter = painterResource(data.weatherIconId),
                    contentDescription = null,
                    modifier = iconModifier
                )
            } else {
                Box(modifier = iconModifier)
            }
            Text(
                text = data?.forecastData?.weatherMessage ?: "",
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.labelLarge.withColor(),
                fontWeight = FontWeight.Bold
            )
            // Row order: maximum, its difference, horizontalMargin(8.dp), minimum, its difference;
            // each child is given alignByBaseline from this Row's scope.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                ForecastTodayTomorrowMax(
                    text = data?.forecastData?.maximumTemp?.value ?: "",
                    modifier = Modifier.alignByBaseline(),
                )
                ForecastTodayTomorrowDiffTemp(
                    text = data?.forecastData?.maximumTemp?.difference ?: "",
                    modifier = Modifier.alignByBaseline(),
                )
                horizontalMargin(8.dp)
                ForecastTodayTomorrowMin(
                    text = data?.forecastData?.minimumTemp?.value ?: "",
                    modifier = Modifier.alignByBaseline()
                )
                ForecastTodayTomorrowDiffTemp(
                    text = data?.forecastData?.minimumTemp?.difference ?: "",
                    modifier = Modifier.alignByBaseline()
                )
            }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Null data or a null field becomes "---", while a value that is present is shown
                // as given. For example, "30" displays as "30%", but "---" or "" shows no percent
                // sign.
                val chanceOfRainAm = data?.forecastData?.chanceOfRainAm ?: "---"
                val chanceOfRainPm = data?.forecastData?.chanceOfRainPm ?: "---"
                Image(
                    painter = painterResource(DrawableIds.chanceOfRainIcon),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp)
                )
                // The rain line reads: icon, morning label, value, optional "%", a full-width bar
                // separator, afternoon label, value, optional "%".
                Text(
                    text = "午前",
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 10.sp
                    )
                )
                Text(
                    text = chanceOfRainAm,
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 13.sp
                    )
                )
                // The percent sign is suppressed for both the empty string and the "---"
                // placeholder, so a missing value never renders as "---%".
                if (chanceOfRainAm != "" && chanceOfRainAm != "---") {
                    Text(
                        text = "%", modifier = Modifier.alignByBaseline(), style = MaterialTheme.typography.labelLarge.withColor().copy(
                            fontSize = 10.sp
                        )
                    )
                }
                Text(
                    text = "｜",
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 10.sp
                    )
                )
                Text(
                    text = "午後",
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 10.sp
                    )
                )
                Text(
                    text = chanceOfRainPm,
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 13.sp
                    )
                )
                // This uses the same rule as the morning value: "%" follows only a real afternoon
                // figure.
                if (chanceOfRainPm != "" && chanceOfRainPm != "---") {
                    Text(
                        text = "%",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelLarge.withColor().copy(
                            fontSize = 10.sp
                        )
                    )
                }
            }

            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Compact card: it uses the same null fallbacks as the large card, but shows only the today or
 * tomorrow label, a smaller icon, a 12sp message, and maximum and minimum temperatures without
 * differences. It has no warning icon, and it shows one chance of rain chosen by
 * isShowingChanceOfRainPM.
 */
@Composable
fun UnFocusDaysTodayTomorrow(
    data: TodayAndTomorrowViewData?,
    isShowingChanceOfRainPM: Boolean,
    modifier: Modifier = Modifier,
    ) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.weight(1f))
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                // There is a single label here, with bottom padding instead of baseline alignment,
                // because nothing else shares the row.
                Row(
                    modifier = Modifier.align(Alignment.Center),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // As in the large card, null data or forecastData falls back to the tomorrow
                    // string.
                    Text(
                        text = stringResource(
                            if (data?.forecastData?.forecastDateType == TodayAndTomorrowWeatherForecastModel.DailyModel.ForecastDateType.TODAY) {
                                StringIds.today
                            } else {
                                StringIds.tomorrow
                            }
                        ),
                        modifier = Modifier.padding(bottom = 4.dp),
                        style = MaterialTheme.typography.labelMedium.withColor().copy(
                            fontSize = 14.sp
                        )
                    )
                }
            }
            // The five weighted spacers in this column split the spare height evenly between the
            // label, the icon and message, the temperatures and the rain line.
            Spacer(modifier = Modifier.weight(1f))
            // The placeholder shares the image's 62x39dp size, so the compact layout also holds
            // steady while data is null.
            val iconModifier = Modifier.width(62.dp).height(39.dp)
            if (data != null) {
                Image(
                    painter = painterResource(data.weatherIconId),
                    contentDescription = null,
                    modifier = iconModifier
                )
            } else {
                Box(modifier = iconModifier)
            }
            Text(
                text = data?.forecastData?.weatherMessage ?: "",
                modifier = Modifier.padding(horizontal = 8.dp),
                style = MaterialTheme.typography.labelLarge.withColor().copy(fontSize = 12.sp),
                fontWeight = FontWeight.Bold
            )
            Spacer(modifier = Modifier.weight(1f))
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // fillMaxSize = false is passed to both temperature composables here, unlike the
                // large card, which keeps their default.
                ForecastTodayTomorrowMax(
                    text = data?.forecastData?.maximumTemp?.value ?: "",
                    fillMaxSize = false,
                    modifier = Modifier.alignByBaseline()
                )
                horizontalMargin(8.dp)
                ForecastTodayTomorrowMin(
                    text = data?.forecastData?.minimumTemp?.value ?: "",
                    fillMaxSize = false,
                    modifier = Modifier.alignByBaseline()
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Image(
                    painter = painterResource(DrawableIds.chanceOfRainIcon),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp)
                )
                // For example, with isShowingChanceOfRainPM true and chanceOfRainPm "20", the row
                // shows "20%"; with false and null data, it shows "---" with no percent sign.
                val chanceOfRain = if(isShowingChanceOfRainPM) {
                    data?.forecastData?.chanceOfRainPm ?: "---"
                } else {
                    data?.forecastData?.chanceOfRainAm ?: "---"
                }
                Text(
                    text = chanceOfRain,
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelLarge.withColor().copy(
                        fontSize = 13.sp
                    )
                )
                // The percent sign is skipped for "" and "---", the same rule as in the large
                // card.
                if (chanceOfRain != "" && chanceOfRain != "---") {
                    Text(
                        text = "%",
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelLarge.withColor().copy(
                            fontSize = 10.sp
                        )
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Maps the warning type to an icon and makes the 30dp icon column clickable, forwarding each click
 * to onWarningClicked.
 */
@Composable
private fun WarningLabel(data: DaysWarnViewData, onWarningClicked: () -> Unit) {
      // Keyed on data, the icon ID is recomputed only when a DaysWarnViewData that is not equal to
      // the previous one is passed.
      val drawableId = remember(data) {
          when (data.warnType) {
              WarnType.SPECIAL_WARN -> DrawableIds.specialWarnIcon
              WarnType.WARN -> DrawableIds.warnIcon
              WarnType.ALERT -> DrawableIds.alertIcon
              // NONE also maps to the alert icon, so any warnType yields some drawable; whether
              // the label appears at all is decided by isVisible in the caller.
              WarnType.NONE -> DrawableIds.alertIcon
          }
      }
    // The clickable modifier is on the Column, so the touch target is the size of the 30dp image
    // it contains.
    Column(
        modifier = Modifier.clickable {
            onWarningClicked.invoke()
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(drawableId),
            contentDescription = null,
            modifier = Modifier.size(30.dp)
        )
    }
}
