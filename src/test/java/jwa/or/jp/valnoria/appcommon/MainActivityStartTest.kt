package jwa.or.jp.valnoria.appcommon

import androidx.test.core.app.ActivityScenario
import app.navigation.ScreenParameter
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.others.DataMigrationState
import jwa.or.jp.valnoria.others.model.db.room.migrate.DataSourceMigratorResult
import jwa.or.jp.valnoria.others.model.repository.flag.SawSlideTutorialFlagRepository
import jwa.or.jp.valnoria.others.model.repository.flag.TermOfUseFlagRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The start (job 1): MyAppForGoogle and MainActivity run the start-up gate of a fresh install:
 * terms of use, then the permission tutorial, then the forecast home.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun freshInstall_showsTermsThenTutorialThenForecastHome() {
        assertEquals(ScreenParameter.TermOfUseScreen(), launchAndReadStart())
        // The legacy data migration ran on the way and the forced-update check let the start pass.
        assertEquals(DataSourceMigratorResult.Success, DataMigrationState.resultState.value)

        runBlocking { TermOfUseFlagRepository.save(true) } // what the terms screen's agree saves
        assertEquals(ScreenParameter.TutorialScreen, launchAndReadStart())

        runBlocking { SawSlideTutorialFlagRepository.save(true) } // what the tutorial's end saves
        assertEquals(ScreenParameter.TopNavGraph, launchAndReadStart())
    }

    /** Launches MainActivity and waits until its view model has chosen the start screen. */
    private fun launchAndReadStart(): ScreenParameter? {
        program.startApp()
        return ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            var start: ScreenParameter? = null
            program.idleUntil {
                scenario.onActivity { start = it.mainViewModel.navigationState.value }
                start != null
            }
            start
        }
    }
}
