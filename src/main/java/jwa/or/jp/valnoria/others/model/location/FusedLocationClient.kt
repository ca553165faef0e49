/*
 * Fetches one current-location fix from the Play Services fused provider and returns it as a
 * Result, turning the callback-based Task into a suspending call. The permission check runs first
 * and returns a failure before any request is made. Otherwise the coroutine stays suspended until
 * the success or failure listener resumes it.
 */
package jwa.or.jp.valnoria.others.model.location

import android.content.Context
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationTokenSource
import dagger.hilt.android.qualifiers.ApplicationContext as b_2
import jwa.or.jp.valnoria.others.model.data.MyLocation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.util.LaunchAndPermissions
import android.annotation.SuppressLint
import javax.inject.Inject

/** GPSなどの位置情報をFusedLocationProviderClientを使って取得するクラス */
class FusedLocationClient @Inject constructor(
		@b_2 private val context: Context,
) {
    /**
     * Built once per instance from the injected application context and reused by every call.
     */
    private val fusedLocationProviderClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

  /** 現在地の座標を取得する */
  @SuppressLint("MissingPermission")
  suspend fun getCurrentLocation(): Result<MyLocation> {
    // 位置情報の権限が取得できているかチェックする
    if (!LaunchAndPermissions.hasFineOrCoarseLocation(context)) return Result.failure(Exception("No permission"))
    // The CancellationTokenSource is created inline and never cancelled, so the call waits until
    // the provider reports a result or an error.
    return suspendCoroutine { cont ->
      fusedLocationProviderClient
        .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, CancellationTokenSource().token)
        .addOnSuccessListener {
          // A successful Task can still deliver a null Location, which is turned into a failed
          // Result rather than thrown.
          if (it == null) {
            val error = Exception("FusedLocationProviderClient#getCurrentLocation returned null.")
            cont.resume(Result.failure(error))
            return@addOnSuccessListener
          }
          val res =
            MyLocation(
              lat = it.latitude,
              lon = it.longitude,
              alt = it.altitude,
              hacc = it.accuracy,
              vacc = it.verticalAccuracyMeters,
            )
          cont.resume(Result.success(res))
        }.addOnFailureListener {
          cont.resume(Result.failure<MyLocation>(it))
        }
    }
  }
}
