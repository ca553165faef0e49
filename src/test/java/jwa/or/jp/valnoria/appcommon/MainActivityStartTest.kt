package jwa.or.jp.valnoria.appcommon

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import androidx.test.platform.app.InstrumentationRegistry
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.MyAppForGoogle
import leakcanary.AppWatcher
import jwa.or.jp.valnoria.others.DataMigrationState
import jwa.or.jp.valnoria.others.model.db.room.migrate.DataSourceMigratorResult
import jwa.or.jp.valnoria.others.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import java.lang.reflect.Method
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkInfo

/**
 * The start (job 1): MyAppForGoogle and MainActivity run the start-up gate of a fresh install:
 * terms of use, then the permission tutorial, then the forecast home.
 */
@RunWith(MainActivityStartTest.ProvidersFirstRunner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityStartTest {

    /**
     * What a device has before the app starts: INTERNET and ACCESS_NETWORK_STATE granted on install (Robolectric grants
     * nothing) and a connected network with a type name (Robolectric's default has none).
     */
    @Before
    fun prepareDevice() {
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED,
        )
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(wifi, "WIFI")
        ShadowConnectivityManager().setActiveNetworkInfo(wifi)
        val instrumentation = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        instrumentation.javaClass.getDeclaredMethod("grantPermissions", Array<String>::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        // A debug build's LeakCanary watches destroyed activities (MainApplication's ActivityLifecycleLogger).
        if (!AppWatcher.isInstalled) AppWatcher.manualInstall(ApplicationProvider.getApplicationContext<MyAppForGoogle>())
    }

    @Test
    fun freshInstall_showsTermsThenTutorialThenForecastHome() {
        assertEquals(ScreenParameter.TermOfUseScreen(), launchAndReadStart())
        // The legacy data migration ran on the way and the forced-update check let the start pass.
        assertEquals(DataSourceMigratorResult.Success, DataMigrationState.resultState.value)

        runBlocking { TermOfUseFlagRepository.save(true) } // what the terms screen's agree saves
        assertEquals(ScreenParameter.TutorialScreen, launchAndReadStart())

        runBlocking { SawSlideTutorialFlagRepository.save(true) } // what the tutorial's end saves
        assertEquals(ScreenParameter.TopNavGraph, launchAndReadStart())
    }

    /** Launches MainActivity and waits until its view model has chosen the start screen. */
    private fun launchAndReadStart(): ScreenParameter? {
        // The app's own start-up (MyAppForGoogle.onCreate) fills the database; the main looper runs meanwhile.
        ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        val ready = System.currentTimeMillis() + 20_000
        while (!MyRoomDatabase.isInitialized.value && System.currentTimeMillis() < ready) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        return ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var start: ScreenParameter? = null
            val deadline = System.currentTimeMillis() + 20_000
            while (start == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                scenario.onActivity { start = it.mainViewModel.navigationState.value }
                Thread.sleep(50)
            }
            start
        }
    }

    /**
     * A device installs the manifest's content providers (FirebaseInitProvider, androidx.startup)
     * before Application.onCreate; Robolectric does so only when its test environment is told to.
     */
    class ProvidersFirstRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
