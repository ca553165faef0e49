package jwa.or.jp.valnoria.others.contents

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.city.ForecastPointCitySelectionViewModel
import jwa.or.jp.valnoria.others.model.repository.flag.NewNoticeFlagRepository
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The information screens reached from the forecast home of a registered point (jobs 4, 5, 7, 10): each test
 * registers 千代田区 as the city selection screen does, starts the program and taps its way to the screen, which shows
 * the API stand-in's data.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PointInformationScreensTest {
    @get:Rule
    internal val program = StartedProgram()

    /** Registers 千代田区 through the city selection screen's view model, as a tap on its row does, then starts the program. */
    private fun launchWithChiyoda() = program.run {
        val app = startApp()
        val vm = ForecastPointCitySelectionViewModel.ViewModelFactory(13, "東京", app)
            .create(ForecastPointCitySelectionViewModel::class.java)
        fun row() = runBlocking { vm.itemsByPref.first() }.values.flatten().firstOrNull { it.title == "千代田区" }
        idleUntil { row() != null }
        vm.onItemClicked(row()!!)
        idleUntil { runBlocking { ForecastPointRepositoryV2(app).findUserRegistrationsPoint() }.isNotEmpty() }
        launch().also { idleUntil { compose.onAllNodesWithText("2週間天気").fetchSemanticsNodes().isNotEmpty() } }
    }

    private fun shows(text: String) {
        program.compose.mainClock.autoAdvance = false // a screen's endless animation would keep Compose from idling
        program.idleUntil {
            program.compose.mainClock.advanceTimeBy(100)
            program.compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        program.compose.onAllNodesWithText(text, substring = true)[0].assertExists()
    }

    @Test
    fun warnLabelOfTheTodayCardOpensThePointsWarnings() {
        launchWithChiyoda()
        program.idleUntil { program.compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Today", substring = true))).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Today", substring = true)))[0].performClick()

        shows("乾燥注意報が発表されています。")
    }

    @Test
    fun livedCardOpensTheLiveObservations() {
        launchWithChiyoda()
        program.idleUntil { program.compose.onAllNodesWithText("現在", substring = true).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNodeWithText("現在", substring = true).performScrollTo().performClick()

        shows("9.6℃")
    }

    /** Opens the menu by the bottom bar's メニュー tap, then taps [item]. */
    private fun openFromMenu(item: Int) {
        launchWithChiyoda()
        program.compose.onNodeWithText("メニュー").performClick()
        val label = program.startApp().getString(item)
        program.idleUntil { program.compose.onAllNodesWithText(label).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNodeWithText(label).performScrollTo().performClick()
    }

    @Test
    fun menuChartShowsTheChartData() {
        openFromMenu(R.string.menu_setting_weather_chart)

        shows("日本付近は冬型の気圧配置")
    }

    @Test
    fun menuNoticeListsTheAppNoticesAndClearsTheNewNoticeMark() {
        runBlocking { NewNoticeFlagRepository.save(true) }
        openFromMenu(R.string.menu_notice)

        shows("ウィジェットに気温グラフを追加しました")
        assertFalse(runBlocking { NewNoticeFlagRepository.getFlag() })
    }
}
