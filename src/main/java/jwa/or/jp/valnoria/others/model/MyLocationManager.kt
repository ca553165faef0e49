/*
 * Checks whether the device's location settings allow location access, asks the user to fix them,
 * and fetches a one-shot current location through Google Play services. All three paths build a
 * settings request from the shared locationRequest and call the settings client's
 * checkLocationSettings. Of these, only updateCurrentLocation goes on to the fused location
 * provider. Results are published through shared singleton state: myLocationStateFlow keeps the
 * last fix, isUpdatingStateFlow marks a fetch in flight, and two processors carry settings and
 * fetch errors, with NoErrorDefaultThrowable used as the success marker. isEnableLocation
 * collapses the detailed settings check into a nullable Boolean.
 */
package jwa.or.jp.valnoria.others.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.annotation.Keep
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import app.dialog.AlertDialogFactory
import io.reactivex.rxjava3.processors.PublishProcessor
import jwa.or.jp.valnoria.others.model.data.MyLocation
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import timber.log.Timber

@Keep
object MyLocationManager {
    /**
     * Outcomes of isEnableLocationDetailResult, each tied to one branch there. ENABLE and
     * NO_LOCATION_FUNCTION come from the four settings flags, NO_OS_BASED_PERMISSION from an
     * ExecutionException, TIMEOUT from the two-second wait, INTERRUPTED from an interrupted wait,
     * and ETC from any other exception.
     */
    enum class EnableLocationResult {
        ENABLE,
        NO_OS_BASED_PERMISSION,
        NO_LOCATION_FUNCTION,
        TIMEOUT,
        INTERRUPTED,
        ETC,
    }

    /**
     * Never thrown in this object; it is pushed into the error processors as the value meaning
     * that the last settings check or fetch succeeded.
     */
    class NoErrorDefaultThrowable : Throwable("これは例外ではありません")

    //### 最新の位置情報
    //(起動後に最新の位置情報が存在しない場合はnullが返る事に注意)
    val myLocationStateFlow: MutableStateFlow<MyLocation?> = MutableStateFlow(null)

    /**
     * 現在のアップデート状況を示すState.
     * true -> 現在位置情報を取得中
     * false -> 現在位置情報を取得していない
     * デフォルト値 false
     * @see updateCurrentLocation
     */
    private val _isUpdatingStateFlow = MutableStateFlow(false)
    /**
     * Read-only view for observers; only this object writes the backing flow. It is set true just
     * before getCurrentLocation and back to false in that task's success, failure and cancel
     * listeners.
     */
    val isUpdatingStateFlow = _isUpdatingStateFlow.asStateFlow()

    //### 位置情報機能全体に対する有効/無効ストリーム
    val settingsErrorProcessor = PublishProcessor.create<Throwable>().apply {
        /**
         * The processor starts with the no-error marker; updateCurrentLocation then pushes the
         * marker again on each settings success, or the settings failure itself.
         */
        val it = NoErrorDefaultThrowable()
        onNext(it)    //Init
    }

    //### 該当アプリの位置情報取得に対する有効/無効ストリーム
    val updateRequestErrorProcessor = PublishProcessor.create<Throwable>().apply {
        // Same marker convention for the fetch step. updateCurrentLocation pushes the marker after
        // a usable fix, or the failure from getCurrentLocation, including a synthetic Throwable
        // when the fix is null.
        val it = NoErrorDefaultThrowable()
        onNext(it) //Init
    }

    /**
     * デバイスによる位置情報取得リクエスト
     * @see com.google.android.gms.location.LocationRequest.Builder
     * @see com.google.android.gms.location.Priority
     * @see LocationRequest.Builder.setPriority
     */
    private val locationRequest =
        LocationRequest.Builder(Priority.PRIORITY_BALANCED_POWER_ACCURACY, 3600_000L).run {
            // The interval of 3600_000 ms is one hour. The request is built once and, in this
            // object, is only added to LocationSettingsRequest, so it defines what the settings
            // check validates rather than how the one-shot fetch runs.
            val it = this.build()
            Timber.d(
                "locationRequest() intervalMillis = ${it.intervalMillis} minUpdateIntervalMillis = ${it.minUpdateIntervalMillis} " +
                        "durationMillis = ${it.durationMillis} maxUpdateDelayMillis = ${it.maxUpdateDelayMillis}"
            )
            return@run it
        }

    /**
     * 端末の位置情報機能が有効化を確認し、有効化されてかつ権限が付与されているかを確認する
     *
     * なるべくUIに影響の出ない
     * @param context Context
     * @return Boolean? 規定秒数内に取得できなくnullが返るタイムアウトに対応
     */
    suspend fun isEnableLocation(
        context: Context,
        calledFrom: String = "unknown"
    ): Boolean? {
        Timber.d("isEnableLocation() calledFrom = $calledFrom")

        // The caller's label is logged above; a fixed label is passed on so the inner log shows
        // the call came through this wrapper.
        val result = MyLocationManager.isEnableLocationDetailResult(
            context,
            calledFrom = "MyLocationManager.isEnableLocation()"
        )
        // null means the check did not finish (timeout or interruption), while false covers
        // missing permission, disabled location and any other error.
        val returnValue: Boolean? = when (result) {
            EnableLocationResult.ENABLE -> true
            EnableLocationResult.NO_OS_BASED_PERMISSION -> false
            EnableLocationResult.NO_LOCATION_FUNCTION -> false
            EnableLocationResult.TIMEOUT -> null
            EnableLocationResult.INTERRUPTED -> null
            EnableLocationResult.ETC -> false
        }

        return returnValue
    }

    /**
     * 位置情報機能が有効化されて、かつ権限が付与されているかを確認を詳細な戻り値で返す(通常は [isEnableLocation] を使用すれば良い)
     * なるべくUIに影響の出ない
     * @param context Context
     * @return EnableLocationResult
     */
    @Keep
    suspend fun isEnableLocationDetailResult(
        context: Context,
        calledFrom: String = "unknown"
    ): EnableLocationResult {
        Timber.d("isEnableLocationDetailResult() calledFrom = $calledFrom")

        // Tasks.await blocks and throws IllegalStateException if called on the main thread, so the
        // whole check runs on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            return@withContext try {
                val client = LocationServices.getSettingsClient(context)
                val builder = LocationSettingsRequest.Builder().also {
                    it.addLocationRequest(locationRequest)
                }

                // The wait below is capped at 2000 ms. A slower answer throws TimeoutException and
                // becomes TIMEOUT rather than blocking the caller longer.
                val checkLocationSettings = client.checkLocationSettings(builder.build())
                /**
                 * 即時性を優先させ、結果を最大２秒だけ待つ(超えた場合はTimeoutException)
                 */
                val checkLocationSettingsResult =
                    Tasks.await(checkLocationSettings, 2000, TimeUnit.MILLISECONDS)

                val result: Boolean = run {

                    val isLocationPresent =
                        checkLocationSettingsResult.locationSettingsStates?.isLocationPresent
                    val isLocationUsable =
                        checkLocationSettingsResult.locationSettingsStates?.isLocationUsable
                    val isNetworkLocationPresent =
                        checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationPresent
                    val isNetworkLocationUsable =
                        checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationUsable

                    Timber.d(
                        "isEnableLocationDetailResult() \n" +
                                "(checkLocationSettingsResult != null) == ${(checkLocationSettingsResult != null)}\n" +
                                " checkLocationSettingsResult.locationSettingsStates.isLocationPresent        == ${(isLocationPresent)}\n" +
                                " checkLocationSettingsResult.locationSettingsStates.isLocationUsable         == $isLocationUsable\n" +
                                " checkLocationSettingsResult.locationSettingsStates.isNetworkLocationPresent == $isNetworkLocationPresent\n" +
                                " checkLocationSettingsResult.locationSettingsStates.isNetworkLocationUsable  == $isNetworkLocationUsable\n"
                    )

                    // ENABLE requires all four flags to be true. For example, location present and
                    // usable but network location not usable gives false and thus
                    // NO_LOCATION_FUNCTION. A missing states object also gives false.
                    if (checkLocationSettingsResult.locationSettingsStates != null) {
                        if (
                            checkLocationSettingsResult.locationSettingsStates?.isLocationPresent!!
                            && checkLocationSettingsResult.locationSettingsStates?.isLocationUsable!!
                            && checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationPresent!!
                            && checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationUsable!!
                        ) {
                            true
                        } else {
                            false
                        }
                    } else {
                        false
                    }
                }
                Timber.d("isEnableLocationDetailResult() result = $result")

                return@withContext if (result) {
                    EnableLocationResult.ENABLE
                } else {
                    EnableLocationResult.NO_LOCATION_FUNCTION
                }
            } catch (e: ExecutionException) {
                // Tasks.await wraps any failure of the settings task in ExecutionException, so
                // every failed check, including unsatisfied settings, is reported here as
                // NO_OS_BASED_PERMISSION.
                Timber.d(e, "isEnableLocationDetailResult() OSベースで位置情報の許可がない")
                EnableLocationResult.NO_OS_BASED_PERMISSION
            } catch (e: TimeoutException) {
                Timber.e(e, "isEnableLocationDetailResult() TimeoutException")
                EnableLocationResult.TIMEOUT
            } catch (e: InterruptedException) {
                Timber.d(e, "isEnableLocationDetailResult() InterruptedException")
                EnableLocationResult.INTERRUPTED
            } catch (e: Exception) {
                // This catch must stay after the three specific ones, because Exception would
                // otherwise absorb timeouts and interruptions into ETC.
                Timber.e(e, "isEnableLocationDetailResult() Exception")
                EnableLocationResult.ETC
            }
        }
    }

    /**
     * Passed to startResolutionForResult so the activity can recognise the settings dialog's
     * result among its other activity results.
     */
    const val REQUEST_CODE_DEVICE_LOCATION_PERMISSION_SETTINGS = 1

    /**
     * 端末の位置情報設定を確認し、満たされていない場合はユーザに設定の変更を求める
     *
     * @param activity Activity
     */
    fun requestDeviceLocationPermission(activity: Activity) {
        //### ユーザに端末の位置情報権限リクエスト

        val client = LocationServices.getSettingsClient(activity)
        val builder = LocationSettingsRequest.Builder().also {
            it.addLocationRequest(locationRequest)
        }
        // The check runs asynchronously and this method returns at once. The user-facing reaction
        // happens only in the listeners, which Play services Tasks call on the main thread when no
        // executor is given.
        val task = client.checkLocationSettings(builder.build())
        task.apply {
            addOnSuccessListener {
                Timber.d("requestDeviceLocationPermission() OnSuccess")
            }
            addOnFailureListener {
                Timber.d("requestDeviceLocationPermission() OnFailure")
                Timber.e(it, "onNext() ")
                // Only these two status codes lead to any action; any other code is only logged.
                when ((it as ApiException).statusCode) {
                    /**
                     * Settings change unavailable. Location settings are not satisfied. However, no dialog can be shown to fix the settings.
                     * @see getStatusCode
                     */
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Timber.d(it, "Androidの設定から位置情報の設定を変更する必要があります")
                        // The dialog only tells the user to change settings in Android; its button
                        // handler is empty and nothing is re-checked afterwards.
                        AlertDialogFactory()
                            .createDialog(activity, AlertDialogFactory.DialogType.DEFAULT)
                            .setMessage("Androidの設定から位置情報の設定を変更する必要があります")
                            .setPositiveButton("はい") { dialogInterface, i -> }
                            .show()
                    }
                    /**
                     * Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                     * @see getStatusCode
                     * @see startResolutionForResult
                     */
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> {
                        Timber.i("ロケーション設定が満たされていません。 ロケーション設定をアップグレードしようとしています")
                        try {
                            // Show the dialog by calling startResolutionForResult().
                            val rae: ResolvableApiException =
                                it as ResolvableApiException

                            // This opens the system dialog that can turn location on. The user's
                            // choice arrives in the activity's result callback under
                            // REQUEST_CODE_DEVICE_LOCATION_PERMISSION_SETTINGS, not here.
                            rae.startResolutionForResult(
                                activity,
                                REQUEST_CODE_DEVICE_LOCATION_PERMISSION_SETTINGS
                            )

                        } catch (sie: IntentSender.SendIntentException) {
                            Timber.e(sie, "PendingIntent unable to execute request.")
                        } catch (cce: ClassCastException) {
                            Timber.e(cce, "Exception is not a ResolvableApiException.")
                        }
                    }
                }
            }
        }
    }

    /**
     * 現在位置情報をアップデートする(ワンショット)
     * 取得中に呼び出した場合はリクエストせず、最新のMyLocation(myLocationStateFlowの値)が返る
     * @param context Context
     * @param applicationContext Context
     * @param cancellationToken CancellationToken
     * @see isUpdatingStateFlow
     * @return [MyLocation]
     */
    suspend fun updateCurrentLocation(
        context: Context,
        applicationContext: Context,
        cancellationToken: CancellationToken = CancellationTokenSource().token,
    ): MyLocation? = suspendCoroutine { continuation ->
        /*
Priority.PRIORITY_HIGH_ACCURACY — 可能な限り正確な場所を取得します。これは通常、[精度] が 0 から 60 メートルの範囲で、高レベルのエネルギー消費を反映しています。
Priority.PRIORITY_BALANCED_POWER_ACCURACY — この優先度は「大まかな location」に対応します。一般的に精度は 100 メートル程度で、中程度のエネルギー消費に相当します。
Priority.PRIORITY_LOW_POWER — 都市レベル精度（10キロ）です。低レベルのエネルギー消費に相当します。
Priority.PRIORITY_NO_POWER — パッシブ Priority です。場所の更新のトリガーにはなりません。要求がない場合でも他の要求によって変更がトリガーされると、その変更内容を受信します。location の変更内容を、それを処理せずに取得することで電力を大幅に節約できます（他のクライアントが適したクライアントの場合）。
         */
        val builder = LocationSettingsRequest.Builder().also {
            it.addLocationRequest(locationRequest)
        }

        // Both the settings client and the fused client below use applicationContext; the
        // permission check uses context.
        val settingsClient = LocationServices.getSettingsClient(applicationContext)
        val task: Task<LocationSettingsResponse> =
            settingsClient.checkLocationSettings(builder.build())
        task.apply {
            // Settings success publishes the no-error marker before permissions are checked, so
            // that stream reflects device settings only.
            addOnSuccessListener { locationSettingsResponse ->

                settingsErrorProcessor.onNext(NoErrorDefaultThrowable())

                // The fetch goes ahead when either fine or coarse permission is granted; only when
                // both are denied does the call return null.
                if (ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION
                    )
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    Timber.e(
                        "updateCurrentLocation() Permissionが無いので位置情報を取得できません"
                    )
                    // Inside suspendCoroutine the continuation must be resumed exactly once,
                    // because a second resume throws. Each branch here resumes once and then
                    // returns from the listener.
                    continuation.resume(null)
                    return@addOnSuccessListener
                }

                // While a fetch is in flight, further callers get the cached last fix, which is
                // null if none exists yet, instead of starting a second request. The check and the
                // set below both run in main-thread listeners, so they are not interleaved.
                if (isUpdatingStateFlow.value) {
                    Timber.d(
                        "updateCurrentLocation() isUpdatingSubject.value = ${isUpdatingStateFlow.value} なのでリクエストしません"
                    )
                    continuation.resume(myLocationStateFlow.value)
                    return@addOnSuccessListener
                }

                // Every terminal listener of the current-location task below resets this flag. A
                // path that skipped the reset would leave every later call returning only the
                // cached value.
                _isUpdatingStateFlow.value = true

                val fusedLocationClient =
                    LocationServices.getFusedLocationProviderClient(applicationContext)

                /**
                 * 一度だけ現在の位置情報をリクエストする
                 */
                val currentLocation =
                    fusedLocationClient.getCurrentLocation(
                        Priority.PRIORITY_BALANCED_POWER_ACCURACY,
                        cancellationToken
                    )

                // With the default argument the token's source is not kept anywhere, so only a
                // token supplied by the caller can be cancelled from outside.
                currentLocation.apply {

                    addOnSuccessListener { location ->
                        if (location == null) {
                            // A null fix is treated as a failure: the flag is reset, the error is
                            // published, and the caller receives the exception instead of null.
                            val e = Throwable("Location(it) is null.")
                            _isUpdatingStateFlow.value = false
                            updateRequestErrorProcessor.onNext(e)
                            continuation.resumeWithException(e)
                        } else {
                            Timber.d(
                                "updateCurrentLocation() " +
                                        "fusedLocationClient.getCurrentLocation onSuccess() " +
                                        "location" + "を取得しました lat = ${location.latitude}, lon = ${location.longitude}"
                            )

                            _isUpdatingStateFlow.value = false
                            updateRequestErrorProcessor.onNext(NoErrorDefaultThrowable())

                            val myLocation = MyLocation(
                                location.latitude,
                                location.longitude,
                                location.altitude,
                                location.accuracy,
                                location.verticalAccuracyMeters
                            )
                            // tryEmit on a MutableStateFlow always succeeds, so the cache is
                            // updated before the caller resumes with the same value.
                            myLocationStateFlow.tryEmit(myLocation)
                            continuation.resume(myLocation)
                        }
                    }

                    addOnFailureListener {
                        _isUpdatingStateFlow.value = false
                        updateRequestErrorProcessor.onNext(it)
                        continuation.resumeWithException(it)
                    }

                    // Cancellation resets the flag and returns null, but publishes nothing to
                    // updateRequestErrorProcessor.
                    addOnCanceledListener {
                        Timber.d("updateCurrentLocation() fusedLocationClient.getCurrentLocation onCanceled()")
                        _isUpdatingStateFlow.value = false
                        continuation.resume(null)
                    }
                }
            }
            // The updating flag was never set on this path, so nothing needs resetting. The
            // settings failure is published and then rethrown to the caller.
            addOnFailureListener {
                settingsErrorProcessor.onNext(it)
                Timber.e(it, "updateCurrentLocation() settingsClient.addOnFailureListener")
                continuation.resumeWithException(it)
            }
        }
    }

}
