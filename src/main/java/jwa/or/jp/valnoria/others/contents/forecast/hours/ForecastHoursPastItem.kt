/*
 * Draws one muted row of an hourly forecast for a past hour, with the hour label, a weather icon,
 * temperature, precipitation probability, precipitation, humidity, wind speed and a wind icon from
 * left to right. Each text comes as a ready-made string from viewData.hoursData, and both icons
 * come as drawable ids from viewData. All text uses the hintText style and both icons are tinted
 * with the disabled colour, which sets this row apart visually.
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.hintText

/**
 * 過去の天候を表示するコンポーネント
 *
 * @param viewData View用のデータ
 */
@Composable
fun ForecastHoursPastItem(viewData: HoursForecastViewModel.PastItemViewDataImpl) {

    // The background comes before the padding, so the surface colour also fills the 8dp and 2dp
    // padding around the cells.
    Row(
        modifier = Modifier
                .background(color = MaterialTheme.colorScheme.surface)
                .padding(horizontal = 8.dp, vertical = 2.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The hour column has a fixed 40dp width and no weight, so it keeps its size however wide
        // the row is.
        Text(
            modifier = Modifier
                .width(40.dp)
                .fillMaxHeight(),
            text = viewData.hoursData.hourText,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // A drawable id of 0 is not a valid resource, so it is replaced with week_no_data before
        // painterResource loads it. The fixed 45dp width is, like the hour column, taken before
        // the weighted cells are sized.
        Image(
            painter = painterResource(if(viewData.forecastIconId == 0) R.drawable.week_no_data else viewData.forecastIconId),
            contentDescription = null,
            modifier = Modifier
                .width(45.dp)
                .height(25.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.disabled)
        )
        // The weight(1f) cells (this one, the next four texts and the wind icon) split the
        // remaining width equally. For example, a 385dp content width minus 40dp and 45dp leaves
        // 300dp, so each of the six cells gets 50dp.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.temperature,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // The precipitation probability cell takes one equal weighted share.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.precipitationProbability,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // The precipitation cell takes one equal weighted share.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.precipitation,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // The humidity cell takes one equal weighted share.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.humidity,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // The wind speed cell takes one equal weighted share.
        Text(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            text = viewData.hoursData.windSpeed,
            style = MaterialTheme.typography.labelMedium.hintText(),
            textAlign = TextAlign.Center
        )
        // An id of 0 falls back to week_no_data here as well. This is the sixth weighted cell, and
        // its height is fixed at 25dp to match the weather icon.
        Image(
            painter = painterResource(if(viewData.windIconId == 0) R.drawable.week_no_data else viewData.windIconId),
            contentDescription = null,
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .height(25.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.disabled)
        )
    }
}
