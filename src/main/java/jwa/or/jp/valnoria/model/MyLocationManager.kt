/*
 * Keeps one app-wide device location and reports whether location can be used right now. The
 * settings check in isEnableLocationInner blocks for up to 2 seconds, so the suspend wrapper runs
 * it on Dispatchers.IO. updateCurrentLocation first checks permission and location settings, then
 * asks for one fresh fix. It reports progress, results and failures through the shared subjects
 * and processors, and upserts each fix into the Room JSON cache. All settings checks and the
 * update request use the same locationRequest, so the settings that are checked match what is
 * actually requested.
 */
package jwa.or.jp.valnoria.model

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build
import android.os.Bundle

import androidx.core.app.ActivityCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson

import io.reactivex.processors.PublishProcessor
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import jwa.or.jp.valnoria.MyApp
import jwa.or.jp.valnoria.customview.dialog.DialogFactory
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheDao
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheEntity
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheKeyFactory
import jwa.or.jp.valnoria.model.db.room.cache.json.JsonCacheType
import jwa.or.jp.valnoria.model.firebase.FirebaseManager
import jwa.or.jp.valnoria.model.firebase.analytics.FirebaseEvents
import jwa.or.jp.valnoria.util.hasLocationPermission

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider

import timber.log.Timber

object MyLocationManager {

    /**
     * Passed to startResolutionForResult; the calling activity gets the outcome of the system
     * settings dialog in onActivityResult under this code.
     */
    const val REQUEST_CODE_DEVICE_LOCATION_PERMISSION_SETTINGS = 1

    /**
     * A BehaviorSubject replays the latest fix to new subscribers. It stays empty until the first
     * successful update.
     */
    val myLocationSubject: BehaviorSubject<MyLocation> = BehaviorSubject.create()
    /**
     * Created with a default of false, so the value!! reads in updateCurrentLocation cannot hit
     * null. It is true from just before the settings check until the fix succeeds or fails.
     */
    val isUpdatingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Subscribers receive a NoErrorDefaultThrowable whenever a settings check passes. They must
     * tell it apart by type rather than treat every item as a failure.
     */
    val settingsErrorProcessor: PublishProcessor<Throwable> = PublishProcessor.create<Throwable>().also { processor -> processor.onNext(NoErrorDefaultThrowable()) }
    /**
     * Gets the location update's own error, or a NoErrorDefaultThrowable after a successful fix.
     */
    val updateRequestErrorProcessor: PublishProcessor<Throwable> = PublishProcessor.create<Throwable>().also { processor -> processor.onNext(NoErrorDefaultThrowable()) }

    /**
     * Reads MyRoomDatabase.instance when this object is first touched.
     */
    private val jsonCacheDao: JsonCacheDao = MyRoomDatabase.instance.jsonCacheDao

    /**
     * Only the priority is set; interval and the other fields keep their library defaults, which
     * the init block logs.
     */
    private val locationRequest = LocationRequest.create().apply {
        priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY  // 位置情報の精度
    }
    init {
        Timber.d("locationRequest() interval = ${locationRequest.interval} fastestInterval = ${locationRequest.fastestInterval} expirationTime = ${locationRequest.expirationTime} maxWaitTime = ${locationRequest.maxWaitTime}")

        // Logs every change of the updating flag. The subscription is never disposed, so it lasts
        // as long as the process.
        isUpdatingSubject.subscribeBy(
                onNext = { Timber.d("isUpdatingSubject onNext() $it") },
                onError = { Timber.e(it,"isUpdatingSubject onError() ")}
        )
    }


    /**
     *  端末のOSベースで位置情報利用の許可があるかと、設定アプリで位置取得がONになっているかを確認する
     */
    suspend fun isEnableLocation(activityContext: Context, calledFrom:String="unknown") = withContext(Dispatchers.IO) { isEnableLocationInner(activityContext, "isEnableLocation::$calledFrom") }

    // XXX ここがノンブロッキングになっていないのでコルーチン生成してやる
    // XXX 呼び出し元は Dispatcher.IO で呼び出す
    @Synchronized
    private fun isEnableLocationInner(activityContext: Context, calledFrom:String="unknown"): EnableLocationResult {
        // Tasks.await blocks the calling thread and is not allowed on the main thread. That is why
        // isEnableLocation wraps this call in withContext(Dispatchers.IO). The method is
        // @Synchronized, so concurrent checks run one at a time.
        Timber.d("isEnableLocation() calledFrom = $calledFrom")

        // 位置情報の設定を取得
        try {
            val settingClient = LocationServices.getSettingsClient(activityContext)
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest)
            val checkLocationSettingsTask: Task<LocationSettingsResponse> = settingClient.checkLocationSettings(builder.build())
            // Waits at most 2000 ms. A slower settings service ends in the TimeoutException
            // branch, and a failed task surfaces as ExecutionException.
            val checkLocationSettingsResult = Tasks.await(checkLocationSettingsTask, 2000, TimeUnit.MILLISECONDS)


            Timber.d(
                    "isEnableLocation() " +
                            "\n(checkLocationSettingsResult != null) == ${checkLocationSettingsResult != null}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isLocationPresent        == ${checkLocationSettingsResult.locationSettingsStates?.isLocationPresent}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isLocationUsable         == ${checkLocationSettingsResult.locationSettingsStates?.isLocationUsable}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isGpsPresent             == ${checkLocationSettingsResult.locationSettingsStates?.isGpsPresent}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isGpsUsable              == ${checkLocationSettingsResult.locationSettingsStates?.isGpsUsable}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isNetworkLocationPresent == ${checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationPresent}" +
                            "\n checkLocationSettingsResult.locationSettingsStates.isNetworkLocationUsable  == ${checkLocationSettingsResult.locationSettingsStates?.isNetworkLocationUsable}" +
                            "\n hasLocationPermission(MyApp.instance) == ${hasLocationPermission(MyApp.instance)}" +
                            "\n")


            // All six conditions must hold; GPS state is only logged, not required. Example: GPS
            // usable but network location turned off gives false. Permission is checked against
            // the application context, not the passed context.
            val isEnableLocationResult =
                    checkLocationSettingsResult != null
                            && checkLocationSettingsResult.locationSettingsStates != null
                            && checkLocationSettingsResult.locationSettingsStates!!.isLocationPresent
                            && checkLocationSettingsResult.locationSettingsStates!!.isLocationUsable
                            && checkLocationSettingsResult.locationSettingsStates!!.isNetworkLocationPresent
                            && checkLocationSettingsResult.locationSettingsStates!!.isNetworkLocationUsable
                            && hasLocationPermission(MyApp.instance)

            Timber.d("isEnableLocation() result = $isEnableLocationResult")
            // The returned value is the flag computed above.
            return EnableLocationResult(isEnableLocationResult, EnableLocationResult.ExceptionType.NONE)

        } catch (e: ExecutionException) {
            // OSベースで位置情報の許可がない場合
            Timber.d(e, "isEnableLocation() OSベースで位置情報の許可がない")
            // A failed settings task maps to false with NONE, so callers see "disabled" rather
            // than an error.
            return EnableLocationResult(false, EnableLocationResult.ExceptionType.NONE)
        } catch (e : TimeoutException) {
            Timber.e(e, "isEnableLocation() TimeoutException")
            // TIMEOUT leaves the flag null, meaning unknown.
            return EnableLocationResult(null, EnableLocationResult.ExceptionType.TIMEOUT)
        } catch (e : InterruptedException) {
            Timber.d(e, "isEnableLocation() InterruptedException")
            // Retries by calling itself on the same thread. The @Synchronized lock is reentrant,
            // so the retry does not block on itself.
            return isEnableLocationInner(activityContext, "isEnableLocation() InterruptedException")
        }  catch (e: Exception) {
            Timber.e(e, "isEnableLocation() Exception")
            // Any other failure also yields null, tagged ETC.
            return EnableLocationResult(null, EnableLocationResult.ExceptionType.ETC)
        }
    }

    /**
     * Runs asynchronously; only a failure leads to user-facing action, and a success is only
     * logged. Failure codes other than the two handled below are logged and ignored.
     */
    fun requestDeviceLocationPermission(activity: Activity) {

        val settingsClient = LocationServices.getSettingsClient(activity)
        val builder = LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest)

        settingsClient.checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    Timber.d("requestDeviceLocationPermission() OnSuccess")
                }
                .addOnFailureListener {
                    Timber.d("requestDeviceLocationPermission() OnFailure")
                    Timber.e(it, "onNext() ")
                    when ((it as ApiException).statusCode) {
                        // The system can fix the settings itself, so its own dialog is launched
                        // for the user to accept.
                        CommonStatusCodes.RESOLUTION_REQUIRED -> {
                            Timber.i("ロケーション設定が満たされていません。 ロケーション設定をアップグレードしようとしています")
                            try {
                                val rae = it as ResolvableApiException
                                rae.startResolutionForResult(activity, REQUEST_CODE_DEVICE_LOCATION_PERMISSION_SETTINGS)
                            } catch (sie: IntentSender.SendIntentException) {
                                Timber.e(sie,"PendingIntent unable to execute request.")
                            }

                        }
                        // The system cannot offer a fix, so the app shows its own message instead.
                        LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                            val message = "Androidの設定アプリから位置情報の設定を変更する必要があります"
                            Timber.d(it,message)

                            val alertDialog = DialogFactory().create(activity, DialogFactory.DialogType.DEFAULT)
                                    .setMessage(message)
                                    .setPositiveButton("はい") { _, _ -> }
                            alertDialog.show()
                        }
                    }

                }
    }

    /**
     * 位置情報のアップデートをリクエストする
     */
    @Synchronized
    fun updateCurrentLocation(activityContext: Context) {
        Timber.d("updateCurrentLocation() ")

        // 現在位置を問い合わせ中の場合 return
        if (isUpdatingSubject.value!!) {
            Timber.d("updateCurrentLocation() isUpdatingSubject.value = ${isUpdatingSubject.value!!} なのでリクエストしません")
            return
        }

        val settingClient = LocationServices.getSettingsClient(activityContext)

        // 位置情報利用の許可がなければリクエストしない
        if (ActivityCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_FINE_LOCATION) != PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activityContext, Manifest.permission.ACCESS_COARSE_LOCATION) != PERMISSION_GRANTED) {
            // Returns only when both fine and coarse permissions are missing; either one alone is
            // enough to continue. The updating flag is not touched here, so it stays false.
            Timber.e("updateCurrentLocation() Permissionが無いので位置情報を取得できません")
            return
        }

        val builder = LocationSettingsRequest.Builder()
        builder.addLocationRequest(locationRequest)

        // The flag is raised before the asynchronous settings check, so a second call made during
        // the check already returns early.
        isUpdatingSubject.onNext(true)
        settingClient
                .checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    Timber.i("All location settings are satisfied.")
                    // Clears any earlier settings error for subscribers.
                    settingsErrorProcessor.onNext(NoErrorDefaultThrowable())

                    val eventId = FirebaseEvents.FETCH_GPS

                    // Raised again before the update. Each outcome below resets the flag to false.
                    isUpdatingSubject.onNext(true)
                    // 位置情報のアップデートをリクエスト
                    val reactiveLocationProvider = ReactiveLocationProvider(MyApp.instance)
                    // The 5-second timeout plus firstOrError turn the update stream into one fix.
                    // Example: no fix within 5 s sends a TimeoutException to onError, which resets
                    // the flag and reports the error.
                    val locationSingle = reactiveLocationProvider.getUpdatedLocation(locationRequest).timeout(5, TimeUnit.SECONDS)
                            .firstOrError()

                    // The returned disposable is not kept, so the request cannot be cancelled from
                    // here.
                    locationSingle.subscribeBy(
                            onSuccess = {
                                Timber.d(" 成功")
                                isUpdatingSubject.onNext(false)
                                updateRequestErrorProcessor.onNext(NoErrorDefaultThrowable())

                                FirebaseManager.instance.sendEvent(eventId, Bundle().also { it.putInt("success", 1) })

                                Timber.d("ReactiveLocationProvider getUpdatedLocation onSuccess() locationを取得しました lat = ${it.latitude}, lon = ${it.longitude}")

                                val verticalAccuracy = if ( 26 <= Build.VERSION.SDK_INT) { it.verticalAccuracyMeters } else { -1.0f }
                                val myLocation =  MyLocation(it.latitude, it.longitude, it.altitude, it.accuracy, verticalAccuracy)
                                myLocationSubject.onNext(myLocation) // latlon
                                saveCache(myLocation)
                            },
                            onError = {
                                Timber.e(it, "失敗")
                                isUpdatingSubject.onNext(false)
                                updateRequestErrorProcessor.onNext(it)
                                FirebaseManager.instance.sendEvent(eventId, Bundle().also { it.putInt("success", 0) })
                            }
                    )
                }
                .addOnFailureListener {
                    // A failed settings check also ends the update. The exception, which can be a
                    // ResolvableApiException, goes to settingsErrorProcessor so the UI can react
                    // to it.
                    isUpdatingSubject.onNext(false)
                    settingsErrorProcessor.onNext(it)
                    Timber.e(it,"updateCurrentLocation() settingsClient.addOnFailureListener")
                }
    }

    /**
     * Serializes the fix with Gson and upserts it under the location cache key. An existing row
     * with that key is replaced.
     */
    private fun saveCache(location: MyLocation) {
        val json = Gson().toJson(location)
        if (null != json) {
            Timber.d("saveCache() json = $json")
            val cacheType = JsonCacheType.LOCATION
            val cacheKey  = JsonCacheKeyFactory.createCacheKeyForLocation()

            // Runs the write on the IO scheduler as fire-and-forget; failures are only logged.
            jsonCacheDao
                    .upsertAsCompletable(JsonCacheEntity(cacheKey, cacheType, json))
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                            onError = { Timber.e(it, "jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey, cacheType, json)): エラー: ") },
                            onComplete = { Timber.d("jsonCacheDao.upsertAsCompletable(JsonCacheEntity(cacheKey, cacheType, json)) ") }
                    )
        }
    }


    /*
     エラーが無いことを通知するための Throwable
    */
    class NoErrorDefaultThrowable : Throwable("これは例外ではありません")

    /**
     * isEnableLocation is true or false only together with NONE, and null with TIMEOUT or ETC.
     */
    data class EnableLocationResult(val isEnableLocation: Boolean?, val exceptionType: ExceptionType ) {
        enum class ExceptionType {
            /**
             * The shown code never produces INTERRUPTED; an interrupt triggers a retry instead.
             */
            NONE, TIMEOUT, INTERRUPTED, ETC
        }
    }

}
