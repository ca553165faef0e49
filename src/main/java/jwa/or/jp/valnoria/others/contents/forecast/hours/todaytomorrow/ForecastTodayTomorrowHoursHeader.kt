/*
 * Draws the row labels for the today/tomorrow hourly forecast as one vertical column. The labels
 * are time, forecast, temperature and precipitation probability, plus humidity, precipitation and
 * wind when isExpanded is true. Each label gets its own fixed height, and all of them share one
 * text style: labelSmall passed through secondaryText, with its font size passed through
 * getNonScaledSp.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.VMargin
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.theme.secondaryText

/**
 * The caller's modifier is the base for the column, so any sizing or padding it carries is applied
 * before the fixed 72 dp width. Only isExpanded changes the output: it decides whether three extra
 * labels are drawn.
 */
@Composable
fun ForecastTodayTomorrowHoursHeader(
    isExpanded: Boolean,
    modifier: Modifier,
) {
    // Labels stack from the top and sit at the start edge. Any label wider than 72 dp is limited
    // by that width.
    Column(
        modifier = modifier.width(72.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Applying wrapContentHeight after height lets the text keep its own measured height and
        // centres it vertically inside the fixed 18 dp slot, instead of stretching it to fill the
        // slot.
        Text(
            text = stringResource(R.string.hours_section_header_time),
            modifier = Modifier
                .height(18.dp)
                .wrapContentHeight(),
            style = MaterialTheme.typography
                .labelSmall
                .secondaryText().copy(
                    fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                )
        )

        // This gap comes between the time label and the forecast label only; there are no gaps
        // between the other labels.
        VMargin(height = 2.dp )

        // The forecast slot is the tallest at 32 dp. Without the gap, the four always-shown labels
        // add up to 18 + 32 + 24 + 24 = 98 dp.
        Text(
            text = stringResource(R.string.hours_section_header_forecast),
            modifier = Modifier
                .height(32.dp)
                .wrapContentHeight(),
            style = MaterialTheme.typography
                .labelSmall
                .secondaryText().copy(
                    fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                )
        )

        Text(
            text = stringResource(R.string.hours_section_header_temp),
            modifier = Modifier
                .height(24.dp)
                .wrapContentHeight(),
            style = MaterialTheme.typography
                .labelSmall
                .secondaryText().copy(
                    fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                )
        )


        Text(
            text = stringResource(R.string.hours_section_header_precipitation_probability),
            modifier = Modifier
                .height(24.dp)
                .wrapContentHeight(),
            style = MaterialTheme.typography
                .labelSmall
                .secondaryText().copy(
                    fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                )
        )

        // When expanded, three more 24 dp labels add 72 dp, so the labels total 170 dp. When
        // collapsed, they are not composed at all.
        if (isExpanded) {
            Text(
                text = stringResource(R.string.hours_section_header_humidity),
                modifier = Modifier
                    .height(24.dp)
                    .wrapContentHeight(),
                style = MaterialTheme.typography
                    .labelSmall
                    .secondaryText().copy(
                        fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                    )
            )


            Text(
                text = stringResource(R.string.hours_section_header_precipitation),
                modifier = Modifier
                    .height(24.dp)
                    .wrapContentHeight(),
                style = MaterialTheme.typography
                    .labelSmall
                    .secondaryText().copy(
                        fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                    )
            )

            // Wind is the last row, in both order and position.
            Text(
                text = stringResource(R.string.hours_section_header_wind),
                modifier = Modifier
                    .height(24.dp)
                    .wrapContentHeight(),
                style = MaterialTheme.typography
                    .labelSmall
                    .secondaryText().copy(
                        fontSize = MaterialTheme.typography.labelSmall.fontSize.getNonScaledSp(),
                    )
            )


        }
    }
}
