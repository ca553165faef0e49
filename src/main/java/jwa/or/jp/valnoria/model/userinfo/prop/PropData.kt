/*
 * Collects device details, an advertising ID and a location fix, and posts them once as JSON when
 * every required value is present and the terms-of-use flag is set. Each setter for aaid, lat, lon
 * and hacc stores its value and then starts an asynchronous check on GlobalScope. Only fields
 * marked @Expose are sent, and the excluded fields are annotated so Gson skips them. After a send,
 * further posts stay blocked until setSend(false) clears the location and reopens the gate.
 */
package jwa.or.jp.valnoria.model.userinfo.prop

import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.atomic.AtomicBoolean
import jwa.or.jp.valnoria.model.api.ApiRequesterLegacy
import jwa.or.jp.valnoria.model.repository.flag.TermOfUseFlagRepository
import jwa.or.jp.valnoria.model.userinfo.AppInfo
import jwa.or.jp.valnoria.model.userinfo.DeviceInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

class PropData {

    @Expose
    var dnt = 0

    @Expose
    var lmt = 0

    //---------------------- ここから、Gsonのシリアライズ対象外 -------------------------

    // postPropDataIfNeeded()の呼び出し回数（ログ用）
    @Expose(serialize = false, deserialize = false)
    private var requestCount = 0

    /**
     * Sentinel meaning "no accuracy yet"; isCompleteAllData treats hacc equal to it as missing.
     */
    @Expose(serialize = false, deserialize = false)
    private val DEFAULT_ACCURACY = -100f

    @Expose(serialize = false, deserialize = false)
    private val DEFAULT_ALT = -1000.0

    /**
     * Gate that is true while a post is in progress; it lets at most one post through per cycle.
     */
    @Expose(serialize = false, deserialize = false)
    private val isSendAtomic = AtomicBoolean(false)

    //---------------------- ここまで、Gsonのシリアライズ対象外 -------------------------

    //---------------------- 端末依存情報ここから ----------------------

    @Expose
    val maker = DeviceInfo.maker

    @Expose
    val model = DeviceInfo.model

    @Expose
    val os = DeviceInfo.os

    @Expose
    @SerializedName("ver")
    val osVersion = DeviceInfo.osVersion

    @Expose
    val carrier = DeviceInfo.carrier

    @Expose
    val connType = DeviceInfo.connType

    @Expose
    val lang = DeviceInfo.lang

    @Expose
    val country = DeviceInfo.country

    @Expose
    @SerializedName("appver")
    val appVersionName = "2.12.0"

    @Expose
    val bundle = AppInfo.packageName

    //---------------------- 端末依存情報ここまで ----------------------

    // Android Advertising ID
    @Expose
    @SerializedName("idfa")
    var aaid: String = ""
        set(value) {
            // The field is stored before the check is launched so that the coroutine reads the new
            // value.
            field = value
            postPropDataIfNeeded()
        }

    @Expose
    var lat = ""
        set(value) {
            field = value
            postPropDataIfNeeded()
        }

    @Expose
    var lon = ""
        set(value) {
            field = value
            postPropDataIfNeeded()
        }

    /**
     * alt and vacc have no triggering setter, so changing only these never starts a post; they
     * must be set before the last triggering field.
     */
    @Expose
    var alt = DEFAULT_ALT

    @Expose
    var hacc = DEFAULT_ACCURACY
        set(value) {
            field = value
            postPropDataIfNeeded()
        }

    @Expose
    var vacc = DEFAULT_ACCURACY


    private fun isCompleteAllData(): Boolean {
        // Example: aaid="x", lat="35.0", lon="139.0", hacc=-100f gives false because hacc still
        // holds the sentinel; hacc=12f gives true.
        return aaid.isNotEmpty() && lat.isNotEmpty() && lon.isNotEmpty() && hacc != DEFAULT_ACCURACY
    }

    private fun postPropDataIfNeeded() {
        // Runs off the caller's thread, so every triggering setter returns before the check is
        // made.
        GlobalScope.launch {
            val reqCount = ++requestCount
            val isTermOfUseFlag = TermOfUseFlagRepository.getFlag()

            // compareAndSet comes last so the gate flips only when the other checks pass, and only
            // one coroutine can win it.
            if (isTermOfUseFlag && isCompleteAllData() && isSendAtomic.compareAndSet(false, true)) {
                Timber.d(
                    "postPropDataIfNeeded() reqCount=$reqCount 送信条件が揃っているので送信します\n" +
                    GsonBuilder().excludeFieldsWithoutExposeAnnotation()
                        .setPrettyPrinting()
                        .create()
                        .toJson(this))

                setSend(true)
                // Sends this object itself; errors are only logged, and the gate stays closed
                // until setSend(false).
                ApiRequesterLegacy.postPropDataAsCompletable(this@PropData)
                    .subscribeOn(Schedulers.io())
                    .subscribeBy(
                        onError = { Timber.e(it, "postPropDataIfNeeded() ") },
                        onComplete = { Timber.d("postPropDataIfNeeded() onComplete") }
                    )

            } else {
                // どこで引っかかっているかわかるようTimberに情報おとしておく
                var logStr = "\n"
                if (!isTermOfUseFlag) logStr += "利用規約: $isTermOfUseFlag\n"
                // A true gate means a post already went out, so it is logged as "!isSendAtomic:
                // false".
                if (isSendAtomic.get()) logStr += "!isSendAtomic: ${!isSendAtomic.get()}\n"
                if (aaid.isEmpty()) logStr += "aaid.isNotEmpty(): ${aaid.isNotEmpty()}\n"
                if (lat.isEmpty()) logStr += "lat.isNotEmpty(): ${lat.isNotEmpty()}\n"
                if (lon.isEmpty()) logStr += "lon.isNotEmpty(): ${lon.isNotEmpty()}\n"
                if (hacc == DEFAULT_ACCURACY) logStr += "hacc != DEFAULT_ACCURACY: ${hacc != DEFAULT_ACCURACY}\n"

                Timber.d("postPropDataIfNeeded() reqCount=$reqCount 送信条件が揃ってないので送信しません$logStr")
            }
        }
    }


    /**
     * 送信開始もしくは送信終了をセットします。送信終了の場合は位置情報をクリアします。
     */
    fun setSend(isSend: Boolean) {
        // Clearing happens before the gate reopens; the checks launched by clearing find the
        // location empty and do not post.
        if (!isSend) {
            clearLocationInfo()
        }

        isSendAtomic.set(isSend)
    }

    private fun clearLocationInfo() {
        // These assignments go through the setters, so each one launches another check that only
        // logs.
        this.lat = ""
        this.lon = ""
        this.alt = DEFAULT_ALT
        this.hacc = DEFAULT_ACCURACY
        this.vacc = DEFAULT_ACCURACY
    }
}
