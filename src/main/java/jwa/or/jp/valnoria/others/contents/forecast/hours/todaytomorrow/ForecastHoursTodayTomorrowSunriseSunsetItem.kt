/*
 * Draws two fixed-width columns for the hourly today/tomorrow forecast strip, one marking sunrise
 * and one marking sunset. Each column takes a view-data object from DaysForecastViewModel and
 * reads three flags. isCurrent tints the column background, isPast greys the text, divider and
 * icon, and isToday picks the divider colour that tells today from tomorrow. The two functions are
 * built the same way and differ only in the time field, the drawable and the label, so a layout
 * change to one should be copied to the other.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.base.nonScaledSp
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.hintText
import jwa.or.jp.valnoria.others.contents.theme.secondaryText

/**
 * Stacks its rows with fixed heights: an 18dp time text, VMargin(2.dp), a 1dp divider, a 32dp
 * icon, a 24dp blank row and a 24dp label, all centred in a 40dp-wide column.
 */
@Composable
fun ForecastTodayTomorrowHoursSunriseItem(viewData: DaysForecastViewModel.SunriseItemViewDataImpl) {
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .width(40.dp)
            .background(
                if(viewData.isCurrent) {
                    AppTheme.colors.forecastHoursCurrent
                } else {
                    Color.Transparent
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewData.sunriseTime,
            modifier = Modifier
                .height(18.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.hintText().copy(
                color = if(viewData.isPast) {
                    MaterialTheme.typography.labelMedium.hintText().color
                } else {
                    MaterialTheme.typography.labelMedium.secondaryText().color
                },
                fontSize = MaterialTheme.typography.labelMedium.fontSize.nonScaledSp
            )
        )

        VMargin(2.dp)
        Divider(
            thickness = 1.dp,
            color = if(viewData.isPast) {
                AppTheme.colors.disabled
            } else {
                if(viewData.isToday) {
                    MaterialTheme.colorScheme.primary
                } else {
                    AppTheme.colors.forecastHoursTomorrowLine
                }
            }
        )

        Image(
            painter = painterResource(R.drawable.sunrise),
            contentDescription = null,
            modifier = Modifier
                .height(32.dp),
            colorFilter = if (viewData.isPast) {
                ColorFilter.tint((AppTheme.colors.disabled))
            } else {
                null
            }
        )

        // Empty spacer row keeping the item height aligned with the other hourly items
        Text(
            text = "",
            modifier = Modifier
                .height(24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge.secondaryText().copy(
                fontSize = MaterialTheme.typography.labelLarge.fontSize.nonScaledSp
            )
        )

        // An upcoming item's label uses the tempMin brand colour and a past one falls back to the
        // hint colour, matching the time text above.
        Text(
            text = "日の出",
            modifier = Modifier
                .height(24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.hintText().copy(
                color = if(viewData.isPast) {
                    MaterialTheme.typography.labelMedium.hintText().color
                } else {
                    BrandCompColorsTheme.colors.tempMin
                },
                fontSize = MaterialTheme.typography.labelMedium.fontSize.nonScaledSp
            )
        )
    }
}

/**
 * Sunset counterpart of the sunrise column, with the same row heights and the same flag handling,
 * but it reads sunsetTime and shows R.drawable.sunset and the sunset label.
 */
@Composable
fun ForecastTodayTomorrowHoursSunsetItem(viewData: DaysForecastViewModel.SunsetItemViewDataImpl) {
    Column(
        modifier = Modifier
            .padding(vertical = 4.dp)
            .width(40.dp)
            .background(
                if(viewData.isCurrent) {
                    AppTheme.colors.forecastHoursCurrent
                } else {
                    Color.Transparent
                }
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = viewData.sunsetTime,
            modifier = Modifier
                .height(18.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.hintText().copy(
                color = if(viewData.isPast) {
                    MaterialTheme.typography.labelMedium.hintText().color
                } else {
                    MaterialTheme.typography.labelMedium.secondaryText().color
                },
                fontSize = MaterialTheme.typography.labelMedium.fontSize.nonScaledSp
            )
        )

        VMargin(2.dp)
        Divider(
            thickness = 1.dp,
            color = if(viewData.isPast) {
                AppTheme.colors.disabled
            } else {
                if(viewData.isToday) {
                    MaterialTheme.colorScheme.primary
                } else {
                    AppTheme.colors.forecastHoursTomorrowLine
                }
            }
        )

        Image(
            painter = painterResource(R.drawable.sunset),
            contentDescription = null,
            modifier = Modifier.height(32.dp),
            colorFilter = if (viewData.isPast) {
                ColorFilter.tint((AppTheme.colors.disabled))
            } else {
                null
            }
        )

        // Empty spacer row keeping the item height aligned with the other hourly items
        Text(
            text = "",
            modifier = Modifier
                .height(24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge.secondaryText().copy(
                fontSize = MaterialTheme.typography.labelLarge.fontSize.nonScaledSp
            )
        )

        Text(
            text = "日の入",
            modifier = Modifier
                .height(24.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelMedium.hintText().copy(
                color = if(viewData.isPast) {
                    MaterialTheme.typography.labelMedium.hintText().color
                } else {
                    BrandCompColorsTheme.colors.tempMin
                },
                fontSize = MaterialTheme.typography.labelMedium.fontSize.nonScaledSp
            )
        )
    }
}
