/*
 * Renders one row of the hourly forecast list: hour, weather icon, temperature, precipitation
 * probability, precipitation amount, humidity, wind speed and a wind icon, all read from the given
 * view data. The hour text and weather icon keep fixed widths, and the five weighted cells after
 * them split the leftover row width evenly. The precipitation cell alone gets a background color
 * from the view data and picks its text color from the theme by rank.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.base.toComposeColor
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.secondaryText

@Composable
internal fun ForecastHoursFutureItem(
    viewData: HoursForecastViewModel.FutureItemViewDataImpl
) {
    // Vertical centering lines up the 25dp-high icons with the single-line text cells.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight(),
            text = viewData.hoursData.hourText,
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelMedium),
        )
        Image(
            modifier = Modifier
                .width(45.dp)
                .height(25.dp),
            painter = painterResource(viewData.forecastIconId),
            contentDescription = null
        )
        // weight(1f) gives this cell the same share of leftover width as each other weighted cell.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f),
            text = viewData.hoursData.temperature,
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelLarge),
        )
        // Precipitation probability is the only text drawn in the brand tempMin color rather than
        // the secondary text color.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.precipitationProbability,
            textAlign = TextAlign.Center,
            style = secondaryText(
                MaterialTheme.typography.labelLarge,
                color = BrandCompColorsTheme.colors.tempMin
            )
        )
        // remember has no keys, so the conversion runs once while this item stays composed, and a
        // later viewData with another background color does not recompute it.
        val color = remember { viewData.precipitationBackgroundColor.toComposeColor() }
        Surface(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .alpha(.66f)
                .fillMaxHeight(),
            color = color
        ) {
            val precipitation = viewData.hoursData.precipitation
            val precipitationRank = viewData.hoursData.precipitationRank
            // Shadows the outer color; rank "1" or "2" gives onSecondary, "3" to "5" gives
            // onPrimary, and any other string, empty included, falls back to onSurface.
            val color = when (precipitationRank) {
                "1", "2" -> MaterialTheme.colorScheme.onSecondary
                "3", "4", "5" -> MaterialTheme.colorScheme.onPrimary
                else -> MaterialTheme.colorScheme.onSurface
            }
            Text(
                text = precipitation,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(color = color)
            )
        }
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f),
            text = viewData.hoursData.humidity,
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelLarge),
        )
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.windSpeed,
            textAlign = TextAlign.Center,
            style = secondaryText(MaterialTheme.typography.labelLarge),
        )
        // The wind icon takes a weighted share of the width but keeps the same 25dp height as the
        // weather icon.
        Image(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .height(25.dp),
            painter = painterResource(viewData.windIconId),
            contentDescription = null
        )
    }
}
