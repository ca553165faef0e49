/*
 * Checks the forecast point registration screen's view model against an in-memory Room database
 * and a local StubServer. The database is put in place as the app's shared instance and marked
 * ready through reflection. setUp seeds four points with orders 0 to 3 (a current-location slot, a
 * HOME slot and two cities), builds the view model and waits until it lists all four. The first
 * test reorders and saves, then posts the stored list from a second view model and reads it back
 * from the server. The second test posts with a token the server refuses and expects only the
 * error dialog flag.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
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

/** Job 13: registered points reordered and sent to the membership ID's server stand-in; a refused token. */
@RunWith(RobolectricTestRunner::class)
class ForecastPointRegistrationViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase
    private lateinit var vm: ForecastPointRegistrationViewModel

    /**
     * Builds an entity from the fields each seeded point varies: id, type (passed as a string),
     * jis code, name and sort order. The remaining fields are the same literals for every point.
     */
    private fun point(id: String, type: Int, jis: String, name: String, order: Int) =
        ForecastPointEntityV2(id, "$type", "3", "13", jis, null, name, "44132", "東京", order)

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        // What the app's start (MyRoomDatabase.initAndInsertInitialValue) leaves behind, without its
        // Remote Config fetch: the shared database with its flags, marked ready.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        db.initFlags(Dispatchers.IO)
        // Reflection returns the field as Any, so the cast is unchecked; if the field held another
        // type, setUp would throw here.
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        // The server is started before any view model posts to it, and tearDown stops it after
        // each test.
        StubServer.start()
        // The current-location and HOME slots as the app seeds them, then two registered cities.
        val repository = ForecastPointRepositoryV2(app)
        repository.add(point("current", 0, "13101", "現在地", 0))
        repository.add(point("home", 1, "13101", "千代田区", 1))
        repository.add(point("a", 2, "13103", "港区", 2))
        repository.add(point("b", 2, "13104", "新宿区", 3))
        // The view model is created only after all four adds, so its listing can reach the four
        // seeded points.
        vm = ForecastPointRegistrationViewModel.ViewModelFactory(app).create(ForecastPointRegistrationViewModel::class.java)
        // Waits for all four items; settle gives up silently after 20 s, so a slow load shows up
        // as a failed assertion later, not here.
        settle { vm.itemsViewData.value.size == 4 }
    }

    @After
    fun tearDown() {
        StubServer.stop()
        db.close()
    }

    /**
     * Runs the main looper's queued work and sleeps 20 ms between checks of done, stopping at the
     * first true or after 20 000 ms. It never throws, so callers assert afterwards.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun reorderedPointsAreSavedAndSentToTheMembersAccount() = runBlocking {
        // Index 1 is the HOME slot seeded with order 1, which the view model must report as not
        // movable.
        assertFalse(vm.isMovable(1))
        // Only the two type-2 cities are counted, not all four listed items.
        assertEquals("(2/10)", vm.itemsCountText.value)

        // Moves 新宿区 from index 3 to index 2, ahead of 港区; saveSortOrder then writes that order.
        vm.moveItem(3, 2)
        vm.saveSortOrder()
        val saved = listOf("新宿区", "港区")
        // Each call reads the stored list afresh and drops its first two entries (the
        // current-location and HOME slots), so only the cities are compared.
        val stored = { runBlocking { ForecastPointRepositoryV2(app).dataListFlow.first() }.drop(2).map { it.forecastPointName } }
        settle { stored() == saved }
        assertEquals(saved, stored())
        // Sent from the screen opened again, as it lists the stored points.
        val reopened = ForecastPointRegistrationViewModel.ViewModelFactory(app).create(ForecastPointRegistrationViewModel::class.java)
        settle { reopened.itemsViewData.value.size == 4 }
        // The test reads the server's data back under this same token below.
        reopened.postForecastPoints("member-token-2")
        // saveDialogFlag turning true is taken as the post having finished.
        settle { reopened.saveDialogFlag.value }

        assertTrue(reopened.saveDialogFlag.value)
        // The names on the server must come in the saved order, 新宿区 then 港区.
        val onServer = ForecastPointDataRepositoryImpl(app).getData("member-token-2").forecastPointDataList
        assertEquals(saved, onServer.map { it.forecastPointName })
    }

    @Test
    fun aRefusedTokenShowsTheErrorDialog() {
        // A refused token must set errorDialogFlag and leave saveDialogFlag false.
        vm.postForecastPoints("no-such-token")
        settle { vm.errorDialogFlag.value }

        assertTrue(vm.errorDialogFlag.value)
        assertFalse(vm.saveDialogFlag.value)
    }
}
