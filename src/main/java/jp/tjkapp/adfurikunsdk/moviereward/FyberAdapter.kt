/*
 * Adapts the Fyber Inneractive SDK to the banner worker. initialize checks app_id and placement_id
 * from the extras, initializes the SDK, and creates an ad spot holding a view unit controller.
 * show sets the request listener and requests an ad for the stored placement. On success the
 * listener binds that controller to a new FrameLayout, which getAdView returns and play requires,
 * and then calls onLoad. release destroys the spot and drops the view and listeners.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.fyber.inneractive.sdk.external.InneractiveAdManager
import com.fyber.inneractive.sdk.external.InneractiveAdRequest
import com.fyber.inneractive.sdk.external.InneractiveAdSpot
import com.fyber.inneractive.sdk.external.InneractiveAdSpotManager
import com.fyber.inneractive.sdk.external.InneractiveAdViewEventsListener
import com.fyber.inneractive.sdk.external.InneractiveAdViewUnitController
import com.fyber.inneractive.sdk.external.InneractiveErrorCode

open class FyberAdapter : BannerWorker() {
    private var adUnitId: String? = null
    private var spot: InneractiveAdSpot? = null
    private var requestListener: InneractiveAdSpot.RequestListener? = null
    private var viewEventsListener: InneractiveAdViewEventsListener? = null
    private var fyberPlacementId: String? = null
    private var adView: FrameLayout? = null
    // リスナー
    private val requestListenerWrapper: InneractiveAdSpot.RequestListener
        get() {
            // Built once and reused; release nulls it, so the next show creates a new one.
            if (requestListener == null) requestListener = object : InneractiveAdSpot.RequestListener {
                // 広告リクエスト成功時に呼び出されるコールバック
                override fun onInneractiveSuccessfulAdRequest(adSpot: InneractiveAdSpot?) {
                    AdLog.logger.debug("adfurikun", "$logTag: Fyber load success")
                    val context: Context? = MovieRewardManager.appContext
                    // If the selected controller is not a view controller, or no context exists,
                    // no adView is made, yet onLoad still runs, so a later play reports
                    // PLAYER_ITEM_PLAY_FAILURE.
                    val controller = adSpot?.selectedUnitController as? InneractiveAdViewUnitController
                    if (context != null && controller != null) {
                        adView = FrameLayout(context).also { controller.bindView(it) }
                    }
                    onLoad()
                }
                // 広告リクエスト失敗時に呼び出されるコールバック
                override fun onInneractiveFailedAdRequest(inneractiveAdSpot: InneractiveAdSpot?, adException: InneractiveErrorCode?) {
                    // A null error code is reported as "Unknown error".
                    onError(adException?.toString() ?: "Unknown error")
                }
            }
            return requestListener!!
        }
    public override fun getAdNetworkKey(): String? { return adUnitId }
    public override fun getAdNetworkName(): String { return "Fyber" }
    public override fun getAdView(): View? { return adView }
    // 準備
    public override fun initialize() {
        AdLog.logger.debug("adfurikun", "$logTag: fyber init")

        val context: Context? = MovieRewardManager.appContext
        // With no application context, init returns without notifying any error.
        if (context != null) {
            val appId = getExtras()?.getString("app_id")
            val placement = getExtras()?.getString("placement_id")

            // Both ids are required, and either one missing or blank fails init before any state
            // is written.
            if (appId.isNullOrBlank() || placement.isNullOrBlank()) {
                val msg = "$logTag: init is failed. app_id or placement_id is empty"
                AdLog.logger.debug("adfurikun", msg)
                notifyError(msg)
                return
            }
            // Assigned only after the id check, so a failed init leaves getAdNetworkKey null.
            adUnitId = adRequest?.adNetworkKey
            MovieRewardPrefs.setAdNetworkState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.INITIALIZING)
            // Kept for show, which builds each ad request from it.
            fyberPlacementId = placement
            // プライバシーデータ
            PrivacyConfigurator.applyFyberPrivacy()
            // イニシャライズ
            InneractiveAdManager.initialize(context, appId, FyberInitListener(this))
            spot = InneractiveAdSpotManager.get().createSpot()
            // The success callback casts the selected controller back to this view controller
            // type.
            spot?.addUnitController(InneractiveAdViewUnitController())
            // バージョン
            val version = InneractiveAdManager.getVersion()
            setMediationId(version)
            AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:" + getMediationKey())
            MovieRewardPrefs.setAdNetworkState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.NOTHING)
        }
    }
    public override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, GetInfoFromNetwork.AdNetworkType.FYBER)
    }

    public override fun isReady(): Boolean {
        // False when no spot exists, that is before init or after release.
        val ready = spot?.isReady == true
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $ready")
        return ready
    }
    // 再生開始
    public override fun play() {
        if (adView == null) {
            notifyMovieFailed(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE))
            return
        }
        // The guard means repeated play calls start tracking only once per playback.
        if (!isPlaying) {
            setPlaying(true)
            setupTracker()
        }
    }
    public override fun show() {
        val spotm = spot
        // With no spot, show does nothing, not even super.show.
        if (spotm != null) {
            super.show()
            // リクエストビルダー
            val request = InneractiveAdRequest(fyberPlacementId)
            // 広告リクエスト
            spotm.setRequestListener(requestListenerWrapper)
            spotm.requestAd(request)
        }
    }
    public override fun release() {
        super.release()
        spot?.destroy()
        spot = null
        adView = null
        requestListener = null
        viewEventsListener = null
    }
}
