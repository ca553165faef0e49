/*
 * Registers and removes a single circular exit geofence through Play Services, with transition
 * events sent as broadcasts to GeofenceBroadcastReceiver. Both operations suspend until the Task
 * listeners resume them with a Result. Because the request ID is one constant, a new registration
 * replaces the earlier fence, and removal always targets that same fence.
 */
package jwa.or.jp.valnoria.others.model.location

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext as b_2
import jwa.or.jp.valnoria.others.receiver.GeofenceBroadcastReceiver
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.util.LaunchAndPermissions
import android.annotation.SuppressLint
import javax.inject.Inject

/** ジオフェンスの監視をGeofencingClientを使って管理するクラス */
class GeofenceClient @Inject constructor(
		@b_2 private val context: Context,
) {
    /**
     * Lazy, so the GeofencingClient is built only on the first register or remove call.
     */
    private val geofencingClient: GeofencingClient by lazy {
        LocationServices.getGeofencingClient(context)
    }

    /** ジオフェンスのイベントをGeofenceBroadcastReceiverで受け取るPendingIntentを作る */
    private fun createPendingIntent(): PendingIntent {
        val intent = Intent(context, GeofenceBroadcastReceiver::class.java)
        // FLAG_MUTABLE lets Play Services add the geofence event extras to the Intent.
        // FLAG_UPDATE_CURRENT with request code 0 reuses one PendingIntent, so every registration
        // points at the same broadcast target.
        val flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        return PendingIntent.getBroadcast(context, 0, intent, flag)
    }

    /**
     * ジオフェンスを登録する
     *
     * @param latitude ジオフェンス範囲の中央緯度、設定したい現在地の緯度を入れる
     * @param longitude ジオフェンス範囲の中央経度、設定したい現在地の経度を入れる
     */
    @SuppressLint("MissingPermission")
    suspend fun registerGeofence(
        latitude: Double,
        longitude: Double,
    ): Result<Unit> {
        // 権限が取得できているかチェックする
        if (!LaunchAndPermissions.hasAllPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Result.failure(Exception("ACCESS_FINE_LOCATION permission is not granted"))
        }
        // Example: a center of 35.0, 139.0 gives a 500 m circle around that point. Only leaving
        // the circle triggers an event, and the fence stays until it is removed.
        val geofence =
            Geofence
                .Builder()
                .setRequestId(GEOFENCE_REQUEST_ID)
                .setCircularRegion(latitude, longitude, GEOFENCE_RADIUS_IN_METERS)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_EXIT)
                .build()
        // INITIAL_TRIGGER_EXIT fires an exit event right away if the device is already outside the
        // circle when the fence is added.
        val request =
            GeofencingRequest
                .Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT)
                .addGeofence(geofence)
                .build()
        return suspendCoroutine { cont ->
            geofencingClient
                .addGeofences(request, createPendingIntent())
                .addOnSuccessListener { cont.resume(Result.success(Unit)) }
                .addOnFailureListener { cont.resume(Result.failure(it)) }
        }
    }

    /**
     * 登録したジオフェンスを削除する
     */
    suspend fun removeGeofence(): Result<Unit> = suspendCoroutine { cont ->
        geofencingClient
            .removeGeofences(listOf(GEOFENCE_REQUEST_ID))
            .addOnSuccessListener { cont.resume(Result.success(Unit)) }
            .addOnFailureListener { cont.resume(Result.failure(it)) }
    }

    /**
     * The radius is in meters, and register and remove must use the same request ID.
     */
    companion object {
        private const val GEOFENCE_REQUEST_ID: String = "GEOFENCE_REQUEST_ID"
        private const val GEOFENCE_RADIUS_IN_METERS: Float = 500F
    }
}
