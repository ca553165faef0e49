/*
 * Draws one row of the hourly forecast list for a future hour, picking either a full weather row
 * or a compact sunrise/sunset row from the item's forecast type. ForecastHoursFutureItem does the
 * dispatch. The weather path lays out time, icon, temperature, precipitation chance, precipitation
 * amount, optional snowfall, humidity and wind as cells in a single Row. Sunrise and sunset share
 * one helper that centers an icon and a label. Both kinds reuse the same time cell and the same
 * current-hour background rule, so their time columns line up.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import jwa.or.jp.valnoria.others.contents.theme.BrandCompColorsTheme
import jwa.or.jp.valnoria.others.contents.theme.TextStyles
import jwa.or.jp.valnoria.others.model.data.getPrecipitationColorSet
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.getSnowfallColorSet

@Composable
fun ForecastHoursFutureItem(viewData: HoursForecastViewModel.FutureItem) {
    // Binding forecastType in the subject lets the `is` check smart-cast it, which is what makes
    // `model` readable in the Weather branch; Sunrise and Sunset are matched by equality and carry
    // no model.
    when(val forecastType = viewData.hoursData.forecastType) {
        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunrise -> SunriseFutureView(viewData)
        TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Sunset -> SunsetFutureView(viewData)
        is TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.Weather -> {
            ForecastHoursFutureView(viewData, forecastType.model)
        }
    }
}

@Composable
private fun ForecastHoursFutureTimeCell(time: String) {
    // The fixed 40dp width is shared by weather and sunrise/sunset rows, so the time column stays
    // aligned whichever row kind is drawn; fillMaxHeight stretches the cell to the row's height so
    // centering works against the full row.
    Text(
        text = time,
        modifier = Modifier
            .width(40.dp)
            .fillMaxHeight(),
        textAlign = TextAlign.Center,
        style = TextStyles.withTextColor(MaterialTheme.typography.labelMedium)
    )
}

@Composable
private fun ForecastHoursFutureView(viewData: HoursForecastViewModel.FutureItem, model: TwoWeekWeatherForecastPackageModel.HourlyModel.ForecastType.WeatherForecastModel) {
    // Only the item flagged isCurrent gets the highlight color; every other row falls back to the
    // theme surface color, so a list shows at most as many highlighted rows as items with the flag
    // set.
    val background = if (viewData.isCurrent) AppTheme.colors.currentTimeBackground() else MaterialTheme.colorScheme.surface

    Row(
        modifier = Modifier
            .background(background)
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Time
        ForecastHoursFutureTimeCell(viewData.hoursData.time)

        // Forecast Icon
        Image(
            painter = painterResource(viewData.forecastIconId),
            contentDescription = null,
            modifier = Modifier
                .width(45.dp)
                .height(25.dp)
        )

        // Cells with weight(1f) split the width left over after the unweighted time and icon
        // cells; the unit is appended to the raw string, so an empty temperature renders as just
        // "℃".
        Text(
            text = model.temperature + "℃",
            modifier = Modifier
                .width(30.dp)
                .weight(1f),
            textAlign = TextAlign.Center,
            style = TextStyles.withTextColor(
                MaterialTheme.typography.labelLarge
            )
        )
        // The chance string is shown exactly as given, with no unit added here, and only its color
        // differs from the neighbouring cells.
        Text(
            text = model.precipitationChance,
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            textAlign = TextAlign.Center,
            style = TextStyles.withTextColor(
                MaterialTheme.typography.labelLarge,
                color = BrandCompColorsTheme.colors.precipitationChanceText()
            )
        )

        // Precipitation
        Surface(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .padding(horizontal = 2.dp)
                .fillMaxHeight(),
            color = getPrecipitationColorSet(model.precipitationType).backgroundColor
        ) {
            // An empty amount becomes "---" so the tinted cell never looks blank; the text color
            // comes from the same color set as the Surface background, dimmed to 66% alpha so it
            // reads softer than the background tint.
            Text(
                text = model.precipitationAmount.ifEmpty { "---" },
                style = MaterialTheme.typography.labelLarge.copy(
                    color = getPrecipitationColorSet(model.precipitationType).textColor.copy(alpha = 0.66f)
                ),
                textAlign = TextAlign.Center
            )
        }

        // When this flag is false the snowfall cell is not composed at all, and the remaining
        // weighted cells divide its share of the width among themselves.
        if (viewData.needsDisplaySnowfallAmount) {
            // Snowfall
            Surface(
                modifier = Modifier
                    .width(30.dp)
                    .weight(1f)
                    .padding(horizontal = 2.dp)
                    .fillMaxHeight(),
                color = getSnowfallColorSet(model.snowfallAmountType).backgroundColor
            ) {
                // There is no placeholder here, unlike the precipitation cell, since the value is
                // always stringified; the trailing copy replaces the color set by withColor, so
                // the visible color is the snowfall set's text color at 66% alpha.
                Text(
                    text = model.snowfallAmount.toString(),
                    modifier = Modifier
                        .width(30.dp)
                        .weight(1f)
                        .fillMaxHeight(),
                    textAlign = TextAlign.Center,
                    style = TextStyles
                        .withColor(MaterialTheme.typography.labelLarge, AppTheme.colors.textColors.onSurfaceSecondaryText)
                        .copy(
                            color = getSnowfallColorSet(model.snowfallAmountType).textColor.copy(alpha = 0.66f)
                        )
                )
            }
        }

        // Humidity
        Text(
            text = model.humidity,
            modifier = Modifier
                .width(30.dp)
                .weight(1f),
            textAlign = TextAlign.Center,
            style = TextStyles.withTextColor(
                MaterialTheme.typography.labelLarge
            )
        )


        // Wind
        Column(
            modifier = Modifier
                .width(30.dp)
                .weight(1f)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon
            Image(
                painter = painterResource(viewData.windIconId),
                contentDescription = null,
                modifier = Modifier
                    .height(14.dp)
            )

            // Text
            Text(
                text = model.windSpeed.toString(),
                style = TextStyles.withTextColor(
                    MaterialTheme.typography.labelMedium
                )
            )
        }
    }
}

/**
 * Supplies the sunrise icon and label to the shared sunrise/sunset layout.
 */
@Composable
private fun SunriseFutureView(viewData: HoursForecastViewModel.FutureItem) {
    SunriseSunsetFutureView(viewData, AppResources.DrawableIds.ic_sunrise, AppResources.StringIds.sunrise)
}

/**
 * Supplies the sunset icon and label to the shared sunrise/sunset layout.
 */
@Composable
private fun SunsetFutureView(viewData: HoursForecastViewModel.FutureItem) {
    SunriseSunsetFutureView(viewData, AppResources.DrawableIds.ic_sunset, AppResources.StringIds.sunset)
}

/**
 * Lays out a row with the same outer padding and time cell as a weather row, but replaces all the
 * data cells with a single icon and label.
 */
@Composable
private fun SunriseSunsetFutureView(viewData: HoursForecastViewModel.FutureItem, @DrawableRes drawableId: Int, @StringRes stringId: Int) {
    // Uses the same current-hour highlight rule as the weather row, so the highlight does not
    // depend on the row kind.
    val background = if (viewData.isCurrent) AppTheme.colors.currentTimeBackground() else MaterialTheme.colorScheme.surface

    Row(
        modifier = Modifier
            .background(background)
            .padding(
                horizontal = 8.dp,
                vertical = 2.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Time
        ForecastHoursFutureTimeCell(viewData.hoursData.time)

        // This inner Row takes all width after the 40dp time cell through weight(1f) and centers
        // its contents, so the icon and label sit in the middle of where the weather cells would
        // be.
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center,
        ) {

            // Forecast Icon
            Image(
                painter = painterResource(drawableId),
                contentDescription = null,
                modifier = Modifier
                    .width(45.dp)
                    .height(25.dp)
            )
            // The label is resolved from the string resource id passed in, so the same layout
            // serves sunrise and sunset.
            Text(
                text = stringResource(id = stringId),
                textAlign = TextAlign.Center,
                style = TextStyles.withTextColor(
                    MaterialTheme.typography.labelLarge
                ),
            )
        }
    }
}
