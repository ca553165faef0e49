/*
 * Adapts the AMoAd native video SDK to the mediation worker. initialize reads the sid from the
 * extras, asks the SDK's view manager to prepare that ad, and creates a tagged main video view.
 * show then posts a render and update of that view to the main handler. The prepared flag is the
 * shared state: only the native listener that show passes to renderAd sets it, while isReady and
 * setSize read it, so readiness follows a completed render. release drops the manager, the view
 * and the native listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.amoad.AMoAdNativeFailureListener
import com.amoad.AMoAdNativeListener
import com.amoad.AMoAdNativeMainVideoView
import com.amoad.AMoAdNativeViewManager

class AmoAdAdapter : BaseAdWorker() {
    companion object
    private var adUnitId: String? = null
    private var sid: String? = null
    private var viewManager: AMoAdNativeViewManager? = null
    private var mainVideoView: AMoAdNativeMainVideoView? = null
    private var nativeListener: AMoAdNativeListener? = null
    private var failureListener: AMoAdNativeFailureListener? = null
    private var videoListener: AMoAdNativeMainVideoView.Listener? = null
    // Prepared 確認
    private var prepared: Boolean = false
    /**
     * Lazy getter: it builds the failure listener on first use and returns the same instance
     * afterwards.
     */
    private val failureListenerWrapper: AMoAdNativeFailureListener
        get() {
            if (failureListener == null) failureListener = AmoadFailureListener(this@AmoAdAdapter)
            return failureListener!!
        }
    private val nativeListenerWrapper: AMoAdNativeListener
        get() {
            if (nativeListener == null) nativeListener = object : AMoAdNativeListener {
                // 読み込み完了
                override fun onReceived(sid: String?, tag: String?, templateView: View?, result: AMoAdNativeListener.Result?) {
                    // A null result counts as a failure, so isReady turns false.
                    when (result) {
                        AMoAdNativeListener.Result.Success -> prepared = true
                        else -> prepared = false
                    }
                }
                override fun onIconReceived(sid: String?, tag: String?, templateView: View?, result: AMoAdNativeListener.Result?) {}
                override fun onImageReceived(sid: String?, tag: String?, templateView: View?, result: AMoAdNativeListener.Result?) {}
                // クリック
                override fun onClicked(sid: String?, tag: String?, templateView: View?) {}
            }
            return nativeListener!!
        }
    private val videoListenerWrapper: AMoAdNativeMainVideoView.Listener
        get() {
            if (videoListener == null) videoListener = object : AMoAdNativeMainVideoView.Listener {
                // 再生開始
                override fun onStart(view: AMoAdNativeMainVideoView?) {}
                // 再生完了
                override fun onComplete(view: AMoAdNativeMainVideoView?) {}
                // 再生失敗
                override fun onFailed(view: AMoAdNativeMainVideoView?) {}
            }
            return videoListener!!
        }
    override fun getAdNetworkKey(): String? { return adUnitId }
    override fun getAdNetworkName(): String { return "AmoAd" }
    override fun getAdView(): View? { return mainVideoView }
    // 準備
    override fun initialize() {
        // Set before any check, so getAdNetworkKey reports the key even when init stops early.
        adUnitId = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "${this.logTag}: AfiO init")
        // With no application context, init ends here and no error is notified.
        val ctx = MovieRewardManager.appContext ?: return

        sid = getExtras()?.getString("sid")
        // A missing or blank sid is reported through notifyError, since nothing can be prepared
        // without it.
        if (sid.isNullOrBlank()) {
            val msg = "${this.logTag}: init is failed. sid is empty"
            AdLog.logger.debug("adfurikun", msg)
            notifyError(msg)
            return
        }
        try {
            MovieRewardPrefs.setAdNetworkState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.INITIALIZING)

            // SDK log設定
            PrivacyConfigurator.setAmoAdLoggingEnabled(this@AmoAdAdapter.isTestMode)

            // インスタンス
            val manager = AMoAdNativeViewManager.getInstance(ctx)
            // Any exception from the SDK setup in this block lands in the catch and is reported as
            // an invalid sid.
            manager.prepareAd(sid, true, true)
            // 保持
            viewManager = manager

            val video = AMoAdNativeMainVideoView(ctx)
            // This tag must equal the string that show passes to renderAd and updateAd.
            video.tag = "AMoAdNativeViewMainVideo"
            video.setListener(videoListenerWrapper)
            // 保持
            mainVideoView = video

            // バージョン
            setMediationId("5.2.26")
            AdLog.logger.debug("adfurikun", "${this.logTag}: >>>>>> sdk_version:" + getMediationKey())
            MovieRewardPrefs.setAdNetworkState(getPlacementId(), getAdNetworkKey(), MovieRewardPrefs.PlaybackState.NOTHING)
        } catch (e: Exception) {
            val msg = "${this.logTag}: init is failed. sid is invalid"
            AdLog.logger.debug("adfurikun", msg)
            notifyError(msg)
            return
        }
    }
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(extras, GetInfoFromNetwork.AdNetworkType.AMOAD)
    }

    override fun isReady(): Boolean {
        // Both parts are needed: the view exists after initialize, but prepared becomes true only
        // after a successful render.
        val ready = (mainVideoView != null && prepared)
        AdLog.logger.debug("adfurikun", "${this.logTag}: try isPrepared: $ready")
        return ready
    }
    // 表示
    override fun show() {
        val sidm = sid
        // A blank sid means initialize failed, so show does nothing.
        if (sidm.isNullOrBlank()) {
            return
        }
        val vm = viewManager
        // viewManager is null before a successful init or after release, which makes show a no-op.
        if (vm != null) {
            val hander = MovieRewardManager.mainHandler
            // Rendering touches views, so it runs on the main looper; with no main handler nothing
            // is posted.
            hander?.post {
                // super.show runs inside the posted block, so it happens only together with the
                // render.
                super.show()
                // 表示
                vm.renderAd(sid, "AMoAdNativeViewMainVideo",
                    mainVideoView,
                    failureListenerWrapper,
                    nativeListenerWrapper,
                    null,
                    null)
                vm.updateAd(sid, "AMoAdNativeViewMainVideo")
            }
        }
    }
    // サイズ
    override fun setSize(width: Int, height: Int) {
        // Sizes set before the ad is prepared are dropped, not remembered.
        if (prepared == true) mainVideoView?.layoutParams = FrameLayout.LayoutParams(width, height)
    }
    // 解放
    override fun release() {
        super.release()
        viewManager = null
        mainVideoView?.removeAllViews()
        mainVideoView?.setListener(null)
        // Clearing the view makes isReady false and getAdView null until a new initialize.
        mainVideoView = null

        nativeListener = null
    }
}
