/*
 * Starts the local StubServer around each test and builds SatelliteViewModel through its Factory.
 * The test polls until chartState becomes CacheImages, then checks the four frame file names in
 * order. Selecting the _3HOURS_AGO tab must make imageUrl emit the third of those frames.
 */
package jwa.or.jp.valnoria.others.contents.chart

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 7: the satellite chart's frames, loaded by its view model from the API server stand-in's chart data. */
@RunWith(RobolectricTestRunner::class)
class SatelliteViewModelTest {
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
    fun picksTheFramesOfEachPeriodFromTheChartData() = runBlocking {
        val vm = SatelliteViewModel.Factory(app).create(SatelliteViewModel::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        // Idling the main looper runs work posted there, and the sleep lets background loading
        // move on. If 20 s pass without CacheImages, the cast below throws instead of the test
        // hanging.
        while (System.currentTimeMillis() < deadline && vm.chartState.value !is SatelliteViewModel.ChartState.CacheImages) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val frames = (vm.chartState.value as SatelliteViewModel.ChartState.CacheImages).images
        assertEquals(listOf("202612171000.jpg", "202612170900.jpg", "202612170700.jpg", "202612170400.jpg"), frames.map { it.substringAfterLast("/") })
        vm.selectTab(SatelliteViewModel.ChartPeriod._3HOURS_AGO)
        // frames[2] is "202612170700.jpg" from the list above, so the tab must resolve to the
        // third frame, not the third newest by position from the end.
        assertEquals(frames[2], vm.imageUrl.first())
    }
}
