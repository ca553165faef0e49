/*
 * Listens for geofence broadcasts. On an exit transition, it copies the triggering location into a
 * PushPointLocation and enqueues unique WorkManager work that updates the rain-cloud push point.
 * Null inputs, error events and other transitions end without doing anything.
 */
package jwa.or.jp.valnoria.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import androidx.work.ExistingWorkPolicy;
import androidx.work.WorkManager;

import com.google.android.gms.location.GeofencingEvent;

import unnamed.PushPointInputData;
import unnamed.PushPointLocation;

public final class GeofenceBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Location triggeringLocation;
        // Either argument can be null, so the method returns early rather than failing.
        if (context == null || intent == null) {
            return;
        }

        GeofencingEvent geofencingEvent = GeofencingEvent.fromIntent(intent);
        // An event that is missing or reports an error is treated the same way, by setting it to
        // null, so the single check below rejects both.
        if (geofencingEvent == null || geofencingEvent.hasError()) {
            geofencingEvent = null;
        }

        // ジオフェンスから出たとき（遷移種別 2）のみ登録地点を更新する
        if (geofencingEvent != null && geofencingEvent.getGeofenceTransition() == 2 && (triggeringLocation = geofencingEvent.getTriggeringLocation()) != null) {
            // Copies latitude, longitude, altitude, horizontal accuracy and vertical accuracy. The
            // Location object itself is not passed to the worker.
            PushPointLocation location = new PushPointLocation(triggeringLocation.getLatitude(), triggeringLocation.getLongitude(), triggeringLocation.getAltitude(), triggeringLocation.getAccuracy(), triggeringLocation.getVerticalAccuracyMeters());
            Context application = context.getApplicationContext();
            // WorkManager is obtained through the application context, not the receiver's own
            // context.
            WorkManager wm = WorkManager.Companion.getInstance(application);

            // REPLACE means a newer exit cancels any pending or running work under the same name,
            // so only the latest location is processed.
            ExistingWorkPolicy existingWorkPolicy = ExistingWorkPolicy.REPLACE;
            String str = "UpdateRainCloudPushPointWorker";

            wm.enqueueUniqueWork(str,
                    existingWorkPolicy,
                    PushPointInputData.toWorkRequest(location));
        }
    }
}
