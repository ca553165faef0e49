/*
 * Starts the whole app through StartedProgram and finds the push service by asking the package
 * manager which service handles MESSAGING_EVENT. It then feeds that service raw RECEIVE intents
 * through handleIntent. The first test follows a forecast push from notification to MainActivity
 * launch and checks how the launched intent is read. The second posts three pushes with different
 * collapse keys and checks that each notification's tap intent keeps its own jiscode.
 */
package jwa.or.jp.valnoria.others.model.firebase

import android.app.NotificationManager
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import app.util.LaunchAndPermissions
import com.google.firebase.messaging.FirebaseMessagingService
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.MainActivity
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.model.app.SourceOfLaunch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Job 16: the started app's push service (the one the manifest registers for FCM) receives a forecast
 * push, posts it, and its tap opens the program on the forecast home as a forecast push's launch.
 */
@RunWith(StartedProgram.Runner::class)
@Config(application = MyAppForGoogle::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ReceivePushTest {
    @get:Rule
    internal val program = StartedProgram()

    @Test
    fun forecastPushIsPostedAndItsTapOpensTheForecast() {
        val app = program.startApp()
        // single() fails the test unless exactly one service in the package handles the action.
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        // Class.forName gives an untyped class, and buildService needs it as a
        // FirebaseMessagingService class, hence the unchecked cast.
        @Suppress("UNCHECKED_CAST")
        val messaging = Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>).create().get()
        // The message as Play services hands it to the service.
        messaging.handleIntent(
            Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "/topics/android.valnoria.forecast.morning.jiscode_13101")
                .putExtra("collapse_key", "forecast")
                .putExtra("google.message_id", "0:1")
                .putExtra("title", "千代田区の天気").putExtra("telop", "晴").putExtra("max_temp", "12℃")
                .putExtra("min_temp", "4℃").putExtra("precip", "10%").putExtra("jiscode", "13101")
                .putExtra("name", "千代田区").putExtra("type", "morning").putExtra("sent_datetime", "2026-12-17 06:00"),
        )

        // single(): the one push must post exactly one notification.
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("FORECAST", posted.channelId)
        val tap = shadowOf(posted.contentIntent).savedIntent

        // The activity is launched with the very intent the tap would start.
        val scenario: ActivityScenario<MainActivity> = program.launch(tap)
        // The tap lands on the forecast home, and the program reads it as a forecast push's launch.
        program.compose.onNodeWithText("ホーム").assertIsDisplayed()
        scenario.onActivity {
            // The launch intent is read as a forecast-push launch, and the push's jiscode 13101
            // reaches key_deep_link_extras as an Int.
            assertEquals(SourceOfLaunch.NOTIFICATION_WEATHER_FORECAST, LaunchAndPermissions.resolveSourceOfLaunch(it.intent))
            assertEquals(13101, it.intent.getBundleExtra("key_deep_link_extras")!!.getInt("jiscode"))
        }
    }

    @Test
    fun eachPushTapKeepsItsOwnPointAfterLaterPushes() {
        val app = program.startApp()
        val service = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0)
            .single().serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val messaging = Robolectric.buildService(Class.forName(service) as Class<FirebaseMessagingService>).create().get()
        // The notice_all push carries an empty jiscode, and its entry is never checked; only the
        // two pushes with a point are.
        for ((key, jis) in listOf("forecast" to "13101", "temp_diff" to "14104", "notice_all" to "")) {
            messaging.handleIntent(
                Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("collapse_key", key)
                    .putExtra("google.message_id", "0:$key").putExtra("title", key).putExtra("jiscode", jis),
            )
        }

        // Maps each channel to its tap intent's jiscode, or null when that intent has no extras
        // bundle. Two pushes on one channel would share an entry, but here each push uses its own
        // channel.
        val taps = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.associate {
            it.channelId to shadowOf(it.contentIntent).savedIntent.getBundleExtra("key_deep_link_extras")?.getInt("jiscode")
        }
        // Fails if a later push's intent had replaced the extras of an earlier notification's
        // intent.
        assertEquals(13101, taps["FORECAST"])
        assertEquals(14104, taps["TEMP_DIFF"])
    }
}
