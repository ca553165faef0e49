package jwa.or.jp.valnoria.others.contents.settings.notification

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTokenApi
import jwa.or.jp.valnoria.others.model.firebase.data.FcmForecastSettingsData
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsDataRepositoryImpl
import jwa.or.jp.valnoria.others.model.repository.data.fcm.FcmTopicsRawDataRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** Job 15 through the program's start: the forecast push switched on in the menu's notification settings. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationStartTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun job15_theForecastPushForAChosenCityIsRegisteredWithThePushServer() {
        val app = program.startApp()
        // What a device has: the notification permission granted, and the FCM token Play services handed out.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        @Suppress("UNCHECKED_CAST")
        (FcmTokenApi::class.java.getDeclaredField("_tokenStateFlow").apply { isAccessible = true }
            .get(null) as MutableStateFlow<String>).value = "token-forecast-push"
        val scenario = program.launch()
        program.tap("メニュー")
        program.tap("通知設定")
        program.idleUntil { program.compose.onAllNodes(switch).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onAllNodes(switch).onFirst().performClick() // the forecast push
        program.tap("東京都")
        program.tap("千代田区")

        val topics = FcmTopicsDataRepositoryImpl(FcmTopicsRawDataRepositoryImpl(app))
        // The view model's coroutines run on the Compose test's dispatcher: each wait lets them go on.
        program.idleUntil {
            program.compose.waitForIdle()
            runBlocking { topics.getFcmTopicsData() }.fcmForecastSettingsData is FcmForecastSettingsData.CompleteData
        }
        val stored = runBlocking { topics.getFcmTopicsData() }.fcmForecastSettingsData
        scenario.close() // its loading animation would keep a later test's Compose from getting idle
        assertEquals(FcmForecastSettingsData.CompleteData(13101), stored)
    }

    private val switch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)
}
