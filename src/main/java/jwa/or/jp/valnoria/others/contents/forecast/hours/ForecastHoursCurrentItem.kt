/*
 * Draws the current hour's row of the hourly forecast as one horizontal strip on a highlighted
 * background. It shows the hour, a weather icon, temperature, precipitation probability,
 * precipitation amount on a tinted tile, humidity, wind speed and a wind icon. Every value comes
 * from the single view data object passed in, and nothing is computed here except the tile color
 * and the tile's text color.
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
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.primaryText

/**
 * Stateless apart from the remembered tile color, so the caller decides which hour counts as
 * current and supplies its view data.
 */
@Composable
fun ForecastHoursCurrentItem(viewData : HoursForecastViewModel.FutureItemViewDataImpl){
    // Background comes before padding, so the highlight also fills the 8dp and 2dp padding around
    // the cells.
    Row(modifier = Modifier
        .background(AppTheme.colors.forecastHoursCurrent)
        .padding(horizontal = 8.dp, vertical = 2.dp) ,horizontalArrangement = Arrangement.Start, verticalAlignment= Alignment.CenterVertically){
        // The hour label has a fixed 40dp width and no weight, so the first column lines up from
        // row to row.
        Text(text=viewData.hoursData.hourText,modifier = Modifier
            .width(40.dp).fillMaxHeight(), textAlign = TextAlign.Center,
            style = primaryText(MaterialTheme.typography.labelMedium))
        // A null content description means accessibility services skip this icon, and the wind
        // icon below in the same way.
        Image(
            painter = painterResource(viewData.forecastIconId),
            contentDescription = null,
            modifier=Modifier
                .width(45.dp)
                .height(25.dp))
        Text(text=viewData.hoursData.temperature,modifier = Modifier
            .width(30.dp)
            .weight(1f)
            .fillMaxHeight(),
            textAlign = TextAlign.Center,
            style = primaryText(MaterialTheme.typography.labelLarge))
        Text(text=viewData.hoursData.precipitationProbability,modifier = Modifier
            .width(30.dp)
            .weight(1f)
            .fillMaxHeight(), textAlign = TextAlign.Center,
            style = primaryText(MaterialTheme.typography.labelLarge, BrandCompColorsTheme.colors.tempMin))
        // Remember has no key, so the color is converted once and keeps its first value even if a
        // later recomposition passes view data with a different precipitation color.
        val precipitationBackgroundColor = remember {
            (viewData.precipitationBackgroundColor).toComposeColor()
        }
        // The 0.87 alpha applies to the whole Surface, so the precipitation text is dimmed along
        // with its tile.
        Surface(
            modifier = Modifier.width(30.dp).weight(1f).alpha(0.87f).fillMaxHeight(),
            color = precipitationBackgroundColor
        ) {
            // 降水ランクに応じて文字色を切り替える
            Text(text = viewData.hoursData.precipitation, textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelLarge.copy(
                    color = if (viewData.hoursData.precipitationRank == "1" || viewData.hoursData.precipitationRank == "2") {
                        // Ranks are compared as exact strings, so a rank of "4" picks onPrimary,
                        // while "0", "6", "01" or an empty string all fall through to onSurface.
                        MaterialTheme.colorScheme.onSecondary
                    } else if (viewData.hoursData.precipitationRank == "3" || viewData.hoursData.precipitationRank == "4" || viewData.hoursData.precipitationRank == "5"
                    ) {
                        MaterialTheme.colorScheme.onPrimary
                    } else {
                        MaterialTheme.colorScheme.onSurface
                    })
            )
        }
        Text(text=viewData.hoursData.humidity,modifier = Modifier
            .width(30.dp)
            .weight(1f)
            .fillMaxHeight(),
            textAlign = TextAlign.Center,
            style = primaryText(MaterialTheme.typography.labelLarge))
        Text(text=viewData.hoursData.windSpeed,modifier = Modifier
            .width(30.dp)
            .weight(1f)
            .fillMaxHeight(),
            textAlign = TextAlign.Center,
            style = primaryText(MaterialTheme.typography.labelLarge))
        Image(
            painter = painterResource(viewData.windIconId),
            contentDescription = null,
            modifier=Modifier
                .width(30.dp)
                .weight(1f)
                .height(25.dp))
    }
}
