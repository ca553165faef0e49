/*
 * Draws the fixed-width label column for an hourly forecast table, one label row per fixed-height
 * Box stacked top to bottom. Four rows always appear, and three more follow when showExtra is
 * true. The rows take their heights from dp constants, not from the text, so the column's height
 * depends only on showExtra: the boxes total 118 dp, or 192 dp with the extra rows, plus whatever
 * verticalMargin(4.dp) adds. Every label's font size is passed through nonScaledSp and then copied
 * into the themed labelSmall style.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.nonScaledSp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.theme.themed

// 1 時間毎予報のヘッダー列. showExtra が true のとき 3 行を追加で表示する.
@Composable
fun ForecastTodayTomorrowHoursHeader(
    showExtra: Boolean,
    modifier: Modifier)
{
    // The 65 dp width is chained after the caller's modifier, so all rows share one column width
    // and each Box centers its content within it.
    Column(
        modifier = modifier.width(65.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The first row is 14 dp tall and holds a single label, so it needs no baseline Row.
        Box(
            modifier = Modifier.height(14.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.forecast_hours_header_first_label),
                style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
            )
        }

        // This is the only spacing call in the column, and it sits between the first and second
        // rows; every other row sits directly against the next.
        verticalMargin(4.dp)

        Box(
            modifier = Modifier.height(30.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(R.string.forecast_hours_header_second_label),
                style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
            )
        }

        // This is the tallest row at 56 dp, and it pairs a label with a smaller suffix.
        Box(
            modifier = Modifier.height(56.dp),
            contentAlignment = Alignment.Center
        ) {
            // Both children use alignByBaseline, which overrides the Row's Top alignment for them.
            // Their text baselines therefore match, even though the label uses the labelSmall size
            // and the suffix uses 8 sp. With Top alignment the smaller suffix would instead sit
            // higher, against the top edge.
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.forecast_hours_header_third_label),
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
                )
                // The suffix takes a fixed 8 sp, not the typography size, so it stays smaller than
                // the label even if the theme's labelSmall size changes.
                Text(
                    text = stringResource(R.string.forecast_hours_header_third_suffix),
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 8.sp.nonScaledSp)
                )
            }
        }

        // This row is 18 dp tall and has the same label-plus-suffix layout as the row above it.
        Box(
            modifier = Modifier.height(18.dp),
            contentAlignment = Alignment.Center
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(R.string.forecast_hours_header_fourth_label),
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
                )
                Text(
                    text = stringResource(R.string.forecast_hours_header_fourth_suffix),
                    modifier = Modifier.alignByBaseline(),
                    style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 8.sp.nonScaledSp)
                )
            }
        }

        // showExtra のときのみ表示する行
        if (showExtra) {
            // Together the three optional rows add 25 + 19 + 30 = 74 dp to the column.
            Box(
                modifier = Modifier.height(25.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    // This label is fixed at 10 sp. It is the only main label in the column that
                    // does not use the labelSmall size.
                    Text(
                        text = stringResource(R.string.forecast_hours_header_fifth_label),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 10.sp.nonScaledSp)
                    )
                    Text(
                        text = stringResource(R.string.forecast_hours_header_fifth_suffix),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 8.sp.nonScaledSp)
                    )
                }
            }

            // This row is 19 dp tall and uses the labelSmall size for its label and 8 sp for its
            // suffix.
            Box(
                modifier = Modifier.height(19.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.Top) {
                    Text(
                        text = stringResource(R.string.forecast_hours_header_sixth_label),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
                    )
                    Text(
                        text = stringResource(R.string.forecast_hours_header_sixth_suffix),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 8.sp.nonScaledSp)
                    )
                }
            }

            // The last optional row is 30 dp tall, the same height as the second row, and follows
            // the same baseline-aligned label-plus-suffix layout.
            Box(
                modifier = Modifier.height(30.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = stringResource(R.string.forecast_hours_header_seventh_label),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = MaterialTheme.typography.labelSmall.fontSize.nonScaledSp)
                    )
                    Text(
                        text = stringResource(R.string.forecast_hours_header_seventh_suffix),
                        modifier = Modifier.alignByBaseline(),
                        style = MaterialTheme.typography.labelSmall.themed().copy(fontSize = 8.sp.nonScaledSp)
                    )
                }
            }
        }
    }
}
