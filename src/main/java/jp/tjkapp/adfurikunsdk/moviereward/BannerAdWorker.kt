/*
 * Renders an HTML tag ad in a JsTagView and reports whether it is in stock to the base worker.
 * initialize reads the polling config and picks the first AdInfoDetail whose network key matches
 * and whose slot id is not blank. It then builds the view and wires its listener on the UI thread.
 * onShow posts postLoadRender, which loads the HTML directly when availability check is on;
 * otherwise it first attaches the view invisibly to the activity's content group. The stock
 * callbacks set jsTagInStock and post postLoadRenderFinish to detach the view, and release
 * detaches, destroys and clears it before the base release.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

/**
 * BannerAdWorker
 *
 * JSTag（HTML）広告のレンダリングを担うワーカー。
 *
 * JSTag は HTML を WebView でレンダリングする広告形式。
 * availabilityCheck が無効の場合は、レンダリングのために WebView を Activity の content ViewGroup に
 * INVISIBLE で一時追加し、在庫あり／なしの通知後に除去する。
 */
internal class BannerAdWorker : BaseAdWorker() {

    // -------------------------------------------------------------------------
    // フィールド
    // -------------------------------------------------------------------------

    /** 広告ネットワークキー */
    private lateinit var adNetworkKey: String

    /** JSTag WebView インスタンス。[initialize] で生成する */
    private var bannerView: JsTagView? = null

    /** JSTag WebView を一時追加した ViewGroup（Activity の content ViewGroup） */
    private var parentView: ViewGroup? = null

    /**
     * JSTag の在庫フラグ。
     * 在庫あり通知で `true`、在庫なし通知で `false` を設定する。
     * `true` のとき [isReady] が `true` を返す。
     */
    private var jsTagInStock = false

    // -------------------------------------------------------------------------
    // 広告識別プロパティ
    // -------------------------------------------------------------------------

    /** 広告ネットワークキーを返す */
    override fun getAdNetworkKey(): String {
        return adNetworkKey
    }

    /** 広告ネットワーク名として "Banner" を返す */
    override fun getAdNetworkName(): String {
        return "Banner"
    }

    /**
     * 表示する WebView を返す。
     * VISIBLE に切り替えて返す。
     */
    override fun createAdView(): View? {
        bannerView?.visibility = View.VISIBLE
        return bannerView
    }

    // -------------------------------------------------------------------------
    // 広告フロー
    // -------------------------------------------------------------------------

    /**
     * JSTag WebView を構築し、リスナーを設定する。
     *
     * 処理手順:
     * 1. Viewability 判定の設定値（[PollingConfig]）を取得
     * 2. 広告網キーが一致し、スロットIDが空でない [AdInfoDetail] を取得
     * 3. メインスレッドで [JsTagView] を生成し、リスナーを登録
     */
    override fun initialize() {
        // Falls back to an empty key when there is no adRequest, so getAdNetworkKey never throws
        // after initialize has run.
        adNetworkKey = adRequest?.adNetworkKey ?: ""
        // Viewability 判定の設定値
        var adInfo: PollingConfig = PollingConfig(50, 1000, 1000)
        val adController = getAdController()
        var currentAdInfo: AdInfoDetail? = null
        if (adController != null) {
            adController.getSettingsSession()?.getAdInfo()?.let { taJkAdInfo ->
                adInfo = PollingConfig(
                    taJkAdInfo.getConfigLayout(),
                    taJkAdInfo.getConfigCloseTime(),
                    taJkAdInfo.getConfigDuration()
                )
                // Only the first match is used, and a detail whose key matches but whose slot id
                // is blank is skipped.
                currentAdInfo = taJkAdInfo.getAdInfoDetails().firstOrNull {
                    it.getAdNetworkKey() == adNetworkKey && it.getAdSlotId().isNotBlank()
                }
            }
        }

        // WebView は Main スレッドで作成する
        MovieRewardManager.CoreInstance.getCurrentActivity()?.let { activity ->
            activity.runOnUiThread {
                // This block runs later on the UI thread; without a matching detail or controller
                // it returns before any state change, so bannerView stays null and isReady stays
                // false.
                val currentDetail = currentAdInfo ?: return@runOnUiThread
                val controller = getAdController() ?: return@runOnUiThread
                // The state is INITIALIZING only while the view is built and its listener
                // registered, and goes back to NOTHING at the end of this same block.
                MovieRewardPrefs.setAdnwState(placementId, getAdNetworkKey(), MovieRewardPrefs.PlaybackState.INITIALIZING)
                val view = JsTagView(activity, controller, viewSize.width, viewSize.height, currentDetail, adInfo)
                bannerView = view
                // Availability check is on only when getConfigMin() is 0; a missing session or ad
                // info compares null to 0 and turns it off.
                view.setAvailabilityCheck(controller.getSettingsSession()?.getAdInfo()?.getConfigMin() == 0)
                view.setAdfurikunJSTagViewListener(object : JsTagView.Listener {
                    /** クリック通知 */
                    override fun onUrlOpened(adSlotId: String) {
                        notifyClick()
                    }

                    /** 在庫あり: [jsTagInStock]=true にしてロード完了を通知 */
                    override fun onAdShown(adSlotId: String) {
                        AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "JSTag 在庫あり $adSlotId")
                        // The stock flag is set before the removal is posted, so isReady is
                        // already true when postInfo reaches listeners.
                        updateJsTagInStock(true)
                        // Posted to the main handler, so the view is detached after this callback
                        // returns, not during it.
                        postLoadRenderFinish()
                        val nativeAdData =
                            NativeAdData(this@BannerAdWorker, adSlotId, "").apply {
                                mediaType = AdNetworkAdapter.AdMediaType.Image.name
                            }
                        postInfo(nativeAdData)
                    }

                    /** 在庫なし: [jsTagInStock]=false にしてロード失敗を通知 */
                    override fun onAdError(adSlotId: String) {
                        AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "JSTag 在庫なし $adSlotId")
                        updateJsTagInStock(false)
                        postLoadRenderFinish()
                        // The failure result carries only the network key.
                        postResult(AdResult2(getAdNetworkKey()))
                    }

                    /** インプレッション通知 */
                    override fun onImpression(adSlotId: String, detectAdContainer: Boolean) {
                        // A detected ad container additionally tracks a no-contents event, but
                        // play start is still notified either way.
                        if (detectAdContainer) {
                            AdEventTracker.trackNoContents(getAdController(), adSlotId)
                        }
                        notifyPlayStart(adSlotId)
                    }

                    /** レンダリング通知 */
                    override fun onAdReady(adSlotId: String) {
                        AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "JSTag Render $adSlotId")
                        // Rendering of the tag is what triggers notifyImpression; onImpression
                        // above drives notifyPlayStart instead.
                        notifyImpression(adSlotId)
                    }
                })
                MovieRewardPrefs.setAdnwState(placementId, getAdNetworkKey(), MovieRewardPrefs.PlaybackState.NOTHING)
            }
        }
    }

    /**
     * 指定パラメータでこのワーカーが対応可能かを常に `true` で返す。
     */
    override fun isSupported(param: Bundle?): Boolean {
        return true
    }

    /**
     * JSTag 在庫あり状態を返す。
     * WebView が生成済みで [jsTagInStock] が `true` の場合に `true` を返す。
     */
    override fun isReady(): Boolean {
        // Both are needed: release nulls the view, so this returns false afterwards even if
        // jsTagInStock is still true.
        return bannerView != null && jsTagInStock
    }

    /** WebView の広告を一時停止する。 */
    override fun onPauseAd() {
        bannerView?.pauseAd()
    }

    /** WebView の広告を再生する。 */
    override fun onPlay2() {
        bannerView?.playAd()
    }

    /**
     * JSTag レンダリングを開始する。
     *
     * [postLoadRender] をメインスレッドに投稿し、[JsTagView.loadHtml] を呼び出す。
     */
    override fun onShow() {
        AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "$adNetworkKey: try preload()")
        postLoadRender()
    }

    /** WebView の広告を再開する。 */
    override fun onResumeAd() {
        bannerView?.resumeAd()
    }

    /**
     * View を Activity の content ViewGroup に INVISIBLE で一時追加する。
     *
     * @param renderView 追加する View（null の場合は false を返す）
     * @return 追加により子 View が増えた場合 `true`、それ以外は `false`
     */
    fun addViewToActivity(renderView: View?): Boolean {
        // A null view, a missing activity, or a view already in the group all end in false, which
        // makes postLoadRender skip loadHtml.
        renderView?.let { view ->
            removeBannerView()
            MovieRewardManager.CoreInstance.getCurrentActivity()?.let { activity ->
                val group = activity.findViewById<View>(android.R.id.content) as ViewGroup
                // Recorded so removeBannerView can later detach the view from this same group.
                parentView = group
                // The count before adding is kept so success is measured by growth: for example, 3
                // children before and 4 after returns true.
                val childCount = group.childCount
                if (group.indexOfChild(view) == -1) {
                    // 表示はさせないのでINVISIBLEにする
                    view.visibility = View.INVISIBLE
                    group.addView(view)
                    if (group.childCount > childCount) {
                        return true
                    }
                }
            }
        }
        return false
    }

    // -------------------------------------------------------------------------
    // リソース解放
    // -------------------------------------------------------------------------

    /**
     * WebView を ViewGroup から除去し、[JsTagView.destroyAd] で破棄してから [BaseAdWorker.release] を呼び出す。
     */
    override fun release() {
        // The view is detached from its parent before it is destroyed, and the reference is then
        // dropped so isReady and the pause and resume methods become no-ops.
        removeBannerView()
        bannerView?.destroyAd()
        bannerView = null
        super.release()
    }

    // -------------------------------------------------------------------------
    // ヘルパー
    // -------------------------------------------------------------------------

    /**
     * レンダリング処理をメインスレッドに dispatch して WebView の HTML ロードを開始する。
     *
     * availabilityCheck が有効、または ViewGroup への一時追加に成功した場合に `loadHtml()` を呼び出す。
     */
    fun postLoadRender() {
        MovieRewardManager.CoreInstance.mainHandler?.post {
            // Does nothing if initialize built no view or release cleared it before this posted
            // block ran.
            val view = bannerView ?: return@post
            AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "$adNetworkKey: try loadRender()")
            try {
                // With availability check on, the view is never attached to the activity;
                // otherwise HTML loads only if attaching succeeded. Exceptions are logged and not
                // rethrown.
                if (view.isAvailabilityCheck() || addViewToActivity(view)) {
                    view.loadHtml()
                }
            } catch (e: Exception) {
                AdLog.debugError("adfurikun/NativeAdWorker_Banner", "$adNetworkKey: try loadRender() Exception", e)
            }
        }
    }

    /**
     * メインスレッドで ViewGroup から WebView を除去する。
     */
    fun postLoadRenderFinish() {
        AdLog.logger.debug("adfurikun/NativeAdWorker_Banner", "$adNetworkKey: try loadRenderFinish()")
        MovieRewardManager.CoreInstance.mainHandler?.post {
            try {
                removeBannerView()
            } catch (e: Exception) {
                AdLog.debugError("adfurikun/NativeAdWorker_Banner", "$adNetworkKey: try loadRenderFinish() Exception", e)
            }
        }
    }

    /**
     * ViewGroup から JSTag WebView を除去し、ViewGroup の参照をクリアする。
     */
    fun removeBannerView() {
        // The view is removed only when both references exist, but the group reference is cleared
        // in every case.
        parentView?.let { group ->
            bannerView?.let { view ->
                group.removeView(view)
            }
        }
        parentView = null
    }

    /** [jsTagInStock] を更新する */
    fun updateJsTagInStock(inStock: Boolean) {
        jsTagInStock = inStock
    }
}
