/*
 * Draws one past row of the hourly forecast list in Jetpack Compose. ForecastHoursPastItem picks
 * the layout from the row's forecast type. Weather rows go to ForecastHoursPastView with the
 * weather model. Sunrise and sunset rows go through thin wrappers into SunriseSunsetPastView, each
 * passing its own icon and label resource ids. Every row starts with the same 40dp time cell on
 * the same surface background and padding, so the time column lines up across mixed row kinds.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources.DrawableIds
import jwa.or.jp.valnoria.others.AppResources.StringIds
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.withThemeColor
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType

@Composable
fun ForecastHoursPastItem(viewData: HoursForecastViewModel.PastItem) {
  // Binding the subject to type lets the Weather branch smart-cast and read type.model. Sunrise
  // and Sunset have no payload and only need the row's time string.
  when (val type = viewData.hoursData.forecastType) {
    is ForecastType.Weather -> {
      ForecastHoursPastView(viewData, type.model)
    }

    ForecastType.Sunrise -> SunrisePastView(viewData.hoursData.time)
    ForecastType.Sunset -> SunsetPastView(viewData.hoursData.time)
  }
}

/**
 * The fixed 40dp width keeps the time column the same in weather rows and sunrise/sunset rows.
 * fillMaxHeight stretches the cell to the row's height.
 */
@Composable
private fun ForecastHoursPastTimeCell(time: String) {
  Text(
    time,
    modifier = Modifier
      .width(40.dp)
      .fillMaxHeight(),
    textAlign = TextAlign.Center,
    style = MaterialTheme.typography.labelMedium.withThemeColor(),
  )
}

/**
 * Lays out the row left to right: time, weather icon, then the value columns. Each value column
 * carries weight(1f), so the columns split the width left after the time cell and icon equally.
 */
@Composable
private fun ForecastHoursPastView(
  viewData: HoursForecastViewModel.PastItem,
  model: ForecastType.WeatherForecastModel
) {
  Row(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.surface)
      .padding(horizontal = 8.dp, vertical = 2.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    ForecastHoursPastTimeCell(viewData.hoursData.time)

    // An icon id of 0 means no icon was resolved, so the default one is shown
    val iconId = if (viewData.forecastIconId == 0) DrawableIds.ic_weather_default else viewData.forecastIconId

    Image(
      painterResource(iconId), null,
      modifier = Modifier
        .width(45.dp)
        .height(25.dp),
      colorFilter = ColorFilter.Companion.tint(AppTheme.colors.iconTint),
    )

    // The temperature is shown with the Celsius sign appended directly. For example, a temperature
    // of 12 reads "12℃". The precipitation and humidity values below are shown as given.
    Text(
      "${model.temperature}℃",
      modifier = Modifier
        .width(30.dp)
        .weight(1f)
        .fillMaxHeight(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelMedium.withThemeColor(),
    )

    Text(
      model.precipitationChance,
      modifier = Modifier
        .width(30.dp)
        .weight(1f)
        .fillMaxHeight(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelMedium.withThemeColor(),
    )

    Text(
      model.precipitationAmount,
      modifier = Modifier
        .width(30.dp)
        .weight(1f)
        .fillMaxHeight(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelMedium.withThemeColor(),
    )

    // When this flag is false, the snowfall column is left out entirely. The remaining weighted
    // columns then share its width, so the row has one column fewer rather than an empty cell.
    if (viewData.needsDisplaySnowfallAmount) {
      Text(
        model.snowfallAmount.toString(),
        modifier = Modifier
          .width(30.dp)
          .weight(1f)
          .fillMaxHeight(),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.withThemeColor(),
      )
    }

    Text(
      model.humidity,
      modifier = Modifier
        .width(30.dp)
        .weight(1f)
        .fillMaxHeight(),
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.labelMedium.withThemeColor(),
    )

    // Stacks the wind icon above the wind speed and centres both in one weighted column. The
    // result is as wide as each of the other value columns.
    Column(
      modifier = Modifier
        .width(30.dp)
        .weight(1f)
        .fillMaxHeight(),
      horizontalAlignment = Alignment.CenterHorizontally,
      verticalArrangement = Arrangement.Center,
    ) {
      Image(
        painterResource(viewData.windIconId), null,
        modifier = Modifier
          .height(14.dp),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
      )
      Text(
        model.windSpeed.toString(),
        style = MaterialTheme.typography.labelSmall.withThemeColor(),
      )
    }
  }
}

/**
 * Passes the sunrise icon and the sunrise label to the shared row layout.
 */
@Composable
private fun SunrisePastView(time: String) {
  SunriseSunsetPastView(
    time,
    DrawableIds.ic_sunrise,
    StringIds.sunrise,
  )
}

/**
 * Same as the sunrise row, but with the sunset icon and the sunset label.
 */
@Composable
private fun SunsetPastView(time: String) {
  SunriseSunsetPastView(
    time,
    DrawableIds.ic_sunset,
    StringIds.sunset,
  )
}

/**
 * Uses the same outer row styling as weather rows, so sunrise and sunset rows sit flush in the
 * list.
 */
@Composable
private fun SunriseSunsetPastView(time: String, iconId: Int, labelId: Int) {
  Row(
    modifier = Modifier
      .background(MaterialTheme.colorScheme.surface)
      .padding(horizontal = 8.dp, vertical = 2.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    ForecastHoursPastTimeCell(time)
    // weight(1f) gives this inner row all the width after the time cell. The icon and label are
    // centred there instead of being split into value columns.
    Row(
      modifier = Modifier
        .weight(1f),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
    ) {
      Image(
        painterResource(iconId), null,
        modifier = Modifier
          .width(45.dp)
          .height(25.dp),
        colorFilter = ColorFilter.tint(AppTheme.colors.iconTint),
      )
      Text(
        stringResource(labelId),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.labelMedium.withThemeColor(),
      )
    }
  }
}
