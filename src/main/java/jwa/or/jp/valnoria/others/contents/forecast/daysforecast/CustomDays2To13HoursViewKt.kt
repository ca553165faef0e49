/*
 * Draws one day's forecast as a vertical table: a sunrise/sunset line, then rows for time, weather
 * icon, precipitation chance and amount, optional snowfall, temperature, humidity and wind.
 * RenderCustomDays reads the day's model from AfterNDaysViewData, maps its hourly lists to
 * drawable ids or unit-suffixed strings, and hands each list to a Show* composable inside
 * RenderWeatherRow. RenderWeatherRow adds a fixed 64dp title column. Each value sits in a
 * RenderWeatherCell weighted 1f, so the cells of a row split the remaining width equally. Nothing
 * is stored; every row is rebuilt from data on each recomposition.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeightIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.util.toDetailedIconRes
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.AfterNDaysViewData
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.getWindDrawableResSet
import jwa.or.jp.valnoria.others.model.repository.data.getWindThickDrawableResSet

@Composable
fun RenderCustomDays(data: AfterNDaysViewData) {
    val context = LocalContext.current
    // The time row gets one cell per entry of this resource array, so its cell count follows the
    // array length, not the length of the hourly forecast lists.
    val time2by3hourText = context.resources.getStringArray(AppResources.ArrayIds.timeLabels).toList()
    val twoWeekWeatherForecastModel = data.forecastData

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {
        // 日の出日の入り
        RenderWeatherRow(titleRes = AppResources.StringIds.sunriseSunsetTitle) {
            ShowSunriseSunsetRow(twoWeekWeatherForecastModel)
        }
        // 時刻表示
        RenderWeatherRow(titleRes = AppResources.StringIds.timeTitle) {
            ShowTimeRow(time2by3hourText)
        }
        // 天気
        RenderWeatherRow(titleRes = AppResources.StringIds.weatherTitle) {
            // Weather type becomes a drawable id here; ShowImageRow shows only the first four of
            // these ids.
            ShowImageRow(
                twoWeekWeatherForecastModel.hourlyWeathers.map {
                    it.weatherType.toDetailedIconRes()
                }
            )
        }
        // 降水確率
        RenderWeatherRow(titleRes = AppResources.StringIds.precipitationChanceTitle) {
            // Precipitation chance and amount come from hourlyWeathers; both rows use the
            // nine-cell divider layout, so at most four values appear.
            ShowTextRow(
                twoWeekWeatherForecastModel.hourlyWeathers.map {
                    "${it.precipitationChance}%"
                }
            )
        }
        // 降雨量
        RenderWeatherRow(titleRes = AppResources.StringIds.precipitationAmountTitle) {
            ShowTextRow(
                twoWeekWeatherForecastModel.hourlyWeathers.map {
                    "${it.precipitationAmount}mm"
                }
            )
        }
        // 降雪量
        if (twoWeekWeatherForecastModel.needsDisplaySnowfallAmount) {
            RenderWeatherRow(titleRes = AppResources.StringIds.snowfallAmountTitle) {
                ShowTextRow(
                    twoWeekWeatherForecastModel.hourlyWeathers.map {
                        "${it.snowfallAmount}cm"
                    }
                )
            }
        }
        // 気温
        RenderWeatherRow(titleRes = AppResources.StringIds.temperatureTitle) {
            // Temperature, humidity and wind come from hourlyTemperatures, a separate list from
            // hourlyWeathers, so these rows take their cell counts from that list.
            ShowTempRow(
                twoWeekWeatherForecastModel.hourlyTemperatures.map {
                    "${it.temperature}℃"
                }
            )
        }
        // 湿度
        RenderWeatherRow(titleRes = AppResources.StringIds.humidityTitle) {
            ShowHumidityRow(
                twoWeekWeatherForecastModel.hourlyTemperatures.map {
                    "${it.humidity}%"
                }
            )
        }
        // 風向風速
        RenderWeatherRow(titleRes = AppResources.StringIds.windTitle) {
            ShowWindRow(
                iconRes =
                    if(isSystemInDarkTheme()) {
                        twoWeekWeatherForecastModel.hourlyTemperatures.map { hourlyTemp ->
                            hourlyTemp.windDirectionType.getWindDrawableResSet().presentRes
                        }
                    } else {
                        twoWeekWeatherForecastModel.hourlyTemperatures.map { hourlyTemp ->
                            hourlyTemp.windDirectionType.getWindThickDrawableResSet().presentRes
                        }
                    },
                labels =
                    twoWeekWeatherForecastModel.hourlyTemperatures.map { hourlyTemp ->
                        "${hourlyTemp.windSpeed}m/s"
                    }
            )
        }
    }
}

@Composable
private fun RenderWeatherRow(
    modifier: Modifier = Modifier,
    titleRes: Int,
    content: @Composable RowScope.() -> Unit
) {
    // IntrinsicSize.Min gives the row the smallest height that fits its tallest child. That lets
    // the title Box and the divider cells use fillMaxHeight to match the content height instead of
    // growing to the incoming height constraint.
    Row(
        modifier = modifier.height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // The title column has a fixed 64dp width; the content row fills what is left. Its
        // background is a hard-coded color chosen by the system dark-theme flag, not by the color
        // scheme.
        Box(
            modifier = Modifier
                .width(64.dp)
                .fillMaxHeight()
                .background(
                    if(isSystemInDarkTheme()) Color(0xFF293A4E)
                    else Color(0xFFF2F2F7)
                    ),
                contentAlignment = Alignment.Center
        ) {
            Text(
                text = stringResource(id = titleRes),
                modifier = Modifier.wrapContentSize(Alignment.Center),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.labelSmall
            )
        }
        // content runs in this Row's RowScope, which lets RenderWeatherCell and ShowWindRow apply
        // weight against the width left after the title column.
        content()
    }
}

@Composable
private fun RowScope.RenderWeatherCell(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    // Every sibling cell has weight 1f, so n cells each get 1/n of the row width. requiredHeightIn
    // forces at least 32dp even when the parent offers less.
    Box(
        modifier = modifier
            .weight(weight = 1f)
            .requiredHeightIn(min = 32.dp),
        contentAlignment = Alignment.Center
    ) {
        content()
    }
}

@Composable
private fun ShowImageRow(iconResIds: List<Int>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Nine cells: dividers at even indices, icons at odd ones
        repeat(9) { cellIndex ->
            RenderWeatherCell {
                if(cellIndex % 2 == 0) {
                    // The divider sits in a weighted cell too, so divider cells are as wide as
                    // value cells; only the 1dp line inside is drawn, centered.
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp)
                            .align(Alignment.Center),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    )
                } else {
                    // Odd cell indices map to list positions by halving: cells 1, 3, 5 and 7 give
                    // indices 0, 1, 2 and 3. A list with more than four ids is cut off after index
                    // 3.
                    val iconIndex = cellIndex / 2
                    // An index past the end of the list leaves the cell empty, but the cell keeps
                    // its weight. With two ids, cells 5 and 7 are blank and the row width is
                    // unchanged.
                    if(iconIndex >= 0 && iconIndex < iconResIds.size) {
                        Image(
                            painter = painterResource(id = iconResIds[iconIndex]),
                            contentDescription = null
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowTextRow(texts: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Nine cells: dividers at even indices, texts at odd ones
        repeat(9) { cellIndex ->
            RenderWeatherCell {
                if(cellIndex % 2 == 0) {
                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(1.dp)
                            .align(Alignment.Center),
                        color = MaterialTheme.colorScheme.surfaceVariant
                    )
                } else {
                    // Same halving as ShowImageRow: cells 1, 3, 5 and 7 show texts[0] through
                    // texts[3], and texts beyond index 3 are not shown.
                    val iconIndex = cellIndex / 2
                    if(iconIndex >= 0 && iconIndex < texts.size) {
                        Text(text = texts[iconIndex], style = MaterialTheme.typography.bodySmall)
                    }
                }
            }
        }
    }
}

@Composable
private fun ShowHumidityRow(humidities: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One cell per string with no dividers and no horizontal padding, unlike the 12dp-padded
        // text rows. Five strings make five cells of one fifth of the width each.
        humidities.forEach {
            RenderWeatherCell {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun ShowTimeRow(time2by3hourText: List<String>) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // One weighted cell per time label, with the same 12dp side padding as the divider rows.
        time2by3hourText.forEach {
            RenderWeatherCell {
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun ShowWindRow(iconRes: List<Int>, labels: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // zip stops at the shorter list, so an unmatched icon or label is dropped. The lambda's
        // iconRes hides the list parameter of the same name, so inside this block it is a single
        // id.
        iconRes.zip(labels) { iconRes, label ->
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .requiredHeightIn(min = 32.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is forced to 11dp high so that the icon and the speed text fit the cell
                // together.
                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier.height(11.dp)
                )
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
    }
}

@Composable
private fun ShowTempRow(temps: List<String>) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        temps.forEach {
            RenderWeatherCell {
                // Temperatures use bodyMedium, a larger style than the bodySmall used by the other
                // value rows.
                Text(
                    text = it,
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }
    }
}

@Composable
private fun ShowSunriseSunsetRow(twoWeekWeatherForecastModel: TwoWeekWeatherForecastModel.DailyModel) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Sunrise and sunset each take one of two equally weighted cells, so each gets half the
        // row width.
        RenderWeatherCell {
            ShowSunItem(AppResources.DrawableIds.sunriseIcon, AppResources.StringIds.sunriseLabel,
                twoWeekWeatherForecastModel.sunrise)
        }
        RenderWeatherCell {
            ShowSunItem(AppResources.DrawableIds.sunsetIcon, AppResources.StringIds.sunsetLabel,
                twoWeekWeatherForecastModel.sunset)
        }
    }
}

@Composable
private fun ShowSunItem(iconRes: Int, labelRes: Int, text: String) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically)
        )
        Text(
            text = stringResource(id = labelRes),
            modifier = Modifier.padding(start = 2.dp),
            style = MaterialTheme.typography.bodySmall
        )
        // A 0.5dp by 16dp vertical rule with 4dp on each side separates the label from the time,
        // centered vertically in the row.
        Divider(
            modifier = Modifier
                .padding(horizontal = 4.dp)
                .width(0.5.dp)
                .height(16.dp)
                .align(Alignment.CenterVertically),
            color = MaterialTheme.colorScheme.onBackground
        )
        // The sunrise or sunset string from the model is shown exactly as given, without
        // formatting.
        Text(
            text = text,
            style = MaterialTheme.typography.bodySmall
        )
    }
}
