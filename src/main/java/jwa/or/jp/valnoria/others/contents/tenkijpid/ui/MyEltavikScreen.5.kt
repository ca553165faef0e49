package jwa.or.jp.valnoria.others.contents.tenkijpid.ui

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import weathericon.toDetailedIconRes
import jwa.or.jp.valnoria.others.AppResources.ColorIds
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.contents.web.CustomTabLauncher
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import jwa.or.jp.valnoria.others.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.others.model.firebase.analytics.SelectContentParams
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel

/**
 * Shows today's and tomorrow's forecasts side by side, followed by a right-aligned link to the
 * hourly forecast page. Either forecast and userData may be null. The activity is used only to
 * launch the custom tab.
 */
@Composable
fun ForecastItem2Day(
    todayForecast: TodayAndTomorrowWeatherForecastModel.DailyModel?,
    tomorrowForecast: TodayAndTomorrowWeatherForecastModel.DailyModel?,
    userData: TenkijpIDUserData?,
    activity: Activity
){
    // Both columns use weight(1f), so each takes half the row width whatever its content.
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ){
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            // Header reads "label day (weekday)". The parentheses get their own 14sp spans in
            // Color.Unspecified, so only the weekday text takes the colour from selectWeekColor.
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 12.sp
                        )
                    ) {
                        append(stringResource(id = StringIds.todayLabel))
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(todayForecast?.day)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append("(")

                    }
                    // The holiday flag goes in alongside the weekday, so the colour can depend on
                    // both.
                    withStyle(
                        SpanStyle(
                            color = selectWeekColor(
                                dayOfTheWeek = todayForecast?.dayOfTheWeek,
                                isNationalHoliday = todayForecast?.isNationalHoliday
                            ),
                            fontSize = 14.sp
                        )
                    ) {
                        // toString() on a null dayOfTheWeek yields "null", which is shown as is.
                        append(todayForecast?.dayOfTheWeek.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append(")")
                    }
                }
            )
            // Uses the placeholder icon when the forecast or its weatherType is null, so
            // painterResource always receives a valid id.
            val icon = todayForecast?.weatherType?.toDetailedIconRes() ?: DrawableIds.weatherIconPlaceholder
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .width(102.dp)
                    .height(64.dp)
            )
            // A null forecast or message renders as the literal text "null", because toString() is
            // called on the nullable value.
            Text(
                text = todayForecast?.weatherMessage.toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The value and the "℃ [difference]" suffix are separate spans: the number is 20sp
            // bold and the unit and difference are 16sp. For example, value 25 with difference +2
            // renders as "25℃ [+2]".
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // A missing forecast or temperature prints "null", both here and inside
                        // the bracketed difference.
                        append(todayForecast?.maximumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${todayForecast?.maximumTemp?.difference}]")
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(todayForecast?.minimumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${todayForecast?.minimumTemp?.difference}]")
                    }
                }
            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = DrawableIds.rainDrop),
                    contentDescription = "drop"
                )
                // Chance of rain for the morning (午前) and afternoon (午後). For example, 20 and 40
                // give "午前20% | 午後40%". A missing value is interpolated as "null".
                Text(
                    text = "午前${todayForecast?.chanceOfRainAm}% | 午後${todayForecast?.chanceOfRainPm}%",
                    fontSize = 12.sp
                )

            }
        }
        // This column mirrors the today column field for field. Layout or format changes need to
        // be made in both.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ){

            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 12.sp
                        )
                    ) {
                        append(stringResource(id = StringIds.tomorrowLabel))
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.day)
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append("(")

                    }
                    withStyle(
                        SpanStyle(
                            color = selectWeekColor(
                                dayOfTheWeek = tomorrowForecast?.dayOfTheWeek,
                                isNationalHoliday = tomorrowForecast?.isNationalHoliday
                            ),
                            fontSize = 14.sp,
                        )
                    ) {
                        append(tomorrowForecast?.dayOfTheWeek.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = Color.Unspecified,
                            fontSize = 14.sp
                        )
                    ) {
                        append(")")
                    }
                }
            )

            // Uses the same placeholder fallback as the today column.
            val icon = tomorrowForecast?.weatherType?.toDetailedIconRes() ?: DrawableIds.weatherIconPlaceholder
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier
                    .width(102.dp)
                    .height(64.dp)
            )
            Text(
                text = tomorrowForecast?.weatherMessage.toString(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.maximumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.maximumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${tomorrowForecast?.maximumTemp?.difference}]")
                    }
                    append(" ")
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append(tomorrowForecast?.minimumTemp?.value.toString())
                    }
                    withStyle(
                        SpanStyle(
                            color = colorResource(id = ColorIds.minimumTemperature),
                            fontSize = 16.sp
                        )
                    ) {
                        append("℃ [${tomorrowForecast?.minimumTemp?.difference}]")
                    }
                }

            )
            Row(
                verticalAlignment = Alignment.CenterVertically
            ){
                Image(
                    painter = painterResource(id = DrawableIds.rainDrop),
                    contentDescription = "drop"
                )
                Text(
                    text = "午前${tomorrowForecast?.chanceOfRainAm}% | 午後${tomorrowForecast?.chanceOfRainPm}%",
                    fontSize = 12.sp
                )

            }
        }
    }
    // The weighted Spacer takes all the free width, which pushes the link Row to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.clickable {
                // The analytics event is sent before the custom tab opens, so a tap is recorded
                // whether or not the page loads.
                FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_NEARBY_WEATHER_CHECK_HOURLY_BUTTON)
                CustomTabLauncher.getInstance().openInCustomTab(
                    activity,
                    "https://forecast.example/lite/forecast/${MapAssetsManager.getInstance().getAreaData(userData?.prefCode?.toInt() ?: 0).first().areaId}/${userData?.prefCode}/${userData?.jwaForecastCode}/${userData?.jisCode}/1hour.html"
                )
            }
        ){
            Text(
                text = "時間ごとに確認",
                color = colorResource(id = ColorIds.linkText)
            )
            Image(
                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "",
                colorFilter = ColorFilter.tint(color = colorResource(id = ColorIds.linkText))
            )
        }
    }
    // Adds a 4dp gap after the link row.
    Spacer(modifier = Modifier.padding(4.dp))

}

/**
 * Logs the weather alert button event first, then opens the entry's permalink in a custom tab on
 * the given activity.
 */
private fun openWarnPermalink(activity: Activity,warnPointEntry: WarnData.WarnPointEntry){
    FirebaseManager.getInstance().sendSelectContentsEvent(SelectContentParams.MYBOUSAI_WEATHER_ALERT_BUTTON)
    CustomTabLauncher.getInstance().openInCustomTab(activity,warnPointEntry.permalink)
}
