package jwa.or.jp.valnoria.others.contents.settings.indexes

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.model.data.IndexesType
import jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes.UsefulInformationRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 14 through the program's start: the indexes that all points share, changed from the menu. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class IndexesStartTest {
    @get:Rule
    internal val program = StartedProgram()

    /** Answers the selection screen's dialog for [index] with はい, as the user does. */
    private fun pickAndConfirm(index: String) {
        program.tap(index)
        program.tap("はい")
        program.idleUntil { !program.shown("はい") }
    }

    @Test
    fun job14_anIndexSwappedInTheMenuIsListedForAllPoints() {
        val scenario = program.launch()
        program.tap("メニュー")
        program.tap("指数設定")
        program.tap("一括で設定")
        program.idleUntil { program.shown("紫外線") } // the three indexes a fresh install lists
        program.compose.onNode(hasClickAction() and hasAnySibling(hasText("登録しているお役立ち情報"))).performClick()
        pickAndConfirm("紫外線") // registered already: the dialog asks to remove it
        pickAndConfirm("熱中症(4月~9月)")
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }

        program.idleUntil { program.shown("熱中症") }
        assertTrue(program.shown("熱中症"))
        assertTrue(!program.shown("紫外線"))
        val stored = runBlocking { UsefulInformationRepository(program.startApp()).find4CurrentLocationAsFlow().first() }
        assertEquals(3, stored.size)
        assertTrue(stored.any { it.usefulInformationID == IndexesType.heatstroke.name })
        scenario.close()
    }
}
