package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import auth.storage.SoftwareAndroidKeyStore
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.math.roundToInt

/**
 * Job 19 through the program's start, as far as a guest gets: the home's daily weather check button
 * (shown once a point is registered) opens the membership guide in the membership browser. The check
 * itself needs a signed-in member, whose MSAL sign-in can't be completed here (no identity server
 * stand-in); DailyWeatherCheckViewModelTest covers the member's check against the server stand-in.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DailyWeatherCheckStartTest {
    @get:org.junit.Rule
    internal val program = StartedProgram()

    @Before
    fun keyStore() = SoftwareAndroidKeyStore.install()

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aGuestsTapOnTheHomesDailyCheckButtonOpensTheMembershipGuide() {
        val app = ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        val scenario = program.launch()
        program.idleUntil { program.compose.onAllNodesWithText("千代田区").fetchSemanticsNodes().isNotEmpty() }

        // The button is an image of 52 x 44 dp without a label.
        val density = app.resources.displayMetrics.density
        val button = hasClickAction() and SemanticsMatcher("52 x 44 dp") {
            it.size.width == (52 * density).roundToInt() && it.size.height == (44 * density).roundToInt()
        }
        program.idleUntil { program.compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNode(button).performClick()

        var loaded: String? = null
        program.idleUntil {
            scenario.onActivity { loaded = webViews(it.window.decorView).firstOrNull()?.let { w -> shadowOf(w).lastLoadedUrl } }
            loaded != null
        }
        assertEquals(true, loaded?.endsWith(app.getString(R.string.member_guide)))
    }
}
