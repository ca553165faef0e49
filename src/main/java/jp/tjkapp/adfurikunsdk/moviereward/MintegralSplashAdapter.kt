/*
 * Wraps the Mintegral splash SDK as an app-open ad worker. initialize reads the credentials from
 * extras, marks the placement as initializing, starts the SDK and builds one MBSplashHandler. That
 * handler is wired to a single shared load listener and may carry a logo. onShow starts a preload
 * on the handler unless a load is already running. The listener maps SDK events onto the worker
 * callbacks: preload success goes to onPlayFinished, load or show failure to onError2 with code 0,
 * dismissal to onAdClose and finish to onDismissed. onPlay2 does not show the ad itself; it
 * registers this worker as pending with AdfurikunAppOpenAdActivity and launches that activity.
 * release destroys the handler, so later onShow calls do nothing until initialize builds a new
 * one.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.mbridge.msdk.out.MBSplashHandler
import com.mbridge.msdk.out.MBSplashLoadListener
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

internal class MintegralSplashAdapter : AppOpenAdWorker() {
    /**
     * Set from the request's ad network key at the very start of initialize, before any credential
     * check, and returned by getAdNetworkKey.
     */
    private var adSourceId2: String? = null
    /** ネットワーク個別のスプラッシュハンドラー */
    private var splashHandler: MBSplashHandler? = null
    /**
     * Read-only access to the handler; it is null until initialize gets as far as building one,
     * and null again after release.
     */
    val splashHandlerInstance: MBSplashHandler? get() = splashHandler

    private var splashLoadListener: MBSplashLoadListener? = null

    /**
     * Creates the listener on first access and reuses it afterwards, so every handler built by
     * this worker shares one instance until release clears the field.
     */
    private val splashLoadListenerInstance: MBSplashLoadListener get() {
        if (splashLoadListener == null) {
            splashLoadListener = object : MBSplashLoadListener {
                override fun onShowSuccessed() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onShowSuccessed")
                }

                override fun onShowFailed(msg: String?) {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onShowFailed msg=$msg")
                    // The SDK gives no numeric code here, so 0 is passed together with the SDK
                    // message.
                    onError2(0, msg)
                }

                override fun onLoadSuccessed() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onLoadSuccessed")
                }

                override fun preLoadSuccessed() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.preLoadSuccessed")
                    // Completion of the preload started in onShow is what gets reported through
                    // onPlayFinished; onLoadSuccessed above is only logged.
                    onPlayFinished()
                }

                override fun onLoadFailed(msg: String?) {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onLoadFailed msg=$msg")
                    onError2(0, msg)
                }

                override fun onAdClicked() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onAdClicked")
                }

                override fun onAdDismissed() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onAdDismissed")
                    // Dismissal maps to onAdClose, while onFinish below maps to onDismissed.
                    onAdClose()
                }

                override fun onAdTick(millisUntilFinished: Long) {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onAdTick millisUntilFinished=$millisUntilFinished")
                }

                override fun onSkippedAd() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onSkippedAd")
                }

                override fun onFinish() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onFinish")
                    onDismissed()
                }

                override fun onShowTimeout() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onShowTimeout")
                }

                override fun onAdImpression() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onAdImpression")
                }

                override fun onZoomOutPlayStart() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onZoomOutPlayStart")
                }

                override fun onZoomOutPlayFinish() {
                    AdLog.logger.debug("adfurikun", "${logTag}: MBSplashLoadListener.onZoomOutPlayFinish")
                }
            }
        }

        // Non-null here because the branch above assigns the field whenever it was missing.
        return splashLoadListener!!
    }

    /**
     * ネットワーク名を返す
     * @return String ネットワーク名
     */
    override fun getAdNetworkName() = "Mintegral"

    /**
     * AdNetworkKeyを返す
     * @return String AdNetworkKey
     */
    override fun getAdNetworkKey(): String? {
        return adSourceId2
    }

    /**
     * アドネットワーク依存の変数の初期化
     */
    override fun initialize() {
        adSourceId2 = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${logTag}: init")

        // Contextの取得
        val context = MovieRewardManager.appContext ?: return

        // Extrasの取得
        val appKey = extras?.getString("app_key") ?: ""
        val appId = extras?.getString("app_id") ?: ""
        // Missing keys become empty strings, so a null bundle, an absent key or a whitespace value
        // all take this early return. It happens before the playback state is touched and leaves
        // splashHandler null, so isReady stays false and onShow does nothing.
        if (appKey.isBlank() || appId.isBlank()) {
            val message = "${logTag}: init is failed. app_key is empty or app_id is empty"
            AdLog.logger.debug("adfurikun", message)
            AdEventTracker.sendErrorEvent(message = message, adInfo = adConfig)
            return
        }
        val placementId = extras?.getString("placement_id") ?: ""
        val unitId = extras?.getString("unit_id") ?: ""
        // Same check for the splash identifiers; for example, placement_id "p1" with no unit_id
        // fails here even though the app credentials passed.
        if (placementId.isBlank() || unitId.isBlank()) {
            val message = "${logTag}: init is failed. placement_id is empty or unit_id is empty"
            AdLog.logger.debug("adfurikun", message)
            AdEventTracker.sendErrorEvent(message = message, adInfo = adConfig)
            return
        }
        // SDK初期化状態に
        MovieRewardPrefs.setPlaybackState(this.placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)

        // SDK初期化
        val sdk = MBridgeSDKFactory.getMBridgeSDK()
        val mbConfigurationMap = sdk.getMBConfigurationMap(appId, appKey)
        mbConfigurationMap.apply {
            // The handler is only built when the SDK returns a configuration map; otherwise
            // splashHandler stays null and no error event is sent.
            if (mbConfigurationMap != null) {
                // プライバシー設定を適用
                PrivacyConfigurator.instance.applyMintegralPrivacy(context, sdk)

                // Init results are only logged; the INITIALIZING state set above is not changed by
                // this listener.
                val initListener: SDKInitStatusListener = object : SDKInitStatusListener {
                    override fun onInitSuccess() {
                        AdLog.logger.debug("adfurikun", "${logTag}: SDKInitStatusListener.onInitSuccess")
                    }

                    override fun onInitFail(msg: String) {
                        AdLog.logger.debug("adfurikun", "${logTag}: SDKInitStatusListener.onInitFail msg=$msg")
                    }
                }
                // Handler creation follows right after init and does not wait for onInitSuccess.
                sdk.init(mbConfigurationMap, context, initListener)

                // Handlerインスタンス作成
                val handler = MBSplashHandler(placementId, unitId)
                handler.setOrientation(1)
                // The listener is attached before the handler is stored, so the preload started in
                // onShow reports back to this worker.
                handler.setSplashLoadListener(splashLoadListenerInstance)
                // Logoを設定
                try {
                    // Any exception while building the logo is swallowed, so a bad resource id
                    // only drops the logo; the handler is still stored below.
                    iconResId?.let {iconResId ->
                        val drawable = ContextCompat.getDrawable(context, iconResId)
                        var width = drawable?.intrinsicWidth ?: 0
                        var height = drawable?.intrinsicHeight ?: 0
                        // Drawables without an intrinsic size report zero or negative values. For
                        // example, a drawable reporting -1 by -1 gets dpToPx(context, 48) for both
                        // width and height.
                        if (width <= 0 || height <= 0) {
                            width = AdUtils.utils.dpToPx(context, 48)
                            height = width
                        }
                        val imageView = ImageView(context).apply {
                            setImageResource(iconResId)
                        }
                        handler.setLogoView(imageView, width, height)
                    }
                } catch (_: Exception) {
                }
                // Assigned last, so isReady and onShow only ever see a handler whose listener is
                // already set.
                splashHandler = handler
            }
        }

        //mediationIdをセットする
        mediationId = "MAL_16.8.11"
        AdLog.logger.debug("adfurikun", "${logTag}: >>>>>> sdk_version:$mediationKey")
    }

    /**
     * アドネットワークがサポートすべき属性を満たしているかどうかの判定
     * @param extras Bundle? 属性として必要な情報（クレデンシャル情報など）
     * @return 使用可否
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(
            extras,
            AdNetworkType.MINTEGRAL
        )
    }

    /**
     * 広告が読み込み済みかの判定
     * @return Boolean 読み込み済みか
     */
    override fun isReady(): Boolean {
        // A null handler, as after a failed initialize or after release, counts as not ready.
        val ready = splashHandler?.isReady() ?: false
        AdLog.logger.debug("adfurikun", "${logTag}: try isPrepared: $ready")
        return ready
    }

    /**
     * アドネットワークのAPIを使った広告再生
     */
    override fun onPlay2() {
        super.onPlay2()

        // With no current activity nothing is launched and no callback fires.
        MovieRewardManager.getCurrentActivity()?.let { activity ->
            isMuted = false
            isVideo = true

            // The pending ad is registered before the activity is started.
            AdfurikunAppOpenAdActivity.setPendingAd(this)

            val intent = Intent(activity, AdfurikunAppOpenAdActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun onShow() {
        // Skips a second preload while one is running, so the shared listener is never driven by
        // two loads at once.
        if (isLoading) {
            AdLog.logger.debug("adfurikun", "$logTag: preload - already loading... skip")
            return
        }
        // super.onShow is called only when a handler exists; without one, this method does
        // nothing.
        splashHandler?.let { handler ->
            super.onShow()
            handler.preLoad()
        }
    }
    /**
     * 広告の破棄
     */
    override fun release() {
        super.release()

        // The handler is destroyed before its reference is dropped. The listener field is cleared
        // too, so the next access builds a fresh listener.
        splashHandler?.onDestroy()
        splashHandler = null
        splashLoadListener = null
    }
}
