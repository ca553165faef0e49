/*
 * Draws one table row of live Amedas observations and the column-header row above it. Both rows
 * use the same layout: five cells weighted 1f, plus a fixed 48dp wind-direction column in fourth
 * place, so each header label sits over its value. A change to a width or to the column order in
 * one composable must be made in the other too.
 */
package jwa.or.jp.valnoria.others.contents.live

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.contents.theme.TextStyles

/**
 * Width split: the row first reserves the fixed 48dp column, then shares what is left equally
 * among the five weighted cells. For example, a 400dp row minus 8dp of horizontal padding minus
 * 48dp leaves 344dp, which gives 68.8dp per cell.
 */
@Composable
fun ItemLiveAmedas(item: LiveUiModel.AmedasItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = item.dayOrTime,
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.bodySmall),
            textAlign = TextAlign.Center
        )
        Text(
            text = item.temp,
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.bodySmall),
            textAlign = TextAlign.Center
        )
        // An empty precipitation string is shown as "---". Any other value, including whitespace,
        // is shown as it is.
        val precipText = if (item.precip.isEmpty()) "---" else item.precip
        // Both the background and the text colour come from the item's precipitation rank. The
        // theme colour that TextStyles supplies is replaced by the rank's text colour at 0.87
        // alpha.
        Text(
            text = precipText,
            modifier = Modifier
                .weight(1f)
                .background(item.precipRank.getPrecipitationColorSet().backgroundColor),
            style = TextStyles.withColor(MaterialTheme.typography.bodySmall).copy(
                color = item.precipRank.getPrecipitationColorSet().textColor.copy(alpha = 0.87f)
            ),
            textAlign = TextAlign.Center
        )
        // Wind direction is drawn as an image at the same fixed 48dp width that the header
        // reserves, and no content description is set.
        Image(
            painter = painterResource(id = item.windImageResId),
            contentDescription = null,
            modifier = Modifier.width(48.dp)
        )
        Text(
            text = item.windSpeed,
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.bodySmall),
            textAlign = TextAlign.Center
        )
        Text(
            text = item.hourOfSunlight,
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.bodySmall),
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Labels run date/time, temperature, precipitation, wind direction, wind speed and sunshine
 * duration, in the same order as the cells of ItemLiveAmedas, with dateText in the first column.
 */
@Composable
fun ItemLiveAmedasHeader(dateText: String) {
    // Every label uses onSurfaceVariant so that it contrasts with the surfaceVariant background
    // set below.
    val headerColor = MaterialTheme.colorScheme.onSurfaceVariant
    // Background comes before padding in the modifier chain, so the 4dp inset is also filled with
    // surfaceVariant. Unlike the data row, this row is padded 4dp on all sides.
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = dateText,
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
        Text(
            text = "気温",
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
        Text(
            text = "降水量",
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
        // This label gets the fixed 48dp width rather than a weight, so it lines up with the icon
        // column of the data row.
        Text(
            text = "風向",
            modifier = Modifier.width(48.dp),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
        Text(
            text = "風速",
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
        Text(
            text = "日照時間",
            modifier = Modifier.weight(1f),
            style = TextStyles.withColor(MaterialTheme.typography.labelSmall, headerColor),
            textAlign = TextAlign.Center
        )
    }
}
