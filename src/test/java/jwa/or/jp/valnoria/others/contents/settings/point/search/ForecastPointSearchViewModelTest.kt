/*
 * Checks that the forecast point search view model refuses to register a point once ten registered
 * points exist. setUp puts an in-memory Room database in place as the app's shared instance, marks
 * it ready through reflection, initializes Firebase, starts StubServer and makes one search-data
 * request in advance. The test adds ten type-2 points, searches for 大阪 and registers the single
 * result. It expects the default dialog flag and still ten points.
 */
package jwa.or.jp.valnoria.others.contents.settings.point.search

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.ForecastPointEntityV2
import jwa.or.jp.valnoria.others.model.repository.data.ForecastPointSearchDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Job 12's rule: at the registration limit a found point is not registered (PointsStartTest registers one through the start). */
@RunWith(RobolectricTestRunner::class)
class ForecastPointSearchViewModelTest {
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
        db.initFlags(Dispatchers.IO)
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        FirebaseApp.initializeApp(app)
        StubServer.start()
        // The screen gives the search master 3 s; the first request of a cold test JVM (Retrofit,
        // OkHttp and Gson warming up) can take longer, so it is made once beforehand.
        ForecastPointSearchDataRepositoryImpl(app).getData()
        // runBlocking returns its last expression, so this Unit keeps setUp's return type Unit, as
        // JUnit requires of a @Before method.
        Unit
    }

    /**
     * Stops the server and closes the database after each test, so the next setUp starts both
     * afresh.
     */
    @After
    fun tearDown() {
        StubServer.stop()
        db.close()
    }

    /**
     * Idles the main looper and sleeps 20 ms between checks, stopping at the first true or after
     * 20 s, without throwing.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Sets the query and polls the grouped results until they are non-empty. single() then throws
     * unless exactly one item matches across all groups.
     */
    private fun searchFor(vm: ForecastPointSearchViewModel, query: String): ForecastPointSearchViewModel.ItemViewData {
        vm.updateQuery(query)
        var found: Map<String, List<ForecastPointSearchViewModel.ItemViewData>> = emptyMap()
        settle {
            // Each poll takes the first value of a freshly obtained flow.
            found = runBlocking { vm.getFilteredItems().first() }
            found.isNotEmpty()
        }
        return found.values.flatten().single()
    }

    @Test
    fun atTheLimitTheOfferIsShownInsteadOfRegistering() = runBlocking {
        val repository = ForecastPointRepositoryV2(app)
        (1..10).forEach {
            repository.add(ForecastPointEntityV2("p$it", "2", "3", "13", "${13100 + it}", null, "地点$it", "44132", "東京", it))
        }
        val vm = ForecastPointSearchViewModel.ViewModelFactory(app).create(ForecastPointSearchViewModel::class.java)

        // At the limit, registering the found point must show the default dialog instead of adding
        // it.
        vm.deleteOrRegisterForecastPoint(searchFor(vm, "大阪"))
        settle { vm.showDefaultDialog.value }

        assertTrue(vm.showDefaultDialog.value)
        // The count stays at ten, so the refused point was not stored.
        assertEquals(10, repository.findUserRegistrationsPoint().size)
    }
}
