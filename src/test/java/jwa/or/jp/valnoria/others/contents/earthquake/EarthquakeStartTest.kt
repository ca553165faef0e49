package jwa.or.jp.valnoria.others.contents.earthquake

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 8 through the program's start: the home's メニュー, then its 地震 card, shows the stand-in's latest earthquakes. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EarthquakeStartTest {
    @get:Rule
    internal val program = StartedProgram()

    private fun tap(text: String) {
        program.idleUntil { program.shown(text) }
        program.compose.onAllNodes(hasText(text)).onFirst().performClick()
    }

    @Test
    fun theMenusEarthquakeCardShowsTheLatestEarthquakes() {
        program.launch()
        tap("メニュー")
        tap("地震")
        program.idleUntil { program.shown("大阪府北部") }

        assertTrue(program.shown("千葉県北西部")) // the latest quake, on top
        assertTrue(program.shown("大阪府北部")) // the earlier one, in the list below
    }
}
