package jwa.or.jp.valnoria.others.contents.menu

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.theme.ThemeMode
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.MainActivity
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.di.AppearanceStateRepositoryFactory
import jwa.or.jp.valnoria.others.model.db.room.MyRoomDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The menu jobs as a user reaches them: the home's メニュー tab, then a menu row (jobs 11, 23).
 * The debug menu (job 25) has no row in this version's menu (GeneralSettings calls none of its
 * callbacks for it) and the home's debug button shows only when Utils.isDebug, which this version
 * fixes at false, so no tap reaches it.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuFromHomeTest {
    @get:Rule
    internal val program = StartedProgram()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** Taps [text] once the screen shows it, scrolling to it first (the menu's list composes only rows in view). */
    private fun tap(text: String, inList: Boolean = false) {
        program.idleUntil { program.shown(text) || inList }
        if (inList) program.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        val node = program.compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun openMenu(): ActivityScenario<MainActivity> {
        val scenario = program.launch()
        tap("メニュー")
        program.idleUntil { program.shown("ヘルプ") }
        return scenario
    }

    /**
     * AppCompatDelegate keeps the night mode in a static field that outlives this test's app: the next test's app
     * would start in the mode chosen here.
     */
    @After
    fun restoreNightMode() {
        AppCompatDelegate::class.java.getDeclaredField("sDefaultNightMode").apply { isAccessible = true }
            .setInt(null, AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
    }

    private fun nextStartedActivity(): Intent? {
        var intent: Intent? = null
        program.idleUntil { shadowOf(app).nextStartedActivity?.also { intent = it } != null }
        return intent
    }

    @Test
    fun job11_aMenuRowOpensItsPageInACustomTab() {
        openMenu()
        tap("Menu national weather", inList = true)
        val tab = nextStartedActivity()!!
        assertEquals(Intent.ACTION_VIEW, tab.action)
        assertEquals("http://127.0.0.1:8089/national_weather", tab.dataString)
    }

    @Test
    fun job23_theThemeChosenInDisplaySettingsIsStoredAndApplied() {
        val scenario = openMenu()
        tap("表示設定")
        tap("Setting theme title")
        tap("ダーク")
        tap("OK")
        // The app's night mode is set, and MainActivity is shown again in it.
        var uiMode = 0
        program.idleUntil {
            scenario.onActivity { uiMode = it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK }
            uiMode == Configuration.UI_MODE_NIGHT_YES
        }
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode)
        val stored = runBlocking {
            AppearanceStateRepositoryFactory.provideAppearanceStateRepository(MyRoomDatabase.getInstance()).read().getOrNull()
        }
        assertEquals(ThemeMode.DARK, stored)
    }
}
