package jwa.or.jp.valnoria.others.contents.gouu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 6 through the program's start: the bottom bar's 地図 opens the rain-cloud radar on the stand-in's latest frame. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GouuRadarStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theMapTabShowsTheRadarsLatestFrame() {
        program.launch()
        program.compose.onNodeWithText("地図").performClick()
        program.idleUntil { program.shown("10:00") }

        assertTrue(program.shown("10:00")) // the time of the latest of entries-long.json's 13 frames
        val seekbar = program.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNodes().single().config[SemanticsProperties.ProgressBarRangeInfo]
        assertEquals(12f, seekbar.current)
        assertEquals(12f, seekbar.range.endInclusive)
    }
}
