package jwa.or.jp.valnoria.others.contents.settings.notification

import android.Manifest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.printToString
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
import java.io.File

/** Job 15 through the program's start: the forecast push switched on in the menu's notification settings. */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NotificationStartTest {
    @get:Rule
    internal val program = StartedProgram()

    private fun shown(text: String) = program.compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    private fun tap(text: String) {
        program.idleUntil { shown(text) }
        if (!shown(text)) File("/tmp/screens2-nstuck.txt").writeText(program.compose.onRoot().printToString(maxDepth = 100))
        val node = program.compose.onNodeWithText(text)
        runCatching { node.performScrollTo() }
        node.performClick()
    }

    @Test
    fun job15_theForecastPushForAChosenCityIsRegisteredWithThePushServer() {
        val app = program.startApp()
        // What a device has: the notification permission granted, and the FCM token Play services handed out.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        @Suppress("UNCHECKED_CAST")
        (FcmTokenApi::class.java.getDeclaredField("_tokenStateFlow").apply { isAccessible = true }
            .get(null) as MutableStateFlow<String>).value = "token-forecast-push"
        program.launch()
        tap("メニュー")
        tap("通知設定")
        program.idleUntil { program.compose.onAllNodes(switch).fetchSemanticsNodes().isNotEmpty() }
        program.compose.onAllNodes(switch).onFirst().performClick() // the forecast push
        tap("東京都")
        tap("千代田区")

        val topics = FcmTopicsDataRepositoryImpl(FcmTopicsRawDataRepositoryImpl(app))
        program.idleUntil { runBlocking { topics.getFcmTopicsData() }.fcmForecastSettingsData is FcmForecastSettingsData.CompleteData }
        assertEquals(FcmForecastSettingsData.CompleteData(13101), runBlocking { topics.getFcmTopicsData() }.fcmForecastSettingsData)
        program.idleUntil { shown("東京都 千代田区") }
        File("/tmp/screens2-nend.txt").writeText(program.compose.onRoot().printToString(maxDepth = 100))
    }

    private val switch = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Switch)
}
