/*
 * Abstract base for native and rectangle ad workers that turns adapter events into event tracking
 * and listener callbacks. The seven-argument initialize stores the detail, event instance,
 * placement, key, format and size, then calls the subclass's no-arg initialize. Load results go to
 * the primary and secondary listeners, while play and click events go to viewListener and
 * extraViewListener; every callback is posted to the main handler after its tracking call.
 * setupVimp builds a ViewableChecker whose render callback reports render and whose viewable
 * callback marks vimpDone and starts play. Resume and pause attach and detach it until vimpDone.
 * WorkerFactory builds LightAdWorker subclasses by reflection from a network key.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.view.View

abstract class NativeAdWorker : AdNetworkAdapter() {

    /** 広告イベント全般（クリック・再生開始・終了）を外部に通知するリスナー */
    var viewListener: NativeAdVideoListener? = null

    /** ロード完了・エラー通知用の第1リスナー */
    var primaryListener: BaseAdWorker.WorkerListener? = null

    /** ロード完了・エラー通知用の第2リスナー */
    var secondaryListener: BaseAdWorker.WorkerListener? = null

    /** クリック・再生開始・終了を通知する追加リスナー */
    var extraViewListener: MovieRewardSessionListener? = null

    /**
     * Width and height are overwritten by initialize(...) with the caller's size.
     */
    protected var width = 0
    protected var height = 0
    protected var adItemInfo: AdInstance? = null

    /** ロード開始時刻（ミリ秒）。[startTracking] で設定し [reportElapsedTime] で使用する */
    private var startTime: Long = 0

    /** Viewability タイマー（vimp-based impression 用） */
    private var vimpTracker: ViewableChecker? = null

    /**
     * viewability を検知するための View
     * 各 WorkerImpl が [setupVimp] 呼び出し前に設定する。
     */
    var vimpTargetView: View? = null

    /** vimp が発生済みか */
    var vimpDone = false


    /**
     * 広告を初期化します。
     *
     * @param adInfoDetail 広告網の詳細情報
     * @param adInstance イベントレポート送信用インスタンス
     * @param placementId 広告枠ID
     * @param appKey 広告網のアプリキー
     * @param adFormat 広告フォーマット
     * @param width 幅
     * @param height 高さ
     */
    fun initialize(adInfoDetail: AdInfoDetail, adInstance: AdInstance?, placementId: String?, appKey: String?, adFormat: Int, width: Int, height: Int) {
        // The no-arg initialize at the end runs only after every field below is set, so subclass
        // setup can read them.
        initCommon(adInfoDetail)
        setAdRequest(adInfoDetail)
        this.adItemInfo = adInstance
        // A null placement id is stored as empty, so later callbacks never receive null.
        this.placementId = placementId ?: ""
        setAdNetworkAppKey(appKey ?: "")
        this.adFormat = adFormat
        this.width = width
        this.height = height
        initialize()
    }

    /**
     * 広告を表示する Viewを作成します。
     */
    abstract fun createAdView(): View


    /**
     * 広告表示中にこの広告リクエストのパラメータ情報を更新する
     *
     * @param params
     */
    open fun updateParams(params: Map<String?, Any>?) {
        setCustomParams(params)
    }


    /**
     * 広告表示中にViewサイズ情報を更新する
     * @param w 更新後の幅
     * @param h 更新後の高さ
     */
    open fun onSizeUpdated(w: Int, h: Int) {
    }

    /**
     * 広告ロード完了の結果を送信
     * @param info
     */
    open fun onLoaded(info: NativeAdData) {
        // 経過時間を送信
        reportElapsedTime()

        // ロードレポートを送信
        reportLoad()

        // Both listeners get the same info on the main thread, after the elapsed-time and load
        // reports are sent.
        MovieRewardManager.CoreInstance.mainHandler?.post {
            primaryListener?.onInfo(info)
            secondaryListener?.onInfo(info)
        }
    }

    /**
     * 広告ロード失敗の結果を送信
     * @param adNetworkError エラー情報
     */
    open fun onLoadError(adNetworkError: AdResult2) {
        // A missing error code becomes -1 and a missing message becomes empty before tracking.
        val error: EventError = EventError(
            "load_error",
            adNetworkError.errorCode ?: -1,
            adNetworkError.errorMessage.orEmpty()
        )
        // The failure is tracked before the listeners are told, and the listeners get the original
        // AdResult2, not this EventError.
        AdEventTracker.trackAdLoadFail(null, getAdNetworkKey(), error, adItemInfo)
        MovieRewardManager.CoreInstance.mainHandler?.post {
            primaryListener?.onResult(adNetworkError)
            secondaryListener?.onResult(adNetworkError)
        }
    }


    /**
     * 広告再生開始時にレポートを分配する。
     */
    open fun onPlayStart() {
        // isNativeFormat only chooses which callback name appears in the log line.
        val callbackName = if (isNativeFormat) "onNativeAdViewPlayStart" else "onRectangleViewPlayStart"
        AdLog.logger.info(
            "adfurikun",
            "$callbackName: [コールバック]広告表示開始(アドネットワーク:${getAdNetworkDisplayName()}, アドネットワークキー:${getAdNetworkKey()})"
        )

        startErrorReport()
        AdEventTracker.trackVideoStart(null, getAdNetworkKey(), customParams, adItemInfo)
        MovieRewardManager.CoreInstance.mainHandler?.post {
            // The same start is reported twice: as onAdPlayStart to viewListener and as onStarted
            // to extraViewListener.
            viewListener?.onAdPlayStart(placementId)
            extraViewListener?.onStarted(placementId)
        }
    }

    /**
     * 広告再生終了した際にレポートを分配する
     * @param complete 動画を最後まで再生していたらtrue
     */
    protected fun onPlayFinish(complete: Boolean) {
        val callbackName = if (isNativeFormat) "onNativeAdViewPlayFinish" else "onRectangleViewPlayFinish"
        AdLog.logger.info(
            "adfurikun",
            "$callbackName: [コールバック]広告表示終了(アドネットワーク:${getAdNetworkDisplayName()}, アドネットワークキー:${getAdNetworkKey()})"
        )

        startShowReport()

        AdEventTracker.trackVideoFinish(null, getAdNetworkKey(), customParams, adItemInfo)
        MovieRewardManager.CoreInstance.mainHandler?.post {
            // The complete flag is forwarded unchanged to both listeners.
            viewListener?.onAdPlayFinish(placementId, complete)
            extraViewListener?.onComplete(placementId, complete)
        }
    }

    /**
     * 広告クリック時にレポートを分配する
     */
    open fun onClick() {
        val callbackName = if (isNativeFormat) "onNativeAdViewClicked" else "onRectangleViewClicked"
        AdLog.logger.info(
            "adfurikun",
            "$callbackName: [コールバック]広告をクリック(アドネットワーク:${getAdNetworkDisplayName()}, アドネットワークキー:${getAdNetworkKey()})"
        )

        startLoadReport()
        AdEventTracker.trackAdClick(null, getAdNetworkKey(), customParams, adItemInfo)

        MovieRewardManager.CoreInstance.mainHandler?.post {
            viewListener?.onAdClicked(placementId)
            // A click reaches extraViewListener as onRequested, not as a click callback.
            extraViewListener?.onRequested(placementId)
        }
    }

    /**
     * Always true here unless a subclass overrides it.
     */
    override fun isReady(): Boolean {
        return true
    }

    /**
     * リソースを開放します。
     * 子クラスはオーバライドして使う
     */
    override fun release() {
        // After the base release, the checker is stopped and both references are dropped, so later
        // attachVimp or detachVimp calls do nothing.
        super.release()
        vimpTracker?.stopChecking()
        vimpTracker = null
        vimpTargetView = null
    }


    /**
     * Viewability タイマー開始
     *
     * vimp 未発生の場合のみ、[vimpTargetView] を対象にタイマーを開始する。
     */
    fun attachVimp() {
        // Once vimpDone is set, resuming never restarts the checker.
        if (!vimpDone) {
            vimpTargetView?.let { view ->
                vimpTracker?.startChecking(view)
            }
        }
    }


    /**
     * Viewability タイマー終了
     *
     * vimp 未発生の場合のみタイマーを停止する。
     */
    fun detachVimp() {
        // After vimpDone, the checker is no longer stopped here and is left for release to stop.
        if (!vimpDone) {
            vimpTracker?.stopChecking()
        }
    }

    /**
     * Activity が foreground に戻ったとき
     * 再開処理の後に [attachVimp] を呼ぶ
     */
    override fun onResumeAd() {
        // The base resume runs first and tracking restarts after it, mirroring onPauseAd, which
        // stops tracking before pausing.
        super.onResumeAd()
        attachVimp()
    }

    /**
     * Activity が background に去るとき
     * [detachVimp] の後に一時停止処理を呼ぶ
     */
    override fun onPauseAd() {
        detachVimp()
        super.onPauseAd()
    }

    /**
     * 広告の表示サイズ確定時に呼ばれる。
     *
     * @param width 確定した幅（px）
     * @param height 確定した高さ（px）
     */
    open fun onMeasured(width: Int, height: Int) {
    }

    // =========================================================================
    // レポート・取得イベント
    // =========================================================================

    /**
     * Viewability タイマーを設定して開始する。
     *
     * vimpTargetView が null の場合は警告を出す。
     */
    fun setupVimp() {
        // Viewability タイマー
        val adController = getAdController()
        val adInfo = adController?.getSettingsSession()?.getAdInfo()
        // Same defaults as BannerAdWorker, replaced by layout, close time and duration from the
        // settings when ad info exists.
        var pollingConfig = PollingConfig(50, 1000, 1000)
        adInfo?.let {
            pollingConfig = PollingConfig(
                it.getConfigLayout(),
                it.getConfigCloseTime(),
                it.getConfigDuration())
        }
        // The first callback only reports render; the second sets vimpDone before onPlayStart, so
        // later attach and detach calls skip the checker.
        vimpTracker = ViewableChecker(pollingConfig,{
            reportRender()
        }, {
            vimpDone = true
            onPlayStart()
        })

        // タイマーアタッチ
        attachVimp()

        // With no target view, the attachVimp call above did nothing; the checker stays created,
        // and a warning is logged and tracked.
        if (vimpTargetView == null) {
            val err = "CustomMediaView of Parts is Null.Please call to setVimpTargetView of Parts."
            AdLog.warn(err)
            AdEventTracker.trackErrorMessage(null, err, adItemInfo)
        }
    }

    /** ロードレポートを送信 */
    protected fun reportLoad() {
        AdEventTracker.trackAdLoadSuccess(null, adItemInfo)
    }

    /** ロード開始時刻を記録し、ロード開始レポートを送信 */
    protected fun startTracking() {
        // Stored in milliseconds; reportElapsedTime measures from here.
        startTime = System.currentTimeMillis()
        AdEventTracker.trackAdLoadStart(null, getAdNetworkKey(), adItemInfo)
    }

    /** [startTracking] からの経過秒数を送信 */
    protected fun reportElapsedTime() {
        // Integer division truncates: 2,500 ms elapsed reports 2 seconds.
        val elapsedSeconds = (System.currentTimeMillis() - startTime) / 1000L
        AdEventTracker.trackAdLoadTime(null, getAdNetworkKey(), 0, elapsedSeconds, adItemInfo)
    }

    /** レンダリングレポートを送信 */
    protected fun reportRender() {
        AdEventTracker.trackRender(null, getAdNetworkKey(), adItemInfo)
    }


    companion object WorkerFactory {
        // 広告網キーから LightAdWorker のクラス名を組み立てる。SDK が見つからない場合は空文字を返す。
        private fun resolveWorkerName(adNetworkKey: String): String {
            // Each key maps to a class-name suffix and a class whose presence proves the SDK is
            // linked; for the AdMob keys, the class checked depends on isAdManagerAvailable.
            val (namePart, classCheckNamePart) = when (adNetworkKey) {
                "6016", "6040", "6041" -> Pair("Fan", "com.facebook.ads.AdSettings")
                "6018" -> Pair("FiveCustom", "com.five_corp.ad.FiveAdNative")
                "6019", "6060", "6160", "6161", "6162", "6163", "6164" -> if (AdUtils.utils.isAdManagerAvailable()) {
                    Pair("AdMob", "com.google.android.gms.ads.admanager.AdManagerAdView")
                } else {
                    Pair("AdMob", "com.google.android.gms.ads.doubleclick.PublisherAdView")
                }
                else -> Pair("", "")
            }
            // Unknown keys get an empty suffix, so they resolve to an empty name even if the check
            // passes.
            val loadable = AdNetworkAdapter.WorkerUtils.isClassAvailable(adNetworkKey, classCheckNamePart) && namePart.isNotBlank()
            return if (loadable) {
                "${NativeAdWorker::class.java.getPackage()?.name}.LightAdWorker_$namePart"
            } else {
                ""
            }
        }

        /** ファクトリーメソッド
         *
         * @param adNetworkKey 広告キー
         * @param typeSelection 0: ネイティブ、1: バナー
         * @return 作成に成功すると NativeAdWorker、失敗すると null
         */
        fun createWorker(adNetworkKey: String, typeSelection: Int = 0): NativeAdWorker? {
            // Stays null on every failure path, and the caller sees null rather than an exception.
            var worker: NativeAdWorker? = null
            try {
                val workerClass: Class<*>
                // && binds tighter than ||, so this is (banner and key starts with 8) or (native
                // and key starts with 8, 1 or 9); for example, key 1234 takes this branch only
                // with typeSelection 0, and other typeSelection values never do.
                if (typeSelection == 1 && (adNetworkKey.startsWith("8")) || typeSelection == 0 && (adNetworkKey.startsWith("8") || adNetworkKey.startsWith("1") || adNetworkKey.startsWith("9"))) {
                    // JsTag  Banner広告網
                    workerClass = Class.forName("${NativeAdWorker::class.java.getPackage()?.name}.LightAdWorker_Banner")
                    // The class needs a public constructor taking one String, and the network key
                    // is passed to it.
                    val constructor = workerClass.getConstructor(String::class.java)
                    // as? yields null if the loaded class is not a NativeAdWorker.
                    worker = constructor.newInstance(adNetworkKey) as? NativeAdWorker
                } else if (adNetworkKey == "6016" || adNetworkKey == "6018" || adNetworkKey == "6019" || adNetworkKey == "6060") {
                    // Only these four keys reach resolveWorkerName; any other non-matching key
                    // leaves worker null without logging.
                    val workerName = resolveWorkerName(adNetworkKey)
                    if (workerName.isBlank()) {
                        AdLog.debugWarning("adfurikun", "createWorker $adNetworkKey: sdk not found.")
                    } else {
                        AdLog.logger.debug("adfurikun", "LightAdWorker_ workerName[$workerName]")
                        workerClass = Class.forName(workerName)
                        val constructor = workerClass.getConstructor(String::class.java)
                        worker = constructor.newInstance(adNetworkKey) as? NativeAdWorker
                    }
                }
            } catch (e: Exception) {
                // A missing class, a missing constructor or a failing constructor are all caught
                // as Exception, logged, and turned into a null return.
                AdLog.debugWarning("adfurikun", "createWorker failed. $adNetworkKey")
            }
            return worker
        }
    }
}
