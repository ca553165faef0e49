/*
 * Draws one fixed-width (35dp) column for a past hour in the today-and-tomorrow hourly forecast.
 * From top to bottom it shows the time, a divider, the weather icon and a temperature graph
 * segment. Below a fixed spacer, a block that can be animated in or out shows humidity, a
 * precipitation amount over a background picked by precipitation type, and a wind icon with the
 * speed on top. The graph arguments pass straight to temperatureGraph, flagged as a previous item.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withColor
import jwa.or.jp.valnoria.others.contents.theme.withTextColor
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

@Composable
fun ForecastTodayTomorrowHoursPastItem(
    viewData: DaysForecastViewModel.PastItemViewData,
    graphTop: Float,
    previousValue: Float?,
    nextValue: Float?,
    minValue: Float,
    maxValue: Float,
    graphHeight: Float,
    isVisible: Boolean
) {
    // Callers must pass a past item whose forecastType is the Weather variant; any other variant
    // makes this unchecked cast throw ClassCastException.
    val data = viewData.data.forecastType as TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather
    val model = data.model
    Column(
        modifier = Modifier
            .padding(horizontal = 0.dp, vertical = 4.dp)
            .width(35.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null time becomes an empty label, and the fixed 14dp height keeps the divider and icon
        // at the same vertical position whether or not there is text.
        Text(
            text = viewData.data.time ?: "",
            modifier = Modifier.height(14.dp),
            style = MaterialTheme.typography.labelSmall.withColor().copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize)),
            textAlign = TextAlign.Center
        )
        verticalMargin(2.dp)
        Divider(
            thickness = 2.dp,
            color = colorResource(id = R.color.divider),
        )
        // An icon id of 0 means no icon; it is swapped for ic_blank because 0 is not a valid
        // resource id, and the 30dp slot then stays the same height.
        val gID = viewData.forecastIconId
        Image(
            painter = painterResource(id = if (gID == 0) R.drawable.ic_blank else gID),
            contentDescription = null,
            modifier = Modifier.height(30.dp),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.divider))
        )
        // The min, max, height and top values are shared with the neighbouring columns, and
        // previousValue and nextValue are the adjacent hours, both possibly null at the ends.
        temperatureGraph(
            graphTop = graphTop,
            previousValue = previousValue,
            nextValue = nextValue,
            graphHeight = graphHeight,
            minValue = minValue,
            maxValue = maxValue,
            isPrevious = true
        )

        // An empty Text of fixed 18dp height is used only as a spacer between the graph and the
        // details block.
        Text(text = "", modifier = Modifier.height(18.dp))
        // When isVisible is false, AnimatedVisibility animates the block out and removes it from
        // layout, so the column becomes shorter.
        AnimatedVisibility(visible = isVisible) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Box(
                    modifier = Modifier.height(25.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = model.humidity,
                        style = MaterialTheme.typography.labelMedium.withColor().copy(fontSize = 10.sp)
                    )
                }
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(19.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // PRECIP1 through PRECIP6 each get their own background, so PRECIP3 gives
                    // bg_precipitation_3; any other value falls to the default background.
                    Image(
                        painter = painterResource(
                            id = when (model.precipitationType) {
                                PrecipitationType.PRECIP1 -> R.drawable.bg_precipitation_1
                                PrecipitationType.PRECIP2 -> R.drawable.bg_precipitation_2
                                PrecipitationType.PRECIP3 -> R.drawable.bg_precipitation_3
                                PrecipitationType.PRECIP4 -> R.drawable.bg_precipitation_4
                                PrecipitationType.PRECIP5 -> R.drawable.bg_precipitation_5
                                PrecipitationType.PRECIP6 -> R.drawable.bg_precipitation_6
                                else -> R.drawable.bg_precipitation_default
                            }
                        ),
                        contentDescription = "precipitation_background",
                        modifier = Modifier.size(25.dp,19.dp)
                    )
                    // An empty precipitation string shows "---" instead, so the cell is never
                    // blank. The 2dp offset pushes the text slightly past the bottom of the 19dp
                    // box, over the lower edge of the background image.
                    Text(
                        text = if (model.precipitation.isEmpty()) "---" else model.precipitation,
                        style = MaterialTheme.typography.labelSmall.withTextColor(AppTheme.colors.precipitation.content).copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize)),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.align(Alignment.BottomCenter).offset(0.dp,2.dp)
                    )
                }
                Box(
                    modifier = Modifier.height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // A wind icon id of 0 is handled the same way as the weather icon and falls
                    // back to ic_blank.
                    val wID = viewData.windIconId
                    Image(
                        painter = painterResource(id = if (wID == 0) R.drawable.ic_blank else wID),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp),
                    )
                    // Box children are drawn in order, so the stroked text is painted first and
                    // the filled text over it. Both use 11sp bold, so their glyphs line up
                    // exactly. Changing the size or weight in only one of them would push the
                    // outline out of alignment with the fill.
                    Box(
                        contentAlignment = Alignment.Center
                    ) {
                        // White outline drawn beneath the filled wind speed text
                        Text(
                            text = model.windSpeed.toString(),
                            color = Color.White,
                            style = MaterialTheme.typography.labelLarge.withTextColor().copy(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                                drawStyle = Stroke(width = 3f)
                            )
                        )

                        Text(
                            text = model.windSpeed.toString(),
                            style = MaterialTheme.typography.labelLarge.withTextColor(AppTheme.colors.wind.content).copy(
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Bold,
                            )
                        )
                    }

                }
            }
        }

    }
}
