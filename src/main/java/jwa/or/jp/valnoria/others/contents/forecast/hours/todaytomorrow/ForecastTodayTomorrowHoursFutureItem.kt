/*
 * Draws one 40dp-wide hourly forecast column from a FutureItemViewDataImpl. From top to bottom it
 * shows the hour label, a divider line, the weather icon, the temperature and the precipitation
 * probability. When isExpanded is true it also shows humidity, precipitation and wind rows. Colors
 * depend on the item: isCurrent picks the background, isToday picks the divider color, and
 * precipitationRank picks the precipitation text color. Every text size goes through
 * getNonScaledSp on its typography font size.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.toComposeColor
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.secondaryText

/**
 * Each row has a fixed height (18, 32 or 24dp), so a row sits at the same vertical offset in every
 * item whatever its text holds.
 */
@Composable
internal fun ForecastTodayTomorrowHoursFutureItem(
    viewData: DaysForecastViewModel.FutureItemViewDataImpl,
    isExpanded: Boolean
) {
    // Only the current hour is highlighted; other items stay transparent, so whatever is drawn
    // behind the column shows through.
    val bkColor = when {
        viewData.isCurrent() -> AppTheme.colors.forecastHoursCurrent
        else                 -> Color.Transparent
    }
    Column(
        modifier = Modifier
            .background(color = bkColor)
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .width(40.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            viewData.data.hourText,
            modifier = Modifier.height(18.dp),
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelMedium)
                .copy(fontSize = MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp())
        )
        VMargin(2.dp)
        Divider(
            thickness = 1.dp,
            color = when {
                // The divider tells today's hours from tomorrow's: primary for today,
                // forecastHoursTomorrowLine for every other item.
                viewData.isToday() -> MaterialTheme.colorScheme.primary
                else               -> AppTheme.colors.forecastHoursTomorrowLine
            }
        )
        Image(
            painter = painterResource(
                when (viewData.forecastIconId) {
                    // An id of 0 is swapped for the week_no_data drawable; any other value goes to
                    // painterResource as a drawable resource id as it is.
                    0/* icon not found */ -> R.drawable.week_no_data
                    else                  -> viewData.forecastIconId
                },
            ),
            contentDescription = null,
            modifier = Modifier
                .height(32.dp)
        )
        // The temperature string gets the degree Celsius sign appended, so "12" is shown as "12℃";
        // the value itself is not parsed or formatted.
        Text(
            viewData.data.temperature + "\u2103",
            modifier = Modifier.height(24.dp),
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelLarge)
                .copy(fontSize = MaterialTheme.typography.labelLarge.fontSize.getNonScaledSp())
        )
        // Unlike temperature and humidity, no unit is appended here; the string is shown as given,
        // tinted with the brand tempMin color.
        Text(
            viewData.data.precipitationProbability,
            modifier = Modifier.height(24.dp),
            textAlign = TextAlign.Center,
            style = secondaryText(
                MaterialTheme.typography.labelLarge,
                BrandCompColorsTheme.colors.tempMin)
                .copy(fontSize = MaterialTheme.typography.labelLarge.fontSize.getNonScaledSp())
        )
        // Humidity, precipitation and wind rows are shown only when expanded
        if (isExpanded) {
            // Humidity gets a percent sign appended, so "65" is shown as "65%".
            Text(
                viewData.data.humidity + "%",
                modifier = Modifier.height(24.dp),
                textAlign = TextAlign.Center,
                style = secondaryText(MaterialTheme.typography.labelMedium)
                    .copy(fontSize = MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp())
            )
            // remember with no keys converts the color the first time this branch composes and
            // reuses that value on later recompositions.
            val precipitationBackground = remember { viewData.precipitationBackgroundColor.toComposeColor() }
            // The 0.66 alpha applies to the whole Surface, so the precipitation text is faded
            // along with its background.
            Surface(
                modifier = Modifier
                    .alpha(0.66f)
                    .fillMaxWidth()
                    .height(24.dp),
                color = precipitationBackground
            ) {
                Box(
                    contentAlignment = Alignment.Center,
                ) {
                    // Text color follows the rank string: "1" or "2" gives onSecondary, "3" to "5"
                    // gives onPrimary, and anything else, such as "0" or an empty string, gives
                    // onSurface.
                    Text(
                        viewData.data.precipitation,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelMedium
                            .copy(
                                color = when (viewData.data.precipitationRank) {
                                    "1",
                                    "2"    -> MaterialTheme.colorScheme.onSecondary
                                    "3",
                                    "4",
                                    "5"    -> MaterialTheme.colorScheme.onPrimary
                                    else   -> MaterialTheme.colorScheme.onSurface
                                },
                                fontSize = MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp(),
                            )
                    )
                }
            }
            // The wind icon and the wind speed text are both children of one Box, so they are
            // drawn centered on top of each other, not side by side.
            Box(
                modifier = Modifier.height(24.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The wind icon uses the same 0-means-fallback rule as the weather icon, and it is
                // always tinted with the disabled color whatever drawable is chosen.
                Image(
                    painter = painterResource(
                        when (viewData.windIconId) {
                            0/* icon not found */ -> R.drawable.week_no_data
                            else                  -> viewData.windIconId
                        },
                    ),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.disabled),
                )
                // The wind speed is shown as given, with no unit appended, over the icon drawn
                // just before it.
                Text(
                    viewData.data.windSpeed,
                    style = secondaryText(MaterialTheme.typography.labelMedium)
                        .copy(fontSize = MaterialTheme.typography.labelMedium.fontSize.getNonScaledSp())
                )
            }
        }
    }
}
