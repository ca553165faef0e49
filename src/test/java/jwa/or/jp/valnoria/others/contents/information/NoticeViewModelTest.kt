/*
 * Uses the same setup as the app's database start, done by hand, plus a running stub server.
 * settledNotices() builds the notice view model through its factory and drives the main looper
 * until its state becomes UiState.Data, then returns the notice items. The single test stops the
 * server first, so the load fails, and checks what the view model shows in that case.
 */
package jwa.or.jp.valnoria.others.contents.information

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.contents.UiState
import jwa.or.jp.valnoria.others.model.data.apidata.NoticeData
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

/** Job 10: the notice screen's view model without the API server (the shown case: PointInformationScreensTest). */
@RunWith(RobolectricTestRunner::class)
class NoticeViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        // What the app's start (MyRoomDatabase.initAndInsertInitialValue) leaves behind, without its
        // Remote Config fetch: the shared database with its flags, marked ready.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        // Flags are written into the in-memory database before it is marked ready, so readers
        // never see it ready but empty.
        db.initFlags(Dispatchers.IO)
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        StubServer.start()
        // Unit makes setUp return Unit, as JUnit needs for @Before methods.
        Unit
    }

    @After
    fun tearDown() {
        StubServer.stop()
        db.close()
    }

    private fun settledNotices(): List<NoticeData.NoticeItem> {
        // A new view model is created on every call, so its initial load starts here.
        val vm = NoticeViewModel.Factory(app).create(NoticeViewModel::class.java)
        val deadline = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds; idling the main looper runs work the view model posted, and
        // the sleep lets background work progress.
        while (System.currentTimeMillis() < deadline && vm.state.value !is UiState.Data) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Throws a ClassCastException if the deadline passed without the state becoming
        // UiState.Data.
        return (vm.state.value as UiState.Data).data
    }

    @Test
    fun withoutTheServerOneCardTellsOfTheFailure() {
        // Stops the server that setUp started, so the view model's request cannot succeed.
        StubServer.stop()

        val notices = settledNotices()

        // Expects exactly one card, and its title must be the failure message.
        assertEquals(listOf("通信に失敗しました"), notices.map { it.title })
    }
}
