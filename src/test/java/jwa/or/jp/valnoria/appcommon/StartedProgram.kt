package jwa.or.jp.valnoria.appcommon

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArraySet
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import androidx.work.impl.WorkManagerImpl
import com.revenuecat.purchases.Purchases
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.others.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import leakcanary.AppWatcher
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.FrameworkMethod
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowConnectivityManager
import org.robolectric.shadows.ShadowNetworkInfo
import stubs.server.StubServer
import java.lang.reflect.Method
import java.net.URL
import kotlin.coroutines.ContinuationInterceptor

/**
 * The program as a device runs it, for the tests that go through its start: MyAppForGoogle's own
 * start-up, then MainActivity, with the API server stand-in serving. A test class using it runs with
 * `@RunWith(StartedProgram.Runner::class)`, `@Config(application = MyAppForGoogle::class)` and
 * `@LazyApplication(LazyApplication.LazyLoad.ON)`, so that the device is prepared before the app starts.
 */
internal class StartedProgram : TestRule {
    /** Finds and taps the program's Compose screens. */
    val compose: ComposeTestRule = createEmptyComposeRule()

    private val device = object : ExternalResource() {
        override fun before() {
            prepareDevice()
            StubServer.start()
        }

        override fun after() = StubServer.stop()
    }

    override fun apply(base: Statement, description: Description): Statement =
        RuleChain.outerRule(device).around(compose).apply(base, description)

    /**
     * What a device has before the app starts: INTERNET and ACCESS_NETWORK_STATE granted on install (Robolectric grants
     * nothing) and a connected network with a type name (Robolectric's default has none).
     */
    private fun prepareDevice() {
        // RevenueCat's backend can't be had: the SDK's proxy setting points it at its stand-in (stubs/server RevenueCat).
        Purchases.proxyURL = URL("http://127.0.0.1:${StubServer.DEFAULT_PORT}/")
        val wifi = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED,
        )
        NetworkInfo::class.java.getDeclaredField("mTypeName").apply { isAccessible = true }.set(wifi, "WIFI")
        ShadowConnectivityManager().setActiveNetworkInfo(wifi)
        val instrumentation = Shadow.extract<Any>(InstrumentationRegistry.getInstrumentation())
        instrumentation.javaClass.getDeclaredMethod("grantPermissions", Array<String>::class.java)
            .apply { isAccessible = true }
            .invoke(instrumentation, arrayOf(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE))
        // The database of an earlier test in this sandbox is gone with its app: this app's start-up opens its own.
        @Suppress("UNCHECKED_CAST")
        (MyRoomDatabase::class.java.getDeclaredField("_isInitialized").apply { isAccessible = true }
            .get(null) as MutableStateFlow<Boolean>).value = false
        // So is WorkManager of an earlier test: this app's start-up makes its own.
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
        // So are AppCompat's activities of an earlier test: a night-mode change would recreate them along with this test's.
        (AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null) as ArraySet<*>).clear()
        // A debug build's LeakCanary watches destroyed activities (MainApplication's ActivityLifecycleLogger).
        // Compose's main dispatcher outlives an earlier test too: a dispatch it had posted went with that test's
        // looper, and it would wait for it forever (the global snapshot's changes would then never be applied).
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        Handler(Looper.getMainLooper()).post(ui.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(ui) as Runnable)
        if (!AppWatcher.isInstalled) AppWatcher.manualInstall(ApplicationProvider.getApplicationContext<MyAppForGoogle>())
    }

    /** Starts the app and waits until its own start-up (MyAppForGoogle.onCreate) has filled the database. */
    fun startApp(): MyAppForGoogle {
        val app = ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        idleUntil { MyRoomDatabase.isInitialized.value }
        return app
    }

    /** Passes the start-up gate as a user does: agrees to the terms of use and goes through the tutorial. */
    fun passGate() = runBlocking {
        TermOfUseFlagRepository.save(true)
        SawSlideTutorialFlagRepository.save(true)
    }

    /** Launches MainActivity (by [intent], or as the launcher does) on the started app, past the gate. */
    fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        startApp()
        passGate()
        val scenario = if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
        idleUntil { compose.onAllNodes(androidx.compose.ui.test.hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        return scenario
    }

    /** Whether a node with [text] is on screen. */
    fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Waits for [text], scrolls it into view where it lies in a scrolling list, and taps it. */
    fun tap(text: String) {
        idleUntil { shown(text) }
        val node = compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    /** Runs the main looper until [done] holds (20 s at most); background work runs meanwhile. */
    fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * A device installs the manifest's content providers (FirebaseInitProvider, androidx.startup)
     * before Application.onCreate; Robolectric does so only when its test environment is told to.
     */
    class Runner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }
}
