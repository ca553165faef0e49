package jwa.or.jp.valnoria.others.contents.tenkijpid

import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.R
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 18 through the program's start: a guest opens the menu and taps log-in; the program opens its
 * membership browser on the membership ID's login page. Sign-up, the other button, hands over to
 * MSAL, whose sign-in the identity stand-in (stubs/server Identity) answers once MSAL's cloud discovery
 * is pointed at it (MicrosoftCloudOnThisMachine); but after the tap MSAL starts its AuthorizationActivity
 * only in some runs (in others its account lookup never calls back), so the signed-in paths
 * (membership info, logout, withdraw) aren't tested from the start yet.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembershipStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun aGuestLogsInFromTheMenuInTheMembershipBrowser() {
        val app = ApplicationProvider.getApplicationContext<MyAppForGoogle>()
        program.launch()
        program.compose.onNodeWithText("メニュー").performClick()
        val login = app.getString(R.string.membership_outlined_button_label)
        program.idleUntil { program.shown(login) }
        program.compose.onNodeWithText(login).performScrollTo().performClick()

        val page = app.getString(R.string.membership_title)
        program.idleUntil { program.shown(page) }
        assertTrue(program.shown(page))
    }
}
