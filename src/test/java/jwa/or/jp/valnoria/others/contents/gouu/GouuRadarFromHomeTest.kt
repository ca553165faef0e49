package jwa.or.jp.valnoria.others.contents.gouu

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 6: the home's 地図 tab opens the rain-cloud radar, which loads its frames from the API server stand-in. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GouuRadarFromHomeTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theMapTabOpensTheRadarOnTheLatestFrame() {
        program.launch()
        program.compose.onNodeWithText("地図").performClick()
        val latestFrame = { program.compose.onAllNodes(hasText("10:00")).fetchSemanticsNodes().isNotEmpty() }
        program.idleUntil(latestFrame)
        assertTrue(program.compose.onAllNodes(hasText("豪雨レーダー")).fetchSemanticsNodes().isNotEmpty())
        assertTrue(latestFrame())
    }
}
