/*
 * Each test uses the same setup as the other view-model tests: GOOGLE platform, an in-memory
 * MyRoomDatabase put in place of the singleton by reflection and marked initialized, and the local
 * StubServer. The view model for area 3 comes from ReadingViewModelFactory. settle idles the main
 * looper until uiState.loading turns false or 20 s pass. The test checks that one page loads, and
 * that a failed request for the next page keeps that entry and the page number.
 */
package jwa.or.jp.valnoria.others.contents.forecast.reading.viewmodel

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 9: the forecasters' diary of an area, paged in by the reading screen's view model from the API server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ReadingForecasterDiaryViewModelTest {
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

    /**
     * Idles at least once before reading loading. This gives the view model's first posted load a
     * chance to begin before the flag is checked.
     */
    private fun settle(vm: ReadingForecasterDiaryViewModel) {
        val deadline = System.currentTimeMillis() + 20_000
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < deadline && vm.uiState.value.loading)
    }

    @Test
    fun loadsTheFirstPageAndKeepsItWhenTheNextPageFails() {
        val vm = ReadingForecasterDiaryViewModel.ReadingViewModelFactory(3, app)
            .create(ReadingForecasterDiaryViewModel::class.java)
        settle(vm)

        assertEquals(listOf("東京の冬晴れ 富士山くっきり"), vm.uiState.value.data!!.entryDataList.map { it.title })
        // After one loaded page, pageNum is 2, the page the next load asks for.
        assertEquals(2, vm.uiState.value.pageNum)

        vm.load() // the stand-in holds no second page for area 3
        settle(vm)

        assertEquals(1, vm.uiState.value.data!!.entryDataList.size)
        // The failed page leaves pageNum at 2, so a later load would request the same page again.
        assertEquals(2, vm.uiState.value.pageNum)
    }
}
