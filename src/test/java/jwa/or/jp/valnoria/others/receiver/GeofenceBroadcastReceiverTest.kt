/*
 * Calls `GeofenceBroadcastReceiver` directly with an intent built like the one Play services
 * sends, then looks up the update worker's unique work in WorkManager. WorkManager is initialised
 * once per process with an executor that never runs anything, so queued work stays visible. Each
 * intent carries a marshalled `Geofence`, the transition type and a triggering location.
 */
package jwa.or.jp.valnoria.others.receiver

import android.app.Application
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Parcel
import android.os.Parcelable
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.concurrent.TimeUnit

/**
 * A plain `Application` is used, so none of the app's own startup runs before the receiver.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GeofenceBroadcastReceiverTest {

    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Workers are held back, so what the receiver enqueued stays visible. WorkManager is a
        // process-wide singleton, so it is set up once.
        if (!WorkManager.isInitialized()) {
            // The executor lambda ignores every task it is given. The `isInitialized` guard is
            // there because a second `initialize` call in the same process would throw.
            WorkManager.initialize(context, Configuration.Builder().setExecutor { }.build())
        }
    }

    /** The intent that Play services sends for a geofence transition. */
    private fun geofenceIntent(transition: Int): Intent {
        // The request id, region and expiry only need to give a valid fence. Only the transition
        // type differs between calls.
        val geofence = Geofence.Builder()
            .setRequestId("current_location")
            .setCircularRegion(35.68, 139.76, 500f)
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(transition)
            .build()
        // The geofence is written to a parcel and marshalled to bytes, the form the geofence list
        // extra carries. The parcel is recycled once the bytes are taken.
        val parcel = Parcel.obtain()
        (geofence as Parcelable).writeToParcel(parcel, 0)
        val bytes = parcel.marshall()
        parcel.recycle()
        // The triggering location is placed away from the fence centre, but for an entry it is not
        // expected to be used.
        val location = Location("fused").apply { latitude = 35.7; longitude = 139.8 }
        return Intent()
            .putExtra("com.google.android.location.intent.extra.transition", transition)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(bytes))
            .putExtra("com.google.android.location.intent.extra.triggering_location", location)
    }

    /**
     * Looks up work by the worker's unique work name, waiting up to ten seconds for the future. An
     * empty list means nothing was enqueued under that name.
     */
    private fun queued() = WorkManager.getInstance(context)
        .getWorkInfosForUniqueWork(UpdateRainCloudPushPointWorker.tag).get(10, TimeUnit.SECONDS)

    /** An exit queues the update (CurrentLocationRainPushTest); an entry queues nothing. */
    @Test
    fun enteringTheFenceQueuesNothing() {
        // `onReceive` is called directly rather than through a broadcast, so any enqueue happens
        // before the next line runs.
        GeofenceBroadcastReceiver().onReceive(context, geofenceIntent(Geofence.GEOFENCE_TRANSITION_ENTER))
        assertTrue(queued().isEmpty())
    }
}
