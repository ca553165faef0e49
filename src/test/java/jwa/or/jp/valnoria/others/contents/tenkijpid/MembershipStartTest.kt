package jwa.or.jp.valnoria.others.contents.tenkijpid

import android.app.Application
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import jwa.or.jp.valnoria.R
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.onNodeWithText
import auth.storage.SoftwareAndroidKeyStore
import jwa.or.jp.valnoria.id.MicrosoftCloudOnThisMachine
import jwa.or.jp.valnoria.id.MsalWebViewOnThisMachine
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.MainActivity
import jwa.or.jp.valnoria.appcommon.StartedProgram
import com.google.gson.Gson
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import jwa.or.jp.valnoria.others.model.data.apidata.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL

/**
 * Job 18 through the program's start: a guest opens the menu and taps log-in; the program opens its
 * membership browser on the membership ID's login page. Sign-up, the other button, hands over to
 * MSAL, whose sign-in the identity stand-in (stubs/server Identity) answers once MSAL's cloud discovery
 * is pointed at it (MicrosoftCloudOnThisMachine); the test plays the device's WebView for MSAL's page
 * (MsalWebViewOnThisMachine), and the signed-in member's data comes from the API stand-in. The member
 * card opens the membership screen, where the member logs out or withdraws. In 地点設定 the member syncs
 * the registered points with the membership ID.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MembershipStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun aMemberOpensMyEltavikFromTheHomesDisasterBarAndSeesTheDiagnosis() {
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        signedUp { scenario ->
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            // The API stand-in flags its typhoon entry for display, so the home shows the disaster bar. Its own click
            // action: an injected touch there at times never reaches the bar's click handler under Robolectric
            program.idleUntil { program.shown("台風が発生しています。") }
            program.compose.onNodeWithText("台風が発生しています。").performSemanticsAction(SemanticsActions.OnClick)

            // The member's evacuation type from the API stand-in's diagnosis
            program.idleUntil { shownPart("在宅避難") }
            assertTrue(shownPart("在宅避難"))
        }
    }

    @Test
    fun aMemberLogsOutOnTheMembershipScreenAndTheMenuShowsTheGuestAgain() = signedUp {
        openMembershipScreen()
        // The member's points from the API stand-in's balance
        program.idleUntil { program.shown("120") }
        assertTrue(program.shown("120"))
        program.tap("ログアウト")
        program.idleUntil { logoutButton().fetchSemanticsNodes().isNotEmpty() }
        logoutButton().onFirst().performClick()

        // The program leaves for the home; its menu shows the guest's sign-up again
        guestMenuShown()
    }

    @Test
    // A phone's height: the withdraw row lies below the foot of Robolectric's default screen
    @Config(qualifiers = "h800dp")
    fun aMemberWithdrawsOnTheMembershipScreenAndTheAccountIsGone() = signedUp { scenario ->
        openMembershipScreen()
        program.tap("退会")
        // The withdraw asks MSAL for the member's token on the withdraw policy's page
        MsalWebViewOnThisMachine.signIn(program, scenario)

        guestMenuShown()
        // The API stand-in no longer knows the member's token
        val me = URL("http://127.0.0.1:8089/v1.0/me").openConnection() as HttpURLConnection
        me.setRequestProperty("Authorization", "Bearer member-token-1")
        assertEquals(401, me.responseCode)
    }

    /** Taps the menu's member card, which opens the membership screen. */
    private fun openMembershipScreen() {
        program.compose.onAllNodes(hasText("はなこ", substring = true)).onFirst().performClick()
        program.idleUntil { program.shown("退会") }
    }

    private fun logoutButton() = program.compose.onAllNodes(hasText("ログアウト") and hasClickAction() and hasAnyAncestor(isDialog()))

    private fun guestMenuShown() {
        program.tap("メニュー")
        program.idleUntil { program.shown("新規会員登録") }
        assertTrue(program.shown("新規会員登録"))
        assertFalse(shownPart("はなこ"))
    }

    @Test
    fun aMemberSyncsTheRegisteredPointsAndTheAppTakesTheMembersPoints() {
        val app = program.startApp()
        PointsStartTest.registerPoint(program, app, "千代田")
        signedUp {
            program.tap("地点設定")
            program.tap("登録地点の同期")
            program.tap("アプリの設定を上書き")

            // The app's registered points become the member's, as the API stand-in holds them (and still holds)
            program.idleUntil { registered(app) == membersPoints() }
            assertEquals(listOf("13101", "27127"), registered(app))
            assertEquals(membersPoints(), registered(app))
        }
    }

    private fun registered(app: Application) = runBlocking { ForecastPointRepositoryV2(app).findUserRegistrationsPoint() }
        .sortedBy { it.orderNumber }.map { it.municipalityID }

    private fun membersPoints(): List<String> {
        val points = URL("http://127.0.0.1:8089/v1.0/forecast-points").openConnection() as HttpURLConnection
        points.setRequestProperty("Authorization", "Bearer member-token-1")
        return Gson().fromJson(points.inputStream.reader(), ForecastPointApiData::class.java).forecastPointDataList.map { it.municipalityID }
    }

    private fun signedUp(then: (ActivityScenario<MainActivity>) -> Unit) = signedUp(program, then)

    private fun shownPart(text: String) = shownPart(program, text)

    companion object {
        /** Launches the program, signs up from the menu through MSAL and sees the member's nickname in the menu. */
        internal fun signedUp(program: StartedProgram, then: (ActivityScenario<MainActivity>) -> Unit) {
            SoftwareAndroidKeyStore.install()
            MicrosoftCloudOnThisMachine.install()
            try {
                val scenario = program.launch()
                program.tap("メニュー")
                program.tap("新規会員登録")
                MsalWebViewOnThisMachine.signIn(program, scenario)
                // The member's nickname from the API stand-in's /v1.0/me
                program.idleUntil { shownPart(program, "はなこ") }
                assertTrue(shownPart(program, "はなこ"))
                then(scenario)
            } finally {
                MsalWebViewOnThisMachine.signOut(program)
                MicrosoftCloudOnThisMachine.uninstall()
            }
        }

        private fun shownPart(program: StartedProgram, text: String) =
            program.compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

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
