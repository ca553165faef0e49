/*
 * Renders one hourly column of the today/tomorrow forecast strip at a fixed width of 35dp. From
 * top to bottom it shows the time, a divider, the weather icon, a segment of the temperature
 * graph, the chance of rain and, when expanded, a block with humidity, precipitation and wind. The
 * caller passes in the neighbouring temperatures, the shared min/max range and the point spacing
 * so that each column's graph segment can be drawn against the same scale as the columns next to
 * it. The visible flag animates the lower block in and out, and the current-hour highlight and the
 * today colouring come from the view data.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.base.getNonScaledSp
import jwa.or.jp.valnoria.others.contents.base.verticalMargin
import jwa.or.jp.valnoria.others.contents.forecast.daysforecast.DaysForecastViewModel
import jwa.or.jp.valnoria.others.contents.theme.AppColors
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.data.getPrecipitationColorSet
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

/**
 * previousTemp and nextTemp are nullable and, like minTemp, maxTemp, pointSpacing and graphWidth,
 * are passed to temperatureGraph unchanged. viewData must carry a Weather forecast type, because
 * the body casts to it.
 */
@Composable
fun ForecastTodayTomorrowHoursFutureItem(
    viewData: DaysForecastViewModel.FutureItemViewData,
    graphWidth: Float,
    previousTemp: Float?,
    nextTemp: Float?,
    minTemp: Float,
    maxTemp: Float,
    pointSpacing: Float,
    visible: Boolean
) {
    // This is an unchecked `as` cast, so a forecastType other than ForecastType.Weather throws
    // ClassCastException when the item is composed. Callers must only pass weather-type hourly
    // items.
    val model =
        (viewData.data.forecastType as TodayAndTomorrowWeatherForecastModel.HourlyModel.ForecastType.Weather).model

    // Only the current hour gets the highlight background, and every other column stays
    // transparent. The fixed 35dp width is what keeps columns the same size so their graph
    // segments and rows line up horizontally.
    Column(
        modifier = Modifier
            .background(
                color = if (viewData.isCurrent()) AppTheme.colors.currentItemBackground() else Color.Transparent
            )
            .padding(vertical = 4.dp, horizontal = 0.dp)
            .width(35.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A null time shows as an empty string. The fixed 14dp height keeps the rows below at the
        // same vertical position whether or not there is a label.
        Text(
            text = viewData.data.time ?: "",
            textAlign = TextAlign.Center,
            style = TextStyles.withTextColor(MaterialTheme.typography.labelSmall)
                .copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize)),
            modifier = Modifier.height(14.dp)
        )
        verticalMargin(2.dp)
        // The divider uses the primary colour for today's hours and the divider colour otherwise,
        // which marks where today ends and tomorrow begins.
        Divider(
            thickness = 2.dp,
            color = if (viewData.isToday()) MaterialTheme.colorScheme.primary else AppTheme.colors.divider()
        )

        // An icon id of 0 means no icon was resolved, and painterResource cannot load id 0, so the
        // placeholder drawable is used instead.
        Image(
            painter = painterResource(id = if (viewData.forecastIconId == 0) AppResources.DrawableIds.placeholderIcon else viewData.forecastIconId),
            contentDescription = null,
            modifier = Modifier.height(30.dp)
        )

        // isToday is always false here. The enlarged point is requested only for the current hour,
        // matching the background highlight above.
        temperatureGraph(
            graphWidth = graphWidth,
            previousTemp = previousTemp,
            nextTemp = nextTemp,
            minTemp = minTemp, maxTemp = maxTemp,
            pointSpacing = pointSpacing, isToday = false,
            isLargePointRequired = viewData.isCurrent()
        )

        // The fixed 18dp height reserves the same space even when chanceOfRain is short or empty,
        // so the rows below stay aligned across columns.
        Box(
            modifier = Modifier.height(18.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = model.chanceOfRain,
                style = TextStyles.withTextColor(
                    MaterialTheme.typography.labelSmall,
                    AppColors.chanceOfRainText
                )
                    .copy(fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize))
            )
        }

        // Everything inside this block is animated in or out together when visible changes. The
        // rows above it always stay shown.
        AnimatedVisibility(visible = visible) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 25dp fixed height keeps the humidity row aligned across columns.
                Box(
                    modifier = Modifier.height(25.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = model.humidity,
                        style = TextStyles.withTextColor(MaterialTheme.typography.labelMedium)
                            .copy(fontSize = 10.sp)
                    )
                }

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(19.dp), contentAlignment = Alignment.BottomCenter
                ) {
                    // The background image is chosen from the six listed PRECIP levels, and any
                    // other precipitation type falls through to the default background.
                    val id: Painter = when (model.precipitationType) {
                        PrecipitationType.PRECIP1 -> painterResource(id = AppResources.DrawableIds.precipitationBackground1)
                        PrecipitationType.PRECIP2 -> painterResource(id = AppResources.DrawableIds.precipitationBackground2)
                        PrecipitationType.PRECIP3 -> painterResource(id = AppResources.DrawableIds.precipitationBackground3)
                        PrecipitationType.PRECIP4 -> painterResource(id = AppResources.DrawableIds.precipitationBackground4)
                        PrecipitationType.PRECIP5 -> painterResource(id = AppResources.DrawableIds.precipitationBackground5)
                        PrecipitationType.PRECIP6 -> painterResource(id = AppResources.DrawableIds.precipitationBackground6)
                        else -> painterResource(id = AppResources.DrawableIds.precipitationBackgroundDefault)
                    }

                    Image(
                        painter = id,
                        contentDescription = "precipitation_background",
                        modifier = Modifier.size(25.dp, 19.dp)
                    )
                    // An empty precipitation string is shown as "---". The colour passed to
                    // withTextColor is replaced by the later copy(color = ...). When the type's
                    // precipitation value equals "0", the zero-precipitation colour is used; any
                    // other value, such as "5", uses the text colour from getPrecipitationColorSet
                    // for that type. The 2dp offset moves the text slightly below the bottom edge
                    // of the background image.
                    Text(
                        text = if (model.precipitation.isEmpty()) "---" else model.precipitation,
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = 2.dp),
                        textAlign = TextAlign.Center,
                        style = TextStyles.withTextColor(
                            MaterialTheme.typography.labelSmall,
                            AppTheme.colors.precipitation().text()
                        )
                            .copy(
                                color = if (model.precipitationType.precipitation == "0") AppColors.zeroPrecipitationText else getPrecipitationColorSet(
                                    model.precipitationType
                                ).textColor,
                                fontSize = getNonScaledSp(MaterialTheme.typography.labelSmall.fontSize)
                            )
                    )
                }
                // The wind icon and the speed text share this 30dp box and are both centred, so
                // the number sits on top of the icon.
                Box(
                    modifier = Modifier.height(30.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // As with the weather icon, an id of 0 falls back to the placeholder drawable.
                    Image(
                        painter = painterResource(
                            id = if (viewData.windIconId == 0) AppResources.DrawableIds.placeholderIcon else viewData.windIconId,
                        ),
                        contentDescription = null,
                        modifier = Modifier.size(25.dp)
                    )
                    // The white stroked text underneath outlines the coloured wind speed drawn on top of it
                    Box(contentAlignment = Alignment.Center) {
                        // The 3F stroke width sets how thick the white outline around the speed
                        // number is.
                        Text(
                            text = model.windSpeed.toString(),
                            color = Color.White,
                            style = TextStyles.withLargeTextColor(MaterialTheme.typography.labelLarge)
                                .copy(
                                    fontSize = 11.sp,
                                    fontWeight = FontWeight.Bold,
                                    drawStyle = Stroke(width = 3F)
                                )
                        )
                        // Being the later child of the Box, this text is drawn above the stroked
                        // copy. Its font size and weight must stay identical to the copy above;
                        // otherwise the glyphs would not coincide and the outline would look
                        // shifted.
                        Text(
                            text = model.windSpeed.toString(),
                            style = TextStyles.withLargeTextColor(
                                MaterialTheme.typography.labelLarge,
                                AppTheme.colors.windSpeed().text()
                            )
                                .copy(fontSize = 11.sp, fontWeight = FontWeight.Bold)
                        )
                    }
                }
            }
        }
    }
}
