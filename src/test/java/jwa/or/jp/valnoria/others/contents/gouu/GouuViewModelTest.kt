/*
 * Builds an in-memory Room database, installs it as MyRoomDatabase's shared instance by
 * reflection, runs its flag setup, marks it initialized and starts the stub server, all before any
 * test runs. The test then builds the radar view model through its factory and asks it to reload.
 * It drives the main looper until the view model's time label settles on "10:00". Finally it reads
 * a tile URL from the resulting provider.
 */
package jwa.or.jp.valnoria.others.contents.gouu

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import com.google.android.gms.maps.model.UrlTileProvider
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

/** Job 6's tiles: once the frames load, the map's tiles come from the latest frame's tileUrl (the screen itself: GouuRadarStartTest). */
@RunWith(RobolectricTestRunner::class)
class GouuViewModelTest {
    /**
     * One Robolectric application context, used both to build the database and to create the view
     * model.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var db: MyRoomDatabase

    @Before
    fun setUp() = runBlocking {
        PlatformHolder.setPlatform(Platform.GOOGLE)
        db = Room.inMemoryDatabaseBuilder(app, MyRoomDatabase::class.java)
            .addCallback(MyRoomDatabase.roomDataBaseCallBack).build()
        // The static "instance" field is set so that code reaching MyRoomDatabase's shared
        // instance gets this in-memory database; it must be set before the view model is created.
        MyRoomDatabase::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, db)
        db.initFlags(Dispatchers.IO)
        // Forces the static initialized flow to true so that anything waiting for the database to
        // become ready proceeds without the app's start sequence.
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = true
        StubServer.start()
        // The final Unit makes runBlocking, and so setUp, return Unit; JUnit needs @Before methods
        // to return void.
        Unit
    }

    @After
    fun tearDown() {
        StubServer.stop()
        db.close()
    }

    @Test
    fun tilesComeFromTheLatestFramesTileUrl() {
        val vm = GouuViewModel.Factory(app).create(GouuViewModel::class.java)
        // Starts the load whose result the loop below waits for.
        vm.onClickReloadButton()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline && vm.uiStateFlow.value.dateTimeLabel != "10:00") {
            // Idling the main looper runs tasks the view model posted, while the short sleep gives
            // background work time to finish. If the 20-second deadline passes first, the loop
            // ends and the assertion below fails.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val tile = (vm.uiStateFlow.value.tileProvider as UrlTileProvider).getTileUrl(1, 2, 3)
        // Only the path is compared, so the stub server's host and port do not affect the result.
        assertEquals("/tiles/202612171000", tile!!.path)
    }
}
