package jwa.or.jp.valnoria.others.contents.dailywhethercheck

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import auth.storage.SoftwareAndroidKeyStore
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import jwa.or.jp.valnoria.others.contents.tenkijpid.MembershipStartTest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL
import kotlin.math.roundToInt

/**
 * Job 19 through the program's start: the home's daily weather check button (shown once a point is
 * registered) opens the membership browser (on the membership guide) for a guest, and the daily weather
 * check for a member who has just signed up in the menu (MembershipStartTest's sign-up).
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

        val browser = app.getString(R.string.membership_title)
        tapTheHomesButton(app, browser)

        program.idleUntil { program.compose.onAllNodesWithText(browser).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(program.compose.onAllNodesWithText(browser).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aJustSignedUpMembersTapOnTheHomesDailyCheckButtonOpensTheCheckAndEarnsTheCoin() {
        val app = ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        MembershipStartTest.signedUp(program) { scenario ->
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The home has heard of the sign-in: it shows the member's home tab
            program.idleUntil { program.compose.onAllNodes(hasText("(自宅)", substring = true)).fetchSemanticsNodes().isNotEmpty() }
            val check = app.getString(R.string.daily_weather_check_title)
            tapTheHomesButton(app, check)

            // The check's coin is added on the API stand-in (34 in its seed)
            program.idleUntil { program.shown(check) && coins() > 34 }
            assertTrue(program.shown(check))
            assertEquals(35L, coins())
        }
    }

    /** Taps the home's button, an image of 52 x 44 dp without a label, while [screen] isn't shown yet. */
    private fun tapTheHomesButton(app: MyAppForGoogle, screen: String) {
        val density = app.resources.displayMetrics.density
        val button = hasClickAction() and SemanticsMatcher("52 x 44 dp") {
            it.size.width == (52 * density).roundToInt() && it.size.height == (44 * density).roundToInt()
        }
        program.idleUntil { program.compose.onAllNodes(button).fetchSemanticsNodes().isNotEmpty() }
        assertTrue(program.compose.onAllNodesWithText(screen).fetchSemanticsNodes().isEmpty())
        program.compose.onNode(button).performClick()
    }

    private fun coins(): Long {
        val balance = URL("http://127.0.0.1:8089/v1.0/membership/balance").openConnection() as HttpURLConnection
        balance.setRequestProperty("Authorization", "Bearer member-token-1")
        return JSONObject(balance.inputStream.reader().readText()).getLong("coin")
    }
}
