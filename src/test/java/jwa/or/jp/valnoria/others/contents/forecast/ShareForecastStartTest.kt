package jwa.or.jp.valnoria.others.contents.forecast

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File
import java.time.Duration

/** Job 3 through the program's start: the home's シェア captures the forecast card and shares it as a PNG. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ShareForecastStartTest {
    @get:Rule
    internal val program = StartedProgram()

    private val dialogButtons = hasClickAction() and hasAnyAncestor(isDialog())

    @Test
    fun theSharedCardIsAPngBehindTheFileProvider() {
        val app = program.startApp()
        PointsStartTest.registerPoint(program, app, "千代田")
        val scenario = program.launch()
        program.idleUntil { program.compose.onAllNodesWithText("晴時々曇").fetchSemanticsNodes().isNotEmpty() }
        // Its action, not a touch: on Robolectric's small screen a touch at its centre, once scrolled into view, doesn't reach it.
        program.compose.onNodeWithText("シェア").performScrollTo().performSemanticsAction(SemanticsActions.OnClick)
        // The card is captured on the next Choreographer frame, which Robolectric's paused clock only gives when it moves.
        program.idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            program.compose.onAllNodes(dialogButtons).fetchSemanticsNodes().size == 2
        }
        program.compose.onAllNodes(dialogButtons)[1].performClick() // close, share

        var chooser: Intent? = null
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        @Suppress("DEPRECATION")
        val uri = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("jwa.or.jp.valnoria.fileprovider", uri.authority)
        val png = File(File(app.getExternalFilesDir("Pictures"), "share_images"), uri.lastPathSegment!!)
        assertEquals("PNG", String(png.readBytes().copyOfRange(1, 4)))
    }
}
