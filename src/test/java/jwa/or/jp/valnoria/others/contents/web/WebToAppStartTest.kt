/*
 * Launches MainActivity through the StartedProgram rule with an intent whose data URI carries
 * action=transition and a screen name. It then idles until text from the named screen appears in
 * the Compose tree. The second test first opens the menu, then sends another link to the already
 * running activity through callActivityOnNewIntent. This checks that a link is also followed when
 * it arrives as a new intent rather than at launch.
 */
package jwa.or.jp.valnoria.others.contents.web

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.MainActivity
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A web page's link into the app (MainActivity's web-to-app intent) opens the screen that it names. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WebToAppStartTest {
    @get:Rule
    internal val program = StartedProgram()

    /**
     * The screen value is put into the query string exactly as given, with no URL encoding, so it
     * must already be URL-safe.
     */
    private fun link(screen: String) = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        .setData(Uri.parse("https://example.invalid/app?action=transition&screen=$screen"))

    @Test
    fun aBillingScreenLinkOpensThePlan() {
        program.launch(link("billing_screen"))
        val buy = "月額180円" // the lite plan's buy button
        // substring = true matches any node whose text contains the button text, not only nodes
        // whose text is exactly that.
        val shown = { program.compose.onAllNodesWithText(buy, substring = true).fetchSemanticsNodes().isNotEmpty() }
        program.idleUntil(shown)
        assertTrue(shown())
    }

    @Test
    fun aMenuLinkOpensTheMenuAndARainCloudPushLinkItsAppeal() {
        val scenario = program.launch(link("main_menu_screen"))
        program.idleUntil { program.shown("ヘルプ") }
        assertTrue(program.shown("ヘルプ"))
        // The next link reaches the running app as a new intent.
        val appeal = link("additional_content_appeal_screen-rain_cloud_push")
        scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, appeal) }
        val buy = "ライトプランに登録する" // the appeal's button
        program.idleUntil { program.shown(buy) }
        assertTrue(program.shown(buy))
    }
}
