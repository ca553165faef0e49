/*
 * Checks how the settings top view model sets the stored background mode. The first build on a
 * fresh database moves the mode off NONE to ON; after the switch is turned off, building a new
 * view model leaves it OFF. setUp puts an in-memory Room database in place as the app's shared
 * instance, marks it ready through reflection and initializes Firebase. The test reads the mode
 * through a BackgroundModeRepositoryImpl built with no arguments.
 */
package jwa.or.jp.valnoria.others.contents.settings.theme

import android.app.Application
import android.os.Looper
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import jwa.or.jp.valnoria.appshared.platform.Platform
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.others.contents.settings.SettingsTopViewModel
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.repository.backgroundmode.BackgroundModeRepositoryImpl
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

/** Job 23's background-image rule (the theme path: MenuFromHomeTest): the background image default. */
@RunWith(RobolectricTestRunner::class)
class DisplaySettingsTest {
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
        // Keeps setUp returning Unit rather than runBlocking's last value, as JUnit requires.
        Unit
    }

    @After
    fun tearDown() = db.close()

    /**
     * Idles the main looper in 20 ms steps until done is true or 20 s pass.
     */
    private fun settle(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aFreeUserGetsTheBackgroundImageUnlessTheyTurnedItOff() = runBlocking {
        val backgroundMode = BackgroundModeRepositoryImpl()
        SettingsTopViewModel.Factory(app).create(SettingsTopViewModel::class.java)
        // Building the view model is the only step before this wait, so it is what must move the
        // mode off NONE; the mode must then be ON.
        settle { runBlocking { backgroundMode.getBackgroundMode() } != BackgroundMode.NONE }
        assertEquals(BackgroundMode.ON, backgroundMode.getBackgroundMode())

        // A new view model with the switch turned off must store OFF.
        SettingsTopViewModel.Factory(app).create(SettingsTopViewModel::class.java)
            .onSwitchBackgroundSettingChanged(false)
        settle { runBlocking { backgroundMode.getBackgroundMode() } == BackgroundMode.OFF }
        // A third view model is built after OFF is stored; idling lets its start-up work run, and
        // the mode must stay OFF rather than go back to ON.
        SettingsTopViewModel.Factory(app).create(SettingsTopViewModel::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BackgroundMode.OFF, backgroundMode.getBackgroundMode())
    }
}
