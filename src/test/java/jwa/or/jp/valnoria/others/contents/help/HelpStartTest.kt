package jwa.or.jp.valnoria.others.contents.help

import android.app.Application
import android.content.Intent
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

/** Job 24 through the program's start: the menu's help and the legal page that one of its rows opens. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class HelpStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun job24_theTermsOfServiceRowOpensItsPageInACustomTab() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        program.launch()
        program.tap("メニュー")
        program.tap("ヘルプ")
        program.tap("Help menu term of service")
        var tab: Intent? = null
        // The screen's event effect runs on the Compose test's dispatcher: each wait lets it go on.
        program.idleUntil {
            program.compose.waitForIdle()
            shadowOf(app).nextStartedActivity?.also { tab = it } != null
        }
        assertEquals(Intent.ACTION_VIEW, tab!!.action)
        assertEquals("http://127.0.0.1:8089/term_of_service", tab!!.dataString)
    }
}
