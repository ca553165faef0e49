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
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.data.apidata.TenkijpIDUserData
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import weathericon.toDetailedIconRes

// Draws the first four and the next four days, then a link to the 2-week forecast.
@Composable
fun ForecastItem8Day(
    after8DaysForecastList: List<TwoWeekWeatherForecastModel.DailyModel?>,
    data: TenkijpIDUserData?,
    activity: Activity
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // subList(0, 4) and subList(4, 8) need at least eight entries; a shorter list throws
            // IndexOutOfBoundsException, and entries past the eighth are never drawn.
            for (model in after8DaysForecastList.subList(0, 4))
                // With weight(1f) the four cells split the row width equally, whatever their
                // content.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 16.sp)) {
                                append(model?.day)
                            }
                            append(" ")
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append("(")
                            }
                            // Only the weekday between the brackets gets the colour from
                            // selectWeekColor; the day number and the brackets keep the default
                            // colour.
                            withStyle(style = SpanStyle(selectWeekColor(model?.dayOfTheWeek,model?.isNationalHoliday), fontSize = 12.sp)) {
                                append(model?.dayOfTheWeek)
                            }
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append(")")
                            }
                        }
                    )
                    Image(
                        painter = painterResource(
                            id = model?.weatherType?.toDetailedIconRes() ?: R.drawable.ic_weather_none
                        ),
                        contentDescription = "",
                        modifier = Modifier.width(51.dp).height(32.dp)
                    )
                    Text(
                        buildAnnotatedString {
                            // The value is drawn bold at 14sp and its unit at 12sp, so the unit
                            // reads as a suffix. With a maximum of 25 and a minimum of 18 the line
                            // reads "25℃ 18℃", maximum first, in the two temperature colours.
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.maximumTemperature)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.minimumTemperature)
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                        }
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop),
                            contentDescription = "drop"
                        )
                        // Any?.toString() gives "null" for a null receiver, so a missing model or
                        // missing chance is shown as "null%".
                        Text(
                            text = model?.precipitationChance.toString() + "%",
                            fontSize = 12.sp
                        )
                    }
                }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The second row repeats the first row's cell layout line for line, so any change to
            // one cell must be made in both rows.
            for (model in after8DaysForecastList.subList(4, 8))
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .padding(8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontSize = 16.sp)) {
                                append(model?.day)
                            }
                            append(" ")
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append("(")
                            }
                            withStyle(style = SpanStyle(selectWeekColor(model?.dayOfTheWeek,model?.isNationalHoliday), fontSize = 12.sp)) {
                                append(model?.dayOfTheWeek)
                            }
                            withStyle(style = SpanStyle(fontSize = 12.sp)) {
                                append(")")
                            }
                        }
                    )
                    Image(
                        painter = painterResource(
                            id = model?.weatherType?.toDetailedIconRes() ?: R.drawable.ic_weather_none
                        ),
                        contentDescription = "",
                        modifier = Modifier.width(51.dp).height(32.dp)
                    )
                    Text(
                        buildAnnotatedString {
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.maximumTemperature)
                            }
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_max),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                            append(" ")
                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            ) {
                                append(model?.minimumTemperature)
                            }

                            withStyle(
                                style = SpanStyle(
                                    color = colorResource(id = R.color.temperature_min),
                                    fontSize = 12.sp
                                )
                            ) {
                                append("\u2103")
                            }
                        }
                    )
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_drop),
                            contentDescription = "drop"
                        )
                        Text(
                            text = model?.precipitationChance.toString() + "%",
                            fontSize = 12.sp
                        )
                    }
                }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The weighted spacer takes all leftover width, which pushes the link to the right
            // edge.
            Spacer(modifier = Modifier.weight(1f))
            Row(
                modifier = Modifier.clickable {
                    // The whole text-and-arrow row is the tap target, and data is passed on even
                    // when it is null.
                    openTenkiForecast(activity, data)
                },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "2週間天気を確認",
                    color = colorResource(id = R.color.link_text)
                )
                Image(
                    imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(color = colorResource(id = R.color.link_text))
                )
            }
        }
        // Padding on an empty spacer becomes its size, so this adds 8 dp (4 dp on each side) below
        // the link.
        Spacer(modifier = Modifier.padding(4.dp))
    }
}
