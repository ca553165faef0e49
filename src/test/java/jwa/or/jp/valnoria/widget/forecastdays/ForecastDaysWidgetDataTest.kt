package jwa.or.jp.valnoria.widget.forecastdays

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.daylight.DayPeriods.DayPeriod
import java.time.LocalDateTime
import jwa.or.jp.valnoria.others.AppResources
import jwa.or.jp.valnoria.others.model.data.AirPressureImpactType
import jwa.or.jp.valnoria.others.model.repository.data.ForecastAccuracyType
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPackageModel
import jwa.or.jp.valnoria.others.model.repository.data.PointWeatherForecastPropertyModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel
import jwa.or.jp.valnoria.others.model.repository.data.TodayAndTomorrowWeatherForecastModel.DailyModel
import jwa.or.jp.valnoria.others.model.repository.data.TwoWeekWeatherForecastModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 26: a point's forecast becomes the forecast-days widget's rows, cached per widget for offline redraws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ForecastDaysWidgetDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun day(type: DailyModel.ForecastDateType, day: String, week: String, max: String, min: String, rain: String) =
        DailyModel(
            forecastDateType = type, day = day, dayOfTheWeek = week, isNationalHoliday = false, solarTerm = "",
            weatherType = DayPeriod.DAYTIME_01, weatherMessage = "晴", maximumTemp = DailyModel.TemperatureModel(max, "+1"),
            minimumTemp = DailyModel.TemperatureModel(min, "-1"), chanceOfRainAm = "0", chanceOfRainPm = "10",
            chanceOfRainDay = rain, maximumAirPressure = "", minimumAirPressure = "",
            airPressureImpactType = AirPressureImpactType.NoData,
        )

    private fun weekDay(day: String, week: String, max: String, min: String, rain: String) =
        TwoWeekWeatherForecastModel.DailyModel(
            day = day, dayOfTheWeek = week, isNationalHoliday = false, weatherType = DayPeriod.DAYTIME_01,
            maximumTemperature = max, minimumTemperature = min, precipitationChance = rain, sunrise = "", sunset = "",
            needsDisplaySnowfallAmount = false, forecastAccuracyType = ForecastAccuracyType.NONE,
            hourlyWeathers = emptyList(), hourlyTemperatures = emptyList(),
        )

    @Test
    fun pointForecastBecomesWidgetRowsCachedForThatWidgetOnly() = runBlocking {
        val forecast = PointWeatherForecastPackageModel(
            createdAt = LocalDateTime.of(2024, 5, 1, 6, 0),
            todayAndTomorrow = TodayAndTomorrowWeatherForecastModel(
                today = day(DailyModel.ForecastDateType.TODAY, "1", "水", "25", "14", "10"),
                tomorrow = day(DailyModel.ForecastDateType.TOMORROW, "2", "木", "23", "15", "60"),
                hours = emptyList(),
            ),
            twoWeek = TwoWeekWeatherForecastModel(listOf(weekDay("3", "金", "20", "12", "80"))),
            usefulInformationIndexes = emptyList(),
            property = PointWeatherForecastPropertyModel(jisCode = "13101", jisName = "千代田区"),
        )

        val uiModel = forecast.packageToForecast()

        assertEquals("千代田区", uiModel.pointText)
        assertEquals(13101, uiModel.jisCode)
        assertEquals(listOf("1(水)", "2(木)", "3(金)"), uiModel.entries.map { it.dateText })
        assertEquals(listOf("25℃", "23℃", "20℃"), uiModel.entries.map { it.maxTemp })
        assertEquals(listOf("14℃", "15℃", "12℃"), uiModel.entries.map { it.minTemp })
        assertEquals(listOf("10%", "60%", "80%"), uiModel.entries.map { it.precipitation })
        assertEquals(AppResources.DrawableIds.detailed_daytime_01, uiModel.entries.first().weatherIconResId)

        // Nothing cached yet; the state holder's key is per widget ID.
        assertNull(ForecastDaysStateDefinition.getUiModel(context, "proto/forecast_days_7"))
        ForecastDaysStateDefinition.saveUiModel(context, "proto/forecast_days_7", uiModel)
        assertEquals(uiModel, ForecastDaysStateDefinition.getUiModel(context, "proto/forecast_days_7"))
        assertNull(ForecastDaysStateDefinition.getUiModel(context, "proto/forecast_days_8"))
    }
}
