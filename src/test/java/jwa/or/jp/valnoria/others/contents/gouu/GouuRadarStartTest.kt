package jwa.or.jp.valnoria.others.contents.gouu

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 6 through the program's start: with a point registered, the bottom bar's 地図 opens the rain-cloud radar on the
 * stand-in's latest frame and moves the map's camera to the point.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class, shadows = [ShadowPlayServicesMapsCamera::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class GouuRadarStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theMapTabShowsTheRadarsLatestFrame() {
        PointsStartTest.registerPoint(program, program.startApp(), "大阪")
        program.launch()
        program.compose.onNodeWithText("地図").performClick()
        program.idleUntil { program.shown("10:00") }
        // the radar moves the camera after a 500 ms delay on Compose's clock, which moves only when driven
        program.idleUntil { program.compose.mainClock.advanceTimeBy(100); ShadowPlayServicesMapsCamera.moveTo != null }

        assertTrue(program.shown("10:00")) // the time of the latest of entries-long.json's 13 frames
        val seekbar = program.compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo))
            .fetchSemanticsNodes().single().config[SemanticsProperties.ProgressBarRangeInfo]
        assertEquals(12f, seekbar.current)
        assertEquals(12f, seekbar.range.endInclusive)
        val camera = ShadowPlayServicesMapsCamera.moveTo
        assertEquals(34.7055, camera.target.latitude, 1e-6) // 大阪市北区 in the app's point assets
        assertEquals(135.51, camera.target.longitude, 1e-6)
        assertEquals(10f, camera.zoom)
    }
}
