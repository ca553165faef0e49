/*
 * Turns a geofence exit into a rain-cloud push-point update. The geofencing event is read from the
 * broadcast intent, and errors and other transitions are dropped. The triggering location is
 * copied into a MyLocation and handed to WorkManager under UpdateRainCloudPushPointWorker.tag with
 * REPLACE, the same unique name both workers in this package use.
 */
package jwa.or.jp.valnoria.others.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import jwa.or.jp.valnoria.others.model.data.MyLocation
import jwa.or.jp.valnoria.others.worker.UpdateRainCloudPushPointWorker

/**
 * Geofenceの変化を追跡するrecviever class
 */
class GeofenceBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) {
            return
        }
        GeofencingEvent.fromIntent(intent)?.let { geofencingEvent ->
            // GeofencingEventにエラーがあれば無視する
            (geofencingEvent.takeIf { !it.hasError() })?.let {
                // ジオフェンスから出た「GEOFENCE_TRANSITION_EXIT」場合を追跡
                if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_EXIT) {
                    // With no triggering location nothing is enqueued.
                    geofencingEvent.triggeringLocation?.let { location ->
                        // WorkManagerのworkerをキューに投入
                        MyLocation(
                            lat = location.latitude,
                            lon = location.longitude,
                            alt = location.altitude,
                            hacc = location.accuracy,
                            vacc = location.verticalAccuracyMeters
                        ).also {
                            enqueueWork(context.applicationContext, it)
                        }
                    }
                }
            }

        }
    }

    /**
     * 対応worker をworkManagerキューに投入する
     */
    private fun enqueueWork(context: Context, location: MyLocation) {
        // REPLACE cancels an update still queued or running under this name, so after several
        // quick exits only the newest location stays pending.
        WorkManager.getInstance(context).enqueueUniqueWork(
            UpdateRainCloudPushPointWorker.tag,
            ExistingWorkPolicy.REPLACE,
            UpdateRainCloudPushPointWorker.createWorkRequest(location),
        )
    }
}
