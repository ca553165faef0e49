/*
 * Collects device, locale and network details once, when the object is first accessed, and fetches
 * the Google advertising ID in the background. The advertising ID, DNT and LMT values are
 * published through BehaviorSubjects, which replay their latest value, so subscribers added later
 * still receive it. Once the app's analytics-init subject emits true, the init block subscribes to
 * those subjects and copies each value into the app's propData. The network type is looked up
 * again on every read of connType.
 */
package jwa.or.jp.valnoria.model.userinfo

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.observers.DisposableObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import jwa.or.jp.valnoria.MyApp
import timber.log.Timber

/**
 * デバイス情報
 */
object DeviceInfo {
    // デバイス製造元
    val maker = Build.MANUFACTURER
    // デバイス型番
    val model = Build.MODEL
    // OSタイプ
    val os = "Android"
    // OSバージョン
    val osVersion = Build.VERSION.RELEASE
    // デバイス接続ネットワークタイプ「MOBILE（キャリア回線）」または「WIFI」
    var connType = ""
        get() {
            // Every read queries ConnectivityManager again, so callers get the current network
            // rather than the one at startup; the backing field only keeps the last result.
            field = getCurrentConnType()
            return field
        }
    // Google Advertising ID
    val aaidSubject: BehaviorSubject<String> = BehaviorSubject.create()
    // DoNotTrackフラグ 0=OFF/1=ON
    val dntSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    // limit ad tracking フラグ 0=OFF/1=ON
    val lmtSubject: BehaviorSubject<Int> = BehaviorSubject.create()
    // キャリア名
    val carrier : String
    // 言語設定
    val lang : String
    // 地域設定
    val country : String

    /**
     * Runs once, on first access to the object, so MyApp.getInstance() must already return the
     * application by then.
     */
    init {
        MyApp.getInstance().isAnalyticsInitSubject().subscribe(object : DisposableObserver<Boolean>() {
            override fun onNext(isInit:Boolean) {
                // A false emission is ignored, so values reach propData only after analytics
                // reports it is ready; an ID fetched earlier is still delivered because the
                // subjects replay their latest value.
                if (isInit) {
                    aaidSubject.subscribeBy(
                        onNext = {
                            if (it.isNotEmpty()) {
                                // An empty ID is skipped, so an aaid already in propData is not
                                // replaced by an empty string.
                                MyApp.getInstance().propData?.aaid = it
                            }
                        }
                    )
                    dntSubject.subscribeBy(
                        onNext = {
                            MyApp.getInstance().propData?.dnt = it
                        }
                    )
                    lmtSubject.subscribeBy(
                        onNext = {
                            MyApp.getInstance().propData?.lmt = it
                        }
                    )
                    onComplete()
                }
            }
            override fun onError(e: Throwable) {
                Timber.e(e, "init:onError() エラー")
            }
            override fun onComplete() {}
        })


        val telephonyService:TelephonyManager = MyApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        carrier = telephonyService.simOperator // SIMのMCC＋MNC
        Timber.d("carrier:${carrier}")

        connType = getCurrentConnType()

        val locale = Locale.getDefault()
        lang = locale.language
        country = locale.country

        // The advertising ID lookup blocks, so it runs on a new thread; any exception it throws is
        // passed to onError instead of escaping the init block.
        val single = Single.create<AdvertisingIdClient.Info> { emitter ->
            try {
                emitter.onSuccess(AdvertisingIdClient.getAdvertisingIdInfo(MyApp.getInstance()))
            } catch (e:Exception) {
                emitter.onError(e)
            }
        }.subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
        // On success all three subjects emit, and dnt and lmt both come from the limit-ad-tracking
        // setting, so enabled gives 1 for each and disabled gives 0. On failure only the error is
        // logged, and the subjects emit nothing.
        single.subscribeBy(
            onError = {
                Timber.e(it, "AAID取得時にエラー")
            },
            onSuccess = { result ->
                aaidSubject.onNext(result.id)
                dntSubject.onNext(if (result.isLimitAdTrackingEnabled) 1 else 0)
                lmtSubject.onNext(if (result.isLimitAdTrackingEnabled) 1 else 0)
                Timber.d("init aaid = ${aaidSubject.value}")
            }
        )

        Timber.d("locale.language:${lang}")
        Timber.d("locale.country:${country}")
        Timber.d("BOARD:${Build.BOARD}")
        Timber.d("BOOTLOADER:${Build.BOOTLOADER}")
        Timber.d("BRAND:${Build.BRAND}")
        Timber.d("DEVICE:${Build.DEVICE}")
        Timber.d("DISPLAY:${Build.DISPLAY}")
        Timber.d("FINGERPRINT:${Build.FINGERPRINT}")
        Timber.d("HARDWARE:${Build.HARDWARE}")
        Timber.d("HOST:${Build.HOST}")
        Timber.d("ID:${Build.ID}")
        Timber.d("MANUFACTURER:${Build.MANUFACTURER}")
        Timber.d("MODEL:${Build.MODEL}")
        Timber.d("PRODUCT:${Build.PRODUCT}")
        Timber.d("TAGS:${Build.TAGS}")
        Timber.d("TIME:${Build.TIME}")
        Timber.d("TYPE:${Build.TYPE}")
        Timber.d("UNKNOWN:${Build.UNKNOWN}")
        Timber.d("USER:${Build.USER}")
        Timber.d("VERSION.CODENAME:${Build.VERSION.CODENAME}")
        Timber.d("VERSION.INCREMENTAL:${Build.VERSION.INCREMENTAL}")
        Timber.d("VERSION.RELEASE:${Build.VERSION.RELEASE}")
        Timber.d("VERSION.SDK_INT:${Build.VERSION.SDK_INT}")

    }

    // 現在のコネクションタイプを取得する
    // WIFI上ならWIFIが返る
    // MOBILE上ならMOBILEが返る
    // どちらでもないなら""が返る
    private fun getCurrentConnType(): String {
        // コネクションマネージャからアクティブコネクションの情報を取得する
        val systemService:ConnectivityManager = MyApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = systemService.activeNetworkInfo

        // 状態確認
        var netType = ""
        // With no active network, or one that is not connected, the result stays the empty string.
        if (info != null) {
            if (info.isConnected) {
                Timber.d("NetworkInfo:type:${info.type}")
                Timber.d("NetworkInfo:typeName:${info.typeName}")
                Timber.d("NetworkInfo:subtype:${info.subtype}")
                Timber.d("NetworkInfo:subtypeName:${info.subtypeName}")
                Timber.d("NetworkInfo:extraInfo:${info.extraInfo}")
                Timber.d("NetworkInfo:reason:${info.reason}")

                // typeName is the platform's name for the network type, such as "WIFI" or
                // "MOBILE", and that string is what connType returns.
                netType = info.typeName
            }
        }
        return netType
    }

}
