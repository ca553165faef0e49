package jwa.or.jp.valnoria.others.contents.forecast.reading

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 9 through the program's start: the home's 日直予報士 link opens the forecasters' diary of the point's area. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReadingStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theHomesDiaryLinkShowsTheAreasForecasterDiary() {
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        program.launch()
        program.idleUntil { program.shown("日直予報士") }
        // The link is the first "Reading more" (the diary card's; 気象解説's follows). Scrolled just into view it lies
        // under the home's floating button, so the page is scrolled on a little as a user would.
        val link = program.compose.onAllNodes(hasText("Reading more")).onFirst()
        link.performScrollTo()
        program.compose.onNode(
            SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange) and hasAnyDescendant(hasText("日直予報士")),
        ).performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 150f) }
        link.performClick()
        program.idleUntil { program.shown("東京の冬晴れ 富士山くっきり") }

        assertTrue(program.shown("東京の冬晴れ 富士山くっきり")) // area 3's diary in the stand-in (the home shows no diary entry)
    }
}
