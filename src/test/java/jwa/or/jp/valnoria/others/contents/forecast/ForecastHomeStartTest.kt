package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.PointsStartTest
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 2 through the program's start: a point registered through the point search shows its days forecast on the home. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForecastHomeStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun theHomeShowsTheRegisteredPointsDaysForecast() {
        PointsStartTest.registerPoint(program, program.startApp(), "千代田")
        program.launch()
        program.idleUntil { program.shown("晴時々曇") }

        assertTrue(program.shown("千代田区")) // the point's tab
        assertTrue(program.shown("晴時々曇")) // tomorrow's weather in the stand-in's forecast-13101.json
    }
}
