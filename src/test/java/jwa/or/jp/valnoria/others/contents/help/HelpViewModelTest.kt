/*
 * Creates the help view model through its factory and checks its uiState directly, with no screen
 * involved. The menu must list one row per HelpMenuItem value, and each selected row must leave
 * the expected screen event in state.
 */
package jwa.or.jp.valnoria.others.contents.help

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import auth.platform.PlatformHolder
import com.google.firebase.FirebaseApp
import jwa.or.jp.valnoria.appshared.platform.Platform
import jwa.or.jp.valnoria.others.contents.help.HelpScreenUiState.ScreenEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 24: the help menu and where its rows lead; the partner edition lists fewer rows. */
@RunWith(RobolectricTestRunner::class)
class HelpViewModelTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    private fun viewModel() = HelpViewModel.HelpViewModelFactory(app).create(HelpViewModel::class.java)

    @Test
    fun rowsOpenTheirPagesAndTheLicences() {
        // Platform and Firebase are set before viewModel() builds the view model.
        PlatformHolder.setPlatform(Platform.GOOGLE)
        FirebaseApp.initializeApp(app)
        val vm = viewModel()
        // On the GOOGLE platform every HelpMenuItem value is listed.
        assertEquals(HelpMenuItem.values().size, vm.uiState.value.helpMenuItems.size)

        vm.onMenuSelected(HelpMenuItem.INQUIRY)
        assertEquals(ScreenEvent.OpenCustomTab("http://127.0.0.1:8089/inquiry2.35.0"), vm.uiState.value.screenEvent)

        // Clears the first event so that the next assertion can only see the event from the second
        // selection.
        vm.clearScreenEvent()
        vm.onMenuSelected(HelpMenuItem.OSS_LICENSE)
        assertEquals(ScreenEvent.OpenOssLicenseScreen, vm.uiState.value.screenEvent)
    }
}
