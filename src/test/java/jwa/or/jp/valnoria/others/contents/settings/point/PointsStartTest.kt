/*
 * Drives the started program through its Compose UI to register a forecast point from the menu's
 * 地点設定 screen and to delete one there, checking the point repository afterwards. The
 * StartedProgram rule supplies launch, idleUntil, shown and the compose test rule. tap waits for a
 * text before clicking it. The companion's openMenu and registerPoint are internal so other start
 * tests can reuse them; registerPoint registers a point through the search view model before the
 * program is launched, as the deletion test does.
 */
package jwa.or.jp.valnoria.others.contents.settings.point

import android.app.Application
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchViewModel
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepositoryV2
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Jobs 12 and 13 through the program's start: a point searched and registered from the menu, then deleted there. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PointsStartTest {
    @get:Rule
    internal val program = StartedProgram()

    /**
     * The wait comes first because onNodeWithText throws when no node matches the text yet.
     */
    private fun tap(text: String) {
        program.idleUntil { program.shown(text) }
        program.compose.onNodeWithText(text).performClick()
    }

    /**
     * Reads the registered points straight from the repository, blocking the test thread.
     */
    private fun registered(app: Application) = runBlocking { ForecastPointRepositoryV2(app).findUserRegistrationsPoint() }

    @Test
    fun aPointSearchedFromTheMenuIsRegisteredAndGetsItsTabOnTheHome() {
        program.launch()
        openMenu(program)
        tap("地点設定")
        tap("検索")
        // The search field is the node that accepts text input; the wait keeps performTextInput
        // from running before the screen is composed.
        program.idleUntil { program.compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onNode(hasSetTextAction()).performTextInput("千代田")
        // Tapping the search result starts its registration, so the subscription fetch error title
        // must not appear afterwards.
        tap("東京 / 千代田区")
        // The screen's registration limit comes from RevenueCat's (stand-in) customer info, without an error.
        assertFalse(program.shown(program.startApp().getString(R.string.subscription_fetch_error_dialog_title)))
        tap("確認する") // the "registered" dialog's way back to the forecast home

        program.idleUntil { program.shown("千代田区") && program.shown("ホーム") }
        assertTrue(program.shown("千代田区"))
        // Exactly one point must be registered, with municipality ID 13101 from the 千代田 search.
        assertEquals(listOf("13101"), registered(program.startApp()).map { it.municipalityID })
    }

    @Test
    fun aRegisteredPointIsDeletedFromTheRegistrationList() {
        val app = program.startApp()
        // Registering before launch means the list screen opens already holding 千代田区.
        registerPoint(program, app, "千代田")
        program.launch()
        openMenu(program)
        program.idleUntil { program.shown("地点設定") }
        tap("地点設定")
        program.idleUntil { program.shown("千代田区") }
        // Clicks the first clickable node that is a sibling of the 千代田区 label in that row; はい then
        // confirms.
        program.compose.onAllNodes(hasClickAction() and androidx.compose.ui.test.hasAnySibling(hasText("千代田区")))[0].performClick()
        tap("はい")

        // Polls the repository itself, since the deletion is written asynchronously after the
        // confirm.
        program.idleUntil { registered(app).isEmpty() }
        assertTrue(registered(app).isEmpty())
    }

    companion object {
        /** What the bottom bar's メニュー tap emits (its tap is wired in the navigation part). */
        internal fun openMenu(program: StartedProgram) = program.compose.onNodeWithText("メニュー").performClick()

        /** Registers the point found by [query] through the point search screen's view model. */
        internal fun registerPoint(program: StartedProgram, app: Application, query: String) = runBlocking {
            // The view model is built from the app alone, so no screen needs to be open.
            val vm = ForecastPointSearchViewModel.ViewModelFactory(app).create(ForecastPointSearchViewModel::class.java)
            vm.updateQuery(query)
            var items: List<ForecastPointSearchViewModel.ItemViewData> = emptyList()
            // Polls the filtered results, flattening their groups, until any item arrives; the
            // first item found is then registered.
            program.idleUntil {
                items = runBlocking { vm.getFilteredItems().first() }.values.flatten()
                items.isNotEmpty()
            }
            vm.deleteOrRegisterForecastPoint(items.first())
            // selectedPoint turning non-null is taken as the registration having finished.
            program.idleUntil { vm.selectedPoint.value != null }
        }
    }
}
