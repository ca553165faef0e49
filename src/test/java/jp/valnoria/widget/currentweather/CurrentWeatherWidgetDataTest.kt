package jp.valnoria.widget.currentweather

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.model.data.apidata.AmedasLiveSummaryApiData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 29: the point's live observation becomes the current-weather widget's values, cached per widget. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CurrentWeatherWidgetDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun observationOfThePointBecomesWidgetValuesCachedForThatWidget() = runBlocking {
        val observation = AmedasLiveSummaryApiData(
            type = "amedas", timestamp = "1714525200", prefectureId = "13", jisCode = "13101",
            dateTime = "2024-05-01 10:00", windDirectionIconId = "8", windDirection = "南", windSpeed = "3",
            temperature = "21.5", temperatureDifference = "+1.2", precipitation = "0.0",
        )

        val info = observation.fromApiData(context)

        assertEquals("2024-05-01 10:00", info.dateTime)
        assertEquals("21.5", info.temperature)
        assertEquals("+1.2", info.tempDiff)
        assertEquals("0.0", info.precipitation)
        assertEquals("南", info.windDirection)
        assertEquals("3", info.windSpeed)
        assertTrue(info.imageUrl, info.imageUrl.contains("13"))

        val uiModel = CurrentWeatherInformationWidgetUiModel(pointText = "千代田区", weatherInformation = info, jisCode = 13101, isCurrentLocation = false)
        assertNull(CurrentWeatherSerializer.getUiModel(context, "proto/current_weather_information_5"))
        CurrentWeatherSerializer.saveUiModel(context, "proto/current_weather_information_5", uiModel)
        assertEquals(uiModel, CurrentWeatherSerializer.getUiModel(context, "proto/current_weather_information_5"))
        assertNull(CurrentWeatherSerializer.getUiModel(context, "proto/current_weather_information_6"))
    }
}
