/*
 * Checks that toHourlyTemperatures cuts an hourly forecast down to 24 graph points starting at the
 * current hour, and that HourlyTemperatureGraphSerializer keeps a saved UI model under its key.
 * The first test feeds 48 weather rows plus a sunrise row. It checks the window's times, values
 * and its low and high marks, then saves and reads back a UI model. The second test shows that a
 * forecast with no weather rows makes the conversion throw IllegalStateException.
 */
package jwa.or.jp.valnoria.widget.temperature

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.daylight.DayPeriods.PointPeriod
import app.daylight.WindDirectionType
import java.time.LocalTime
import jwa.or.jp.valnoria.others.model.data.AirPressureImpactType
import jwa.or.jp.valnoria.others.model.data.PrecipitationType
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.HourlyModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 27: the point's hourly forecast becomes 24 graph points from the current hour, with its high and low marked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HourlyTemperatureGraphDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a TODAY weather row in which only the hour text and the temperature vary; the
     * temperature is stored as text and the graph points must give it back as an Int.
     */
    private fun weather(time: String, temperature: Int) = HourlyModel(
        time = time,
        forecastDateType = HourlyModel.ForecastDateType.TODAY,
        forecastType = HourlyModel.ForecastType.Weather(
            HourlyModel.ForecastType.WeatherForecastModel(
                weatherType = PointPeriod.DAYTIME_01, temperature = temperature.toString(), temperatureRank = 0,
                chanceOfRain = "0", humidity = "50", precipitationType = PrecipitationType.values().first(),
                precipitation = "0", windDirectionType = WindDirectionType.WIND_00, windSpeed = 1, airPressure = "",
                airPressureImpactType = AirPressureImpactType.NoData,
            )
        ),
    )

    @Test
    fun hourlyForecastBecomesTheNext24HoursWithHighAndLowCachedForThatWidget() = runBlocking {
        // Two days of hours 00..23; the temperature rises with each row, so the first shown hour is
        // the low and the last the high. A sunrise row carries no temperature and is left out.
        val rows = (0 until 48).map { weather("%02d".format(it % 24), it) }.toMutableList()
        // The sunrise row goes between hours 04 and 05 of the first day; it has no temperature, so
        // if it became a point the 24 values would be shifted.
        rows.add(5, HourlyModel(time = "0512", forecastDateType = HourlyModel.ForecastDateType.TODAY, forecastType = HourlyModel.ForecastType.Sunrise))
        // The expected window follows the wall clock: at 14:xx the points should show times 14
        // through 23 and then 00 through 13, with temperatures 14 through 37, because weather row
        // i of the 48 holds temperature i.
        val hour = LocalTime.now().hour

        val points = rows.toHourlyTemperatures()

        assertEquals(24, points.size)
        assertEquals("%02d".format(hour), points.first().timeText)
        // Since temperature equals the row index, a window from hour h of the first day reads h to
        // h+23; at hour 23 that is 23 to 46, which still lies within the 48 rows.
        assertEquals((hour until hour + 24).toList(), points.map { it.temperature })
        // With values rising, the window's low is its first point and its high its last, and every
        // point in between must be marked NONE.
        assertEquals(TemperatureDisplayMode.MIN_TEMPERATURE, points.first().highlightType)
        assertEquals(TemperatureDisplayMode.MAX_TEMPERATURE, points.last().highlightType)
        assertEquals(setOf(TemperatureDisplayMode.NONE), points.drop(1).dropLast(1).map { it.highlightType }.toSet())

        // currentTemperature and graphImagePath are plain strings here; the save and read only
        // need them to come back unchanged.
        val uiModel = HourlyTemperatureGraphWidgetUiModel(
            pointText = "千代田区", currentTemperature = "$hour", temperatures = points, graphImagePath = "",
            jisCode = 13101, isCurrentLocation = false,
        )
        // Nothing is stored under this key before the save, so the first read gives null.
        assertNull(HourlyTemperatureGraphSerializer.getUiModel(context, "proto/hourly_temperature_graph_9"))
        HourlyTemperatureGraphSerializer.saveUiModel(context, "proto/hourly_temperature_graph_9", uiModel)
        assertEquals(uiModel, HourlyTemperatureGraphSerializer.getUiModel(context, "proto/hourly_temperature_graph_9"))
    }

    /**
     * A forecast with only a sunrise row has no temperatures, and the conversion throws
     * IllegalStateException instead of returning an empty list.
     */
    @Test(expected = IllegalStateException::class)
    fun forecastWithoutWeatherHoursHasNoGraph() {
        listOf(HourlyModel(time = "0512", forecastDateType = HourlyModel.ForecastDateType.TODAY, forecastType = HourlyModel.ForecastType.Sunrise))
            .toHourlyTemperatures()
    }
}
