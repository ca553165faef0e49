package jwa.or.jp.valnoria.others.contents.menu

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The menu jobs as a user reaches them: the home's メニュー tab, then a menu row (job 11; job 23 is
 * untested here: under Robolectric the theme change recreates MainActivity in a loop).
 * The debug menu (job 25) has no row in this version's menu (GeneralSettings calls none of its
 * callbacks for it), so no tap reaches it.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuFromHomeTest {
    @get:Rule
    internal val program = StartedProgram()

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    private fun shown(text: String) =
        program.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** Taps [text] once the screen shows it, scrolling to it first (the menu's list composes only rows in view). */
    private fun tap(text: String, inList: Boolean = false) {
        program.idleUntil { shown(text) || inList }
        if (inList) program.compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text))
        val node = program.compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    private fun openMenu() {
        program.launch()
        tap("メニュー")
        program.idleUntil { shown("ヘルプ") }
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
}
