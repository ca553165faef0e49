package jwa.or.jp.valnoria.others.contents.live

import android.app.Application
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.data.repository.weatherforecast.AmedasDetailWeatherForecastRepositoryImpl
import jwa.or.jp.valnoria.others.infra.datasource.local.ResourceStringSource
import jwa.or.jp.valnoria.others.model.api.each.TenkijpLivedDataApi
import jwa.or.jp.valnoria.others.model.data.AmedasPointData
import jwa.or.jp.valnoria.others.model.data.PointData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 5: the live observations of the selected point, loaded by the live screen's view model from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TenkijpLivedViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun setUp() {
        StubServer.start()
    }

    @After
    fun tearDown() {
        StubServer.stop()
    }

    @Test
    fun showsTheLatestObservationOfThePoint() {
        val point = PointData(
            id = null, managedId = 13101, jisName = "千代田区", jisCode = 13101, prefId = 13,
            rawPrefName = "東京都", primarySubdivision = null, areaId = 3, areaName = "関東",
            amedasCode = 44132, amedasName = "東京", lat = null, lon = null, orderNumber = 1,
        )
        // Built as TenkijpLivedViewModel.Factory builds it, with the repository that DaggerAppComponent provides.
        val vm = TenkijpLivedViewModel(
            app, point, AmedasPointData(13, "東京都", 44132, "東京"), SavedStateHandle(), "10分ごと", "1時間ごと",
            AmedasDetailWeatherForecastRepositoryImpl(ResourceStringSource(app), TenkijpLivedDataApi(app)),
        )
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && vm.liveItems.replayCache.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val items = vm.liveItems.replayCache.single()
        val recent = items.filterIsInstance<LiveUiModel.RecentEntries>().single().recentUiModel
        assertEquals("9.6℃", recent.temperature)
        assertEquals("1.8m/s", recent.windSpeed)
        assertEquals(listOf("10分ごと", "1時間ごと"), items.filterIsInstance<LiveUiModel.AmedasLabel>().map { it.labelText })
    }
}
