package jwa.or.jp.valnoria.others.contents.dailywhethercheck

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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import kotlin.math.roundToInt

/**
 * Job 19 through the program's start, as far as a guest gets: the home's daily weather check button
 * (shown once a point is registered) opens the membership browser (on the membership guide). The check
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

    @Test
    fun aGuestsTapOnTheHomesDailyCheckButtonOpensTheMembershipGuide() {
        val app = ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        program.launch()
        program.idleUntil { program.compose.onAllNodesWithText("千代田区").fetchSemanticsNodes().isNotEmpty() }

        // The button is an image of 52 x 44 dp without a label.
        val density = app.resources.displayMetrics.density
        val button = hasClickAction() and SemanticsMatcher("52 x 44 dp") {
            it.size.width == (52 * density).roundToInt() && it.size.height == (44 * density).roundToInt()
        }
        program.idleUntil { program.compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        val browser = app.getString(R.string.membership_title)
        assertTrue(program.compose.onAllNodesWithText(browser).fetchSemanticsNodes().isEmpty())
        program.compose.onNode(button).performClick()

        program.idleUntil { program.compose.onAllNodesWithText(browser).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(program.compose.onAllNodesWithText(browser).fetchSemanticsNodes().isNotEmpty())
    }
}
