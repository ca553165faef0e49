package jwa.or.jp.valnoria.others.contents.web

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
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

    @Test
    fun aBillingScreenLinkOpensThePlan() {
        val link = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .setData(Uri.parse("https://example.invalid/app?action=transition&screen=billing_screen"))
        program.launch(link)
        val buy = "月額180円" // the lite plan's buy button
        val shown = { program.compose.onAllNodesWithText(buy, substring = true).fetchSemanticsNodes().isNotEmpty() }
        program.idleUntil(shown)
        assertTrue(shown())
    }
}
