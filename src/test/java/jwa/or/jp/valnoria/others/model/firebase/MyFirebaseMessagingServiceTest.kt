/*
 * Builds the messaging service with Robolectric and gives it RemoteMessages made from a collapse
 * key and data pairs. It then reads what the shadow NotificationManager recorded. The collapse key
 * selects the kind of push. The tests check a notice push's channel and tap intent, the version
 * threshold for an update push, and that an earthquake push posts nothing.
 */
package jwa.or.jp.valnoria.others.model.firebase

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MyFirebaseMessagingServiceTest {

    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = context.getSystemService(NotificationManager::class.java)

    private fun receive(collapseKey: String, vararg data: Pair<String, String>) {
        // Each message gets a new service, but the notifications it posts still add up in the one
        // manager within a test.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        val message = RemoteMessage.Builder("test@fcm.googleapis.com").setCollapseKey(collapseKey)
        data.forEach { (k, v) -> message.addData(k, v) }
        service.onMessageReceived(message.build())
    }

    @Test
    fun noticePushIsPostedOnItsChannelAndOpensTheForecast() {
        receive("notice_all", "title" to "お知らせ", "comment" to "本文")

        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        val notification = posted[0]
        assertEquals("NOTICE_ALL", notification.channelId)
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("NOTICE_ALL").importance)
        // The PendingIntent's saved intent is the one the system would start when the notification
        // is tapped.
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(Intent.ACTION_VIEW, tap.action)
        assertEquals("tenkijp://app/forecast", tap.dataString)
    }

    @Test
    fun newVersionPushIsPostedOnlyAboveVersion288() {
        // Version 288 is not above the threshold, so nothing is posted. The 289 message then adds
        // exactly one notification, on the update channel.
        receive("update", "new_version_code" to "288")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())

        receive("update", "new_version_code" to "289")
        val posted = shadowOf(manager).allNotifications
        assertEquals(1, posted.size)
        assertEquals("NOTICE_ALL_UPDATE", posted[0].channelId)
    }

    @Test
    fun earthquakePushPostsNothing() {
        receive("earthquake", "title" to "地震")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }
}
