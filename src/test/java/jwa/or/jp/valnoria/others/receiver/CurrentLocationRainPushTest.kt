package jwa.or.jp.valnoria.others.receiver

import android.Manifest
import android.content.Intent
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import jwa.or.jp.valnoria.MyAppForGoogle
import jwa.or.jp.valnoria.appcommon.StartedProgram
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsViewModel
import jwa.or.jp.valnoria.others.model.api.fcm.FcmTokenApi
import jwa.or.jp.valnoria.others.worker.GetCurrentLocationWorker
import jwa.or.jp.valnoria.others.worker.RainCloudPushRetryWorker
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * Job 17: the user turns the current-location rain push on in the notification settings; the started app
 * subscribes the municipality it stands in, puts a geofence around it and schedules its workers. When the
 * device leaves the fence, Play services fires the app's PendingIntent, the receiver queues the update
 * worker, and the worker moves the fence and the subscription to the new place.
 */
@RunWith(StartedProgram.Runner::class)
@Config(
    application = MyAppForGoogle::class,
    shadows = [ShadowPlayServicesLocation::class],
    instrumentedPackages = ["com.google.android.gms.location"],
)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CurrentLocationRainPushTest {
    @get:Rule
    internal val program = StartedProgram()

    private val token = "token-current-location"

    private fun place(lat: Double, lon: Double) = Location("fused").apply { latitude = lat; longitude = lon }

    /** The push topics the stand-in holds for this device's token. */
    private fun topics() = URL("http://127.0.0.1:8089/api/inapp/push/status.html?token=$token").readText()

    @Test
    fun turningItOnSubscribesTheCurrentPlaceAndLeavingTheFenceMovesItToTheNewPlace() {
        val app = program.startApp()
        runsWorkAsADevice(app)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The token Firebase handed out earlier, as FcmTokenApi keeps it.
        @Suppress("UNCHECKED_CAST")
        (FcmTokenApi::class.java.getDeclaredField("_tokenStateFlow").apply { isAccessible = true }
            .get(null) as MutableStateFlow<String>).value = token
        ShadowPlayServicesLocation.device = place(35.694, 139.7536)

        // The user picks the current location and grants the location permission.
        NotificationSettingsViewModel(app, SavedStateHandle()).onPermissionResult(granted = true, showRationale = false)
        val works = WorkManager.getInstance(app)
        fun scheduled(name: String) = works.getWorkInfosForUniqueWork(name).get(10, TimeUnit.SECONDS).map { it.state }
        program.idleUntil { scheduled(GetCurrentLocationWorker.TAG).isNotEmpty() }
        assertTrue(topics(), topics().contains("android.valnoria.radar.jiscode_13101"))
        assertEquals(35.694, ShadowPlayServicesLocation.fence.geofences.single().latitude, 1e-6)
        // Each hour it looks where the device is, and retries what failed.
        assertEquals(listOf(WorkInfo.State.ENQUEUED), scheduled(GetCurrentLocationWorker.TAG))
        assertTrue(scheduled(RainCloudPushRetryWorker.TAG).single() in setOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING))

        // The device moves to Yokohama and leaves the fence: Play services fires the app's PendingIntent.
        val yokohama = place(35.4444, 139.6425)
        ShadowPlayServicesLocation.device = yokohama
        ShadowPlayServicesLocation.fenceIntent.send(app, 0, exit(ShadowPlayServicesLocation.fence.geofences.single(), yokohama))

        // The receiver queues the update with the exit's location; the worker moves the fence and the push
        // subscription to the municipality of the new place.
        program.idleUntil { scheduled(UpdateRainCloudPushPointWorker.tag) == listOf(WorkInfo.State.SUCCEEDED) }
        assertEquals(listOf(WorkInfo.State.SUCCEEDED), scheduled(UpdateRainCloudPushPointWorker.tag))
        assertTrue(topics(), topics().contains("android.valnoria.radar.jiscode_14104"))
        assertFalse(topics(), topics().contains("jiscode_13101"))
        assertEquals(35.4444, ShadowPlayServicesLocation.fence.geofences.single().latitude, 1e-6)
    }

    /**
     * What WorkManager needs of the device to run work that waits for the network, and Robolectric lacks: the app's
     * process is its default one (a device names it after the package; GreedyScheduler ignores work in other
     * processes) and the network is validated (the system tells the callbacks registered for it).
     */
    private fun runsWorkAsADevice(app: MyAppForGoogle) {
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** The extras Play services puts on the fence's PendingIntent for an exit. */
    private fun exit(geofence: Geofence, location: Location): Intent {
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        return Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_EXIT)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
    }
}
