/*
 * Drives one native ad placement. Construction records timing, creates an AdInstance with a fresh
 * request id, and builds a white FrameLayout board sized width by height. start() resets state,
 * requests settings and queues the object in AdRequestQueue. The shared listener feeds each
 * AdInfo, fresh or retried from storage, into loadResponse, which reorders it by delivery mode and
 * hands it to onAdLoaded only after loadAd() has armed readyToShow. Failures schedule delayed
 * restarts on a private HandlerThread until stored info is accepted, while next() walks a list
 * with a shared counter and size changes reach the board on the main thread.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import java.util.Collections
import java.util.UUID

abstract class NativeAd2(activity: Activity?, placementId: String?, width: Int, height: Int, adIndex: Int) {
    /**
     * 広告リスト(AdInfoDetail)
     */
    var ads: List<AdInfoDetail>? = null

    /**
     * 広告のID
     */
    val placementId: String? = placementId

    /**
     * 広告リクエスト時のHeaderに設定するUA
     */
    var requestTag: String? = null
        private set
    /**
     * Built once by getLoadListener and reused for every AdInstance callback.
     */
    private var mListener: AdInstance.GetInfoListener? = null

    var width: Int = width // 表示領域の幅
        private set

    var height: Int = height // 表示領域の高さ
        private set

    val adIndex: Int = adIndex // 広告のインデックス

    private val activity: Activity? = activity

    /**
     * 付加情報
     */
    var extras: Bundle? = null
        @Synchronized set
    private var mRetryTask: Runnable? = null
    /**
     * Attempts since the last success; clearRetry sets it to -1, and retry accepts stored info
     * only once it is above 2.
     */
    private var retryCount = 0

    /**
     * 広告常駐フラグ
     */
    var isActive = false

    private var centering = true // 広告ボードの中心に表示するかどうか true:する false:しない

    /**
     * レイアウト
     */
    var container: FrameLayout? = null // 広告ボード
        private set

    /**
     * Synchronized list cleared on each start(); adCache returns this same list object.
     */
    private val mAdNetworkCache: MutableList<AdInfoDetail?>?
    var mAdInstance: AdInstance? = null
        private set
    private var mRetryHandler: Handler? = null

    /**
     * Index of the last item read by next(); starting at -1 makes the first call read index 0.
     */
    private var counter = -1
    /**
     * True until loadSetting first runs, so only the first load requests SDK settings and later
     * loads request server settings.
     */
    private var firstImpression = true
    /**
     * Lets loadResponse regenerate the request id and end the tracking session only once per
     * start().
     */
    private var settingLoaded = false
    /**
     * Armed by loadAd(); loadResponse passes info to onAdLoaded only while it is true and then
     * clears it, so each loadAd call delivers at most once.
     */
    private var readyToShow = false

    var mCallback: NativeAdWorker? = null

    val adCache: MutableList<AdInfoDetail?>?
        get() = mAdNetworkCache

    init {
        AdEventTracker.recordInitTime(placementId)
        MovieRewardManager.initializeWithActivity(activity)
        // One id shared by the stored state and the AdInstance.
        val reqId = UUID.randomUUID().toString()
        // UAの取得はUIスレッドで行う
        val act = MovieRewardManager.CoreInstance.getCurrentActivity()
        // runOnUiThread runs the block at once only when already on the UI thread, otherwise
        // later; with no current activity requestTag is not set here at all.
        act?.runOnUiThread {
            requestTag = DeviceInfoUtils.getUserAgent(MovieRewardManager.CoreInstance.appContext)
        }
        if (placementId != null) {
            MovieRewardPrefs.instance.setState(placementId, reqId)
        }
        // A null placementId becomes an empty string for the AdInstance.
        mAdInstance = AdInstance(placementId ?: "", requestTag, adIndex, reqId)
        mAdInstance!!.setListener(getLoadListener())

        if (activity != null) {
            container = FrameLayout(activity)
            container!!.setBackgroundColor(Color.WHITE)
            if (container != null) {
                container!!.setLayoutParams(ViewGroup.LayoutParams(this.width, this.height))
            }
        }

        mAdNetworkCache = Collections.synchronizedList(ArrayList<AdInfoDetail?>())
    }

    /**
     * 広告の読み込み完了時に呼び出される
     */
    open fun onAdLoaded(adInfo: AdInfo?) {}

    /**
     * 広告の一時停止を通知する
     */
    @Synchronized
    fun onReady() {
        // 通知
        MovieRewardManager.CoreInstance.getMainThreadHandler()?.post {
            mCallback?.onPauseAd()
        }
        // The queue is paused synchronously, while onPauseAd runs later on the main thread and is
        // skipped if no main handler exists.
        AdRequestQueue.pause()
    }

    /**
     * 広告の再開を通知する
     */
    @Synchronized
    fun onCompleted() {
        // 通知
        MovieRewardManager.CoreInstance.getMainThreadHandler()?.post {
            mCallback?.onResumeAd()
        }
        // The queue resumes synchronously, while onResumeAd is posted to the main thread.
        AdRequestQueue.resume()
    }

    /**
     * 取得された広告を重み付きRandomで並び替える
     * @param adInfo 広告情報
     * @return 並び替え後の広告リスト
     */
    fun randomAd(adInfo: AdInfo): List<AdInfoDetail> {
        val list: List<AdInfoDetail>
        // Only RANDOM mode with at least one detail is reshuffled; other modes and empty lists
        // return adInfo.adInfoDetails as is.
        list = if (DeliveryWeightMode.RANDOM == adInfo.deliveryWeightMode) {
            val len = adInfo.adInfoDetails.size
            if (0 < len) {
                val adList: MutableList<AdInfoDetail> = adInfo.adInfoDetails
                val wp = WeightedPicker()
                val lang = AdUtils.utils.getLanguage()
                for (g in adList) {
                    // Weight comes from weightLanguage for the current language; a missing
                    // language or null entry gives weight 0.
                    var weight = 0
                    val weightLang = g.weightLanguage
                    if (weightLang != null && weightLang.containsKey(lang)) {
                        val buff = weightLang[lang]
                        if (buff != null) {
                            weight = buff
                        }
                    }
                    wp.add(g.adNetworkKey, weight, g)
                }
                // The list is refilled in place, so adInfo.adInfoDetails itself changes. It gets
                // len picks, and a null pick or userdata that is not an AdInfoDetail is dropped,
                // so the result can be shorter than the input.
                adList.clear()
                for (i in 0 until len) {
                    val key = wp.pickWeighted()
                    val obj = key?.userdata
                    val detail: AdInfoDetail? =
                        if (obj is AdInfoDetail) obj else null
                    if (detail != null) {
                        adList.add(detail)
                    }
                }
                adList
            } else {
                adInfo.adInfoDetails
            }
        } else {
            adInfo.adInfoDetails
        }
        return list
    }

    private fun getLoadListener(): AdInstance.GetInfoListener {
        if (null == mListener) {
            mListener = object : AdInstance.GetInfoListener {
                // 広告の取得に成功した場合のコールバック
                override fun onSuccess(adInfo: AdInfo?) {
                    // Success cancels any pending retry and sets retryCount to -1 before handling
                    // the info.
                    clearRetry()
                    if (null != adInfo) {
                        loadResponse(true, adInfo)
                        return
                    }
                    // 保存済みの広告情報を読み込む
                    loadResponse(adInfo = retry)
                }

                // 広告の取得に失敗した場合のコールバック
                override fun onFailure(code: Int, message: String, error: Exception) {
                    // Failure falls back to stored info through retry, which returns null and
                    // schedules another attempt until enough attempts have passed.
                    loadResponse(adInfo = retry)
                }
            }
        }
        return mListener!!
    }

    /**
     * Null info is ignored; load is true only for a fresh response from onSuccess, which alone
     * triggers trackLoad.
     */
    private fun loadResponse(load: Boolean = false, adInfo: AdInfo?) {
        if (null != adInfo) {
            AdEventTracker.recordResGetInfoTime(placementId)
            if (load) {
                AdEventTracker.trackLoad(adInstance = mAdInstance)
            }
            // The first response after start() regenerates the request id and ends the session,
            // unless loadSetting already marked settings loaded.
            if (!settingLoaded) {
                settingLoaded = true
                mAdInstance?.regenerateRequestId()
                AdEventTracker.trackSessionEnd(adInstance = mAdInstance)
            }
            try {
                // WATERFALL replaces the details with the priority-sorted list unless that list is
                // empty; HYBRID sorts in place. Any exception from sorting is ignored and the
                // order stays as it was.
                if (DeliveryWeightMode.WATERFALL == adInfo.deliveryWeightMode) {
                    val list = AdUtils.utils.sortByPriority(adInfo.adInfoDetails)
                    if (0 < list.size) {
                        adInfo.adInfoDetails.clear()
                        adInfo.adInfoDetails.addAll(list)
                    }
                } else if (DeliveryWeightMode.HYBRID == adInfo.deliveryWeightMode) {
                    adInfo.sortByMode()
                }
            } catch (e: Exception) {
            }
            if (readyToShow) {
                readyToShow = false
                onAdLoaded(adInfo)
            }
        }
    }

    /**
     * If the load call yields null, for example when mAdInstance is null, the method returns
     * before marking settings loaded or tracking anything.
     */
    private fun loadSetting() {
        AdEventTracker.recordReqGetInfoTime(placementId)
        if (firstImpression) {
            firstImpression = false
            mAdInstance?.load(AdInstance.SettingsType.SDK_SETTINGS) ?: return
            settingLoaded = true
            AdEventTracker.trackLoad(adInstance = mAdInstance)
        } else {
            mAdInstance?.load(AdInstance.SettingsType.SERVER_SETTINGS) ?: return
            settingLoaded = true
        }
        mAdInstance?.regenerateRequestId()
        AdEventTracker.trackSessionEnd(adInstance = mAdInstance)
    }

    /**
     * 保存済みの広告情報を取得する
     * 取得回数が規定に満たない間はnullを返してリトライを設定する
     */
    private val retry: AdInfo?
        get() {
            var ret: AdInfo? = null
            val adInfo = mAdInstance?.loadAd()
            // From retryCount 0, the first three calls return null with counts 1, 2, 3; the fourth
            // returns stored info, if any, and resets the count to 0. Every null result schedules
            // a retry.
            ret = if (2 < retryCount && adInfo != null) {
                retryCount = 0
                adInfo
            } else {
                // 条件を満たすまでリトライする
                retryCount = retryCount + 1
                setRetry()
                return null
            }
            return ret
        }

    /**
     * リトライを設定する
     */
    private fun setRetry() {
        // The retry thread is created lazily and its looper is quit by clearRetry.
        if (mRetryHandler == null) {
            val thread = HandlerThread("adfurikun_light_ad")
            thread.start()
            mRetryHandler = Handler(thread.looper)
        }
        if (mRetryTask == null) {
            mRetryTask = Runnable { mAdInstance?.start() }
        }
        if (mRetryTask != null) {
            // Delay is 30 s times ((retryCount-1) mod 5) squared: counts 1 to 5 give 0, 30, 120,
            // 270 and 480 s, and 6 wraps to 0. After clearRetry the count becomes 0, multi is -1
            // and the delay is 30 s.
            val multi = ((retryCount - 1) % 5).toLong()
            val time = (6000L * 5L * multi * multi)
            mRetryHandler?.postDelayed(mRetryTask!!, time)
        }
    }

    private fun clearRetry() {
        if (mRetryTask != null) {
            // Drops the pending task, quits the retry looper and sets retryCount to -1, so a later
            // setRetry builds a new thread.
            mRetryHandler?.removeCallbacks(mRetryTask!!)
        }
        mRetryTask = null
        mRetryHandler?.looper?.quit()
        mRetryHandler = null
        retryCount = -1
    }

    /**
     * True only for the six listed codes; null or any other code gives false.
     */
    fun isValidCode(code: String?): Boolean {
        var ret = false
        if (code != null) {
            when (code) {
                "6016",
                "6018",
                "6019",
                "6040",
                "6041",
                "6060" -> ret = true
                else -> ret = false
            }
        }
        return ret
    }

    /**
     * 展開処理を開始する
     */
    fun start(): Boolean {
        // Does nothing and returns false while already active; otherwise resets load state,
        // counter and cached ads before requesting settings.
        if (!isActive) {
            isActive = true
            readyToShow = false
            settingLoaded = false
            counter = -1
            ads = null
            mAdNetworkCache?.clear()
            loadSetting()
            AdRequestQueue.add(this)
            return true
        }
        return false
    }

    /**
     * ロード処理を開始する
     */
    fun loadAd() {
        // Arms delivery, then tries the AdInstance's current info at once; if that is null,
        // onAdLoaded waits for the next response.
        readyToShow = true
        loadResponse(adInfo = mAdInstance?.adInfo)
    }

    /**
     * 次の広告を取得する
     * @param ads   広告リスト
     * @return 次の広告、無い場合はnull
     */
    fun next(ads: List<AdInfoDetail?>?): AdInfoDetail? {
        var ret: AdInfoDetail? = null
        try {
            // counter advances on every call, even when ads is null; an index past the end throws
            // and yields null, so every later call also returns null until start() resets counter.
            counter++
            if (ads != null) {
                ret = ads[counter]
            }
        } catch (e: Exception) {
            ret = null
        }
        return ret
    }

    /**
     * サイズを変更する
     * @param width
     * @param height
     */
    @Synchronized
    fun setSize(width: Int, height: Int) {
        // Fields and layout change on the main thread, where views must be touched; onMeasured
        // fires only after the new params are set.
        MovieRewardManager.CoreInstance.getMainThreadHandler()?.post {
            this@NativeAd2.width = width
            this@NativeAd2.height = height
            updateLayout()
            if (mCallback != null) {
                mCallback!!.onMeasured(width, height)
            }
        }
    }

    /**
     * カスタムパラメータをセットする
     * @param params
     */
    fun setCustomParams(params: Map<String, Any?>?) {
        mAdInstance?.setCustomParams(params)
    }

    /**
     * 親レイアウトの種類に合わせてレイアウトパラメータを更新する
     */
    fun updateLayout() {
        // Builds LayoutParams of the parent's own type; centering is added only for FrameLayout,
        // RelativeLayout and LinearLayout parents, and other or absent parents get plain ViewGroup
        // params.
        if (container != null) {
            val parent = container!!.parent
            if (parent != null) {
                val layout = parent as ViewGroup
                if (layout is FrameLayout) {
                    val layoutParams = FrameLayout.LayoutParams(width, height)
                    if (centering) {
                        layoutParams.gravity = Gravity.CENTER
                    }
                    container!!.setLayoutParams(layoutParams)
                } else if (layout is RelativeLayout) {
                    val layoutParams = RelativeLayout.LayoutParams(width, height)
                    if (centering) {
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT)
                    }
                    container!!.setLayoutParams(layoutParams)
                } else if (layout is LinearLayout) {
                    val layoutParams = LinearLayout.LayoutParams(width, height)
                    if (centering) {
                        layoutParams.gravity = Gravity.CENTER
                    }
                    container!!.setLayoutParams(layoutParams)
                } else {
                    container!!.setLayoutParams(ViewGroup.LayoutParams(width, height))
                }
            } else {
                container!!.setLayoutParams(ViewGroup.LayoutParams(width, height))
            }
        }
    }

    companion object
}
