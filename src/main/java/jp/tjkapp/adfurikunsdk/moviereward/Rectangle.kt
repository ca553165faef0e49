/*
 * Wraps a rectangle video ad for one placement. The constructor sets up the manager, tracking, a
 * sized AdFrame, a MovieRewardPlayer worker and an AdfurikunRectangleView player view, and it does
 * so only when the activity is non-null and validateAppId accepts the key. Load events from the
 * worker reach the caller through an internal listener that also stores the ad in loadedAd. play
 * then posts playVideo to the main handler, which gives that ad and the video listener to the
 * player view and shows it. Lifecycle callbacks, destroy and play all post their view work to the
 * main handler, and setLoadListener is the only place that wires the internal listener into the
 * worker.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout

/**
 * The defaults give a 320 by 180 frame and the tag "0".
 */
class Rectangle(
    activity: Activity?,
    placementKey: String?,
    width: Int = 320,
    height: Int = 180,
    tag: String = "0"
) : BaseAdView2() {

    /**
     * キー
     */
    private val placementKey : String?

    /**
     * タグ
     */
    private val tag : String

    /**
     * ロードリスナー
     */
    private var loadListener: MovieRewardEventListener? = null

    /**
     * 内部ロードリスナー
     */
    private var internalLoadListener: MovieRewardEventListener? = null

    /**
     * 動画リスナー
     */
    private var videoListener: MovieRewardSessionListener? = null

    /**
     * ロード済みの広告
     */
    private var loadedAd: AdResultWrapper? = null

    /**
     * ルートレイアウト
     */
    private var rootLayout: FrameLayout? = null

    /**
     * プレイヤー
     */
    private var worker: MovieRewardPlayer? = null

    /**
     * 広告ビュー
     */
    private var sizedView: AdFrame? = null

    /**
     * プレイヤービュー
     */
    private var player: AdfurikunRectangleView? = null

    // -----------------------------------------------------------------------
    // Default Constructor
    // -----------------------------------------------------------------------
    init {
        // Both fields are assigned before the null-activity return, so they are set even on an
        // instance that cannot be used.
        this.placementKey = placementKey
        this.tag = tag

        if (activity == null) {
            DebugLogManager.addDebugLog(placementKey, "rectangle init called. null activity")
            AdLog.logger.error("adfurikun", "AdfurikunRectangle: activity is null can not init!")

            // Returning here leaves worker, player and sizedView null, so later calls that go
            // through them with ?. do nothing.
            return
        }

        // Instance 生成
        MovieRewardManager.initializeWithActivity(activity)

        // 初期化トラッキング
        val adTracker = AdEventTracker

        // For a key that validateAppId rejects, everything below is skipped, including the
        // lifecycle observer, which leaves the same members null.
        if (adTracker.validateAppId(placementKey)) {

            DebugLogManager.addDebugLog(placementKey, "rectangle init called")
            adTracker.recordInitTime(placementKey)

            // onResume, onPause の対応
            MovieRewardManager.addLifecycleObserver(this)

            // 過去のログを送信する。
            adTracker.sendExceptionLogs(placementKey)

            setClassTag(TAG)

            // The frame is created at the requested width and height and is shared by the worker
            // and the player view.
            sizedView = AdUtils.utils.createAdFrame(activity, width, height)

            // 内部クラスの設定
            worker = MovieRewardPlayer(placementKey, sizedView)
            player = AdfurikunRectangleView(activity, placementKey, sizedView)
        }
    }

    @Synchronized
    override fun onPause() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { pauseViews(this) }
    }

    @Synchronized
    override fun onResume() {
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { resumeViews(this) }
        // bringToFrontIfUnity posts its own step to the same handler, so it runs after
        // resumeViews.
        bringToFrontIfUnity()
    }

    /**
     * プレイヤービューの取得
     */
    @Synchronized
    fun getPlayerView(): View? = player

    /**
     * ロード
     */
    @Synchronized
    fun load() {
        DebugLogManager.addDebugLog(placementKey, "rectangle load called")
        // Passes a volume ratio of 0.0f, which loadInternal forwards to the worker's setVolume on
        // the main thread.
        loadInternal(0.0f)
    }

    /**
     * 破棄
     */
    fun destroy() {
        // Not synchronized: the observer is removed immediately, while releaseViews runs later on
        // the main thread.
        DebugLogManager.addDebugLog(placementKey, "rectangle onDestroy called")
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { releaseViews(this) }
        MovieRewardManager.removeLifecycleObserver(this)
    }

    @Synchronized
    fun playWithDefaults() {
        play(null)
    }

    /**
     * 再生
     */
    @Synchronized
    fun play(params: Map<String, Any>?) {
        DebugLogManager.addDebugLog(placementKey,
            if (params == null || params.isEmpty()) "rectangle play called" else "rectangle play called. customParams: $params")

        if (videoListener == null) AdLog.logger.severe("AdfurikunRectangleVideoListener is null. Please call to setAdfurikunRectangleVideoListener.")
        val handler = MovieRewardManager.CoreInstance.mainHandler
        // If mainHandler is null, play does nothing beyond the logging above.
        handler?.post { playVideo(this, params) }
    }

    /**
     * ロードセット
     */
    fun setLoadListener(loadListener: MovieRewardEventListener?) {
        this.loadListener = loadListener
        // The worker gets the internal listener, not the caller's, so a loaded ad is captured in
        // loadedAd before the caller hears of it; this happens even when the argument is null.
        worker?.setListener(getInternalLoadListener())
    }

    /**
     * 動画リスナーの設定
     */
    fun setVideoListener(videoListener: MovieRewardSessionListener?) {
        this.videoListener = videoListener
    }

    /**
     * 自動でセンタリング処理
     */
    fun setAutoCenterAlign(autoCenterAlign: Boolean) {
        player?.setAutoCenterAlign(autoCenterAlign)
    }

    companion object {
        // -----------------------------------------------------------------------
        // クラス定数
        // -----------------------------------------------------------------------
        private val TAG = Rectangle::class.java.simpleName

        /**
         * rootLayoutを取得する。無い場合は生成してActivityに追加する(Synchronized)
         */
        @Synchronized
        private fun findOrCreateRootLayout(activity: Activity?): RelativeLayout {

            // The whole window is searched for the tagged layout, so one root is shared by every
            // Rectangle in that activity.
            activity?.window?.decorView?.findViewWithTag<RelativeLayout>("AdfurikunRectangleViewRoot")?.let {
                return it
            }

            // If no root is found, a new full-screen layout with that tag is created and added as
            // a content view.
            return RelativeLayout(activity).apply {
                tag = "AdfurikunRectangleViewRoot"
                activity?.addContentView(this, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            }
        }

        @JvmStatic
        private fun pauseViews(player: Rectangle) {
            player.worker?.play()
            player.player?.startPlayback()
        }

        @JvmStatic
        private fun resumeViews(player: Rectangle) {
            player.worker?.prepare()
            player.player?.stopPlayback()
        }

        @JvmStatic
        private fun releaseViews(player: Rectangle) {
            player.player?.release()
            player.player = null

            // The root layout is detached from its parent before the reference is dropped.
            player.rootLayout?.let {
                (it.parent as? ViewGroup)?.removeView(it)
            }
            player.rootLayout = null

            player.worker?.release()

            // After this, every member is null, so later calls that reach them through ?. do
            // nothing.
            player.loadListener = null
            player.internalLoadListener = null
            player.videoListener = null
            player.loadedAd = null
            player.sizedView = null
            player.worker = null
        }

        @JvmStatic
        private fun applyRatio(player: Rectangle, volumeRatio: Float) {
            player.worker?.setVolume(volumeRatio)
        }

        /**
         * Unityの場合, rootLayoutを最前面に表示する
         */
        @JvmStatic
        private fun bringLayoutToFront(player: Rectangle) {
            // Acts only when rootLayout is set, and then looks the root up again in the current
            // activity.
            if (player.rootLayout != null) {
                MovieRewardManager.CoreInstance.currentActivity?.let {
                    findOrCreateRootLayout(it).bringToFront()
                }
            }
        }

        @JvmStatic
        private fun playVideo(player: Rectangle, params: Map<String, Any>?) {
            player.player?.let {
                try {
                    // applyLoadedAd runs before show, so the view receives the latest loaded ad
                    // and the video listener; exceptions from either step end in the empty catch
                    // with no callback.
                    player.applyLoadedAd()
                    it.show(params)
                } catch (e : Exception) { }
            }
        }
    }

    /**
     * Unityの場合, rootLayoutを最前面に表示する
     */
    @Synchronized
    private fun bringToFrontIfUnity() {
        // Only an appKey equal to "unity" selects this path.
        if ("unity" == MovieRewardManager.appKey) {
            val handler = MovieRewardManager.CoreInstance.mainHandler
            handler?.post { bringLayoutToFront(this) }
        }
    }

    /**
     * 実際のロード処理
     */
    private fun loadInternal(volumeRatio: Float) {
        if (loadListener == null) {
            AdLog.logger.severe("AdfurikunRectangleLoadListener is null. Please call to setAdfurikunRectangleLoadListener.")
            // A missing load listener is also reported through AdEventTracker under the worker's
            // ad unit id, and the load continues.
            AdEventTracker.trackAdError(worker?.adUnitId, "AdfurikunRectangleLoadListener is null. Please call to setAdfurikunRectangleLoadListener.", appId = placementKey)
        }

        // ワーカーへの通知はUIスレッドで行う
        val handler = MovieRewardManager.CoreInstance.mainHandler
        handler?.post { applyRatio(this, volumeRatio) }
    }

    /**
     * ロード済みの広告と動画リスナーをプレイヤービューに設定する
     */
    private fun applyLoadedAd() {
        // The ad is handed over only when both loadedAd and player exist, but loadedAd is cleared
        // in every case, so each loaded ad is used for at most one play.
        loadedAd?.let { ad ->
            player?.let {
                it.setAdResult(ad)
                it.setAdfurikunRectangleVideoListener(videoListener)
            }
        }
        loadedAd = null
    }

    /**
     * 内部ロードリスナーの取得
     */
    private fun getInternalLoadListener(): MovieRewardEventListener? {
        if (internalLoadListener == null) {
            internalLoadListener = object : MovieRewardEventListener {
                override fun onShown(adResult: AdResultWrapper?, placementId: String?) {
                    // onShown carries the load result here; a null result is only logged, and the
                    // caller is not notified.
                    if (adResult != null) {
                        DebugLogManager.addDebugLog(placementKey, "onRectangleLoadFinish returned. adNetworkKey: ${adResult.adNetworkKey}")
                        loadedAd = adResult
                        loadListener?.onShown(adResult, placementId)
                        return
                    }
                    AdLog.logger.debug("adfurikun", "onRectangleLoadFinish adInfo is null")
                }

                override fun onError(error: AdError2?, placementId: String?) {
                    DebugLogManager.addDebugLog(placementKey, "onRectangleLoadError returned. error: ${error?.errorType?.name}")
                    // Errors pass straight through without touching loadedAd, so an ad loaded
                    // earlier can still be played.
                    loadListener?.onError(error, placementId)
                }
            }
        }

        return internalLoadListener
    }
}
