package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import android.app.Application
import android.os.Looper
import androidx.compose.ui.graphics.Color
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 2: the days forecast of a registered point, loaded by the forecast page's view model from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class DaysForecastViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        db.initFlags(Dispatchers.IO)
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        StubServer.start()
        Unit
    }

    @After
    fun tearDown() {
        StubServer.stop()
        db.close()
    }

    private fun settle(vm: DaysForecastViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline && (vm.isRefreshing.value || vm.todayViewData.value == null))
    }

    @Test
    fun aRegisteredPointsForecastFillsThePage() {
        val point = PointData(
            id = "1", managedId = 13101, jisName = "千代田区", jisCode = 13101, prefId = 16,
            rawPrefName = "東京都", primarySubdivision = null, areaId = 3, areaName = "関東",
            amedasCode = 44132, amedasName = "東京", lat = null, lon = null, orderNumber = 1,
        )
        val vm = DaysForecastViewModel.Factory(
            ForecastPointType.REGISTERED_CITY, point, app,
            DaysForecastViewModel.WeekColors(Color.Black, Color.Blue, Color.Red),
        ).create(DaysForecastViewModel::class.java)
        settle(vm)

        assertEquals("木", vm.todayViewData.value!!.forecastData.dayOfTheWeek)
        assertEquals("金", vm.tomorrowViewData.value!!.forecastData.dayOfTheWeek)
        assertTrue(vm.afterNDaysViewData.value.isNotEmpty())

        vm.onClickHeader() // the header tap loads the page again
        settle(vm)
        assertFalse(vm.isRefreshing.value)
        assertEquals("木", vm.todayViewData.value!!.forecastData.dayOfTheWeek)
    }
}
