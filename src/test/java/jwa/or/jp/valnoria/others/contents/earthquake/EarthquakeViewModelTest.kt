package jwa.or.jp.valnoria.others.contents.earthquake

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 8: the latest earthquakes, loaded by the earthquake screen's view model from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EarthquakeViewModelTest {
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

    @Test
    fun loadsTheEarthquakesOnceTheTermsAreAgreed() = runBlocking {
        TermOfUseFlagRepository.save(true)
        val vm = EarthquakeViewModel.ViewModelFactory(app).create(EarthquakeViewModel::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && vm.uiState.value.data == null) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val data = vm.uiState.value.data!!
        assertEquals("千葉県北西部", data.topViewData.earthquakeEntry.centerName)
        assertEquals(listOf("震度3", "震度2"), data.normalViewDataList.map { it.earthquakeEntry.maxLevelText })
        assertFalse(vm.uiState.value.loading)
    }
}
