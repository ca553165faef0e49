/*
 * Runs a Facebook Audience Network banner through the banner worker lifecycle. initialize() reads
 * placement_id and a few options from the extras and may switch the SDK into test mode. onShow()
 * posts view creation to the main handler, where a new AdView is wrapped in a white RelativeLayout
 * and loaded with the shared listener. When the SDK reports a load, the banner is attached
 * invisibly to the activity's content view. 500 ms later it is detached again, a BannerAdInfo is
 * posted and prepared is set, and onPlay2() later makes the view visible. destroyAdView() resets
 * the view, the container and the flag together, and runs before each new load and on release.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdSettings
import com.facebook.ads.AdSize
import com.facebook.ads.AdView
import com.facebook.ads.NativeAdListener

open class FacebookBannerAd : BannerWorker() {

    private var adId: String? = null

    // プレイスメントID
    private var placementId: String? = null

    // バナーサイズ
    private var bannerType: Int = 0

    // ルート
    private var fromRoot: Boolean = false

    // リスナー
    private var nativeAdListener: NativeAdListener? = null

    // 広告
    private var adView: AdView? = null

    // 広告ビュー
    private var bannerLayout: RelativeLayout? = null

    // 広告取得成功フラグ
    private var prepared: Boolean = false

    /**
     * The activity content view the banner was last attached to, kept so
     * removeBannerFromContainer() can detach it; null when the banner is not attached.
     */
    private var containerGroup: ViewGroup? = null

    override fun getAdNetworkKey(): String? {
        return adId
    }

    override fun getAdNetworkName(): String {
        return "Fan"
    }

    override fun createAdView(): View? {
        return bannerLayout
    }

    override fun initialize() {
        adId = adRequest?.adNetworkKey
        Logger.debug("adfurikun", TAG + ": init")
        val extras = getExtras()
        if (extras != null) {
            placementId = extras.getString("placement_id")
            try {
                // from_root is parsed with toBoolean(), so only "true" in any letter case gives
                // true, and a missing extra gives false.
                fromRoot = extras.getString("from_root")?.toBoolean() ?: false
            } catch (ignored: Exception) {}
            // Defaults to 3 when banner_type is missing or not an integer, but stays 0 when there
            // are no extras at all.
            bannerType = extras.getString("banner_type")?.toIntOrNull() ?: 3
        }
        // A null or blank placement ID stops init before any state change.
        if (placementId.isNullOrBlank()) {
            val msg = "$TAG: init is failed. placement_id is empty"
            Logger.error("adfurikun", msg)
            notifyError(msg)
            return
        }
        AdInfoStore.setAdnwState(getPlacementId(), adNetworkKey, AdInfoStore.PlaybackState.INITIALIZING)

        // Test settings are applied only when getSdkVersion() on AdNetworkRegistry returns
        // non-null; that value is logged and registered as the test device ID.
        if (MovieRewardManager.isTestModeEnabled() || isTestMode) {
            AdNetworkRegistry.getSdkVersion()?.also { deviceId ->
                Logger.debug("adfurikun", "$TAG Test Mode:[true] DeviceId:[$deviceId]")

                AdSettings.setTestMode(true)
                AdSettings.addTestDevice(deviceId)
                AdSettings.setTestAdType(AdSettings.TestAdType.IMG_16_9_APP_INSTALL)
            }
        }

        AdInfoStore.setAdnwState(getPlacementId(), adNetworkKey, AdInfoStore.PlaybackState.NOTHING)
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetwork.FAN)
    }

    /**
     * Set by showBannerAd and cleared when the ad view is destroyed or a load fails.
     */
    override val isReady: Boolean
        get() {
            val readyFlag = prepared
            Logger.debug("adfurikun", TAG + ": try isPrepared: " + readyFlag)
            return readyFlag
        }

    override fun onPlay2() {
        // Does nothing until a layout exists. The view stays INVISIBLE while it is attached during
        // loading, and this call reveals it.
        val view = createAdView() ?: return
        view.visibility = View.VISIBLE
    }

    override fun onShow() {
        placementId?.also { placementId ->
            MovieRewardManager.mainHandler?.also { handler ->
                handler.post {
                    createAdView(placementId)
                }
            }
        }
    }

    override fun release() {
        super.release()
        destroyAdView()
        // Clearing the listener makes the adListener getter build a new one for the next load.
        nativeAdListener = null
    }

    private fun createAdView(placementId: String) {
        val activity = MovieRewardManager.getCurrentActivity() ?: return
        // Clearing the previous banner also resets prepared, so isReady stays false until the new
        // load completes and showBannerAd() runs.
        destroyAdView()
        // super.onShow() runs only once an activity is present; without one, the method returns
        // before reaching it.
        super.onShow()
        val newAdView = AdView(activity, placementId, AdSize.BANNER_HEIGHT_50)
        adView = newAdView
        bannerLayout?.also { layout ->
            layout.removeAllViews()
            val parent = layout.parent
            (parent as? ViewGroup)?.removeView(layout)
        }
        bannerLayout = RelativeLayout(activity).also {
            it.setBackgroundColor(Color.WHITE)
        }
        bannerLayout?.addView(newAdView)
        // The load is tied to adListener, so this view's load result, clicks and impressions
        // arrive in the callbacks below.
        newAdView.loadAd(newAdView.buildLoadAdConfig().withAdListener(adListener).build())
    }

    private fun scheduleLoad(placementId: String) {
        // A load is followed up only in state 0 or 21. In any other state the loaded banner is
        // neither attached nor posted, and prepared stays false.
        if (state == 0 || state == 21) {
            attachBannerToActivity()
            // The 500 ms delay runs on the main handler. If the handler is null, the banner stays
            // attached invisibly and is never posted.
            MovieRewardManager.mainHandler?.postDelayed({
                showBannerAd(placementId)
            }, 500)
        }
    }


    private fun removeBannerFromContainer() {
        containerGroup?.also { container ->
            val view = createAdView()
            if (view != null) {
                container.removeView(view)
            }
        }
        // containerGroup is cleared even when there is no view to remove.
        containerGroup = null
    }

    private fun attachBannerToActivity() {
        val view = createAdView() ?: return

        removeBannerFromContainer()
        MovieRewardManager.getCurrentActivity()?.also { activity ->
            val container = activity.findViewById<View>(android.R.id.content) as ViewGroup
            containerGroup = container
            if (container != null && container.indexOfChild(view) == -1) {
                view.visibility = View.INVISIBLE
                container.addView(view)
            }
        }

    }

    private fun showBannerAd(placementId: String) {
        // The banner is detached from the activity again before its info is posted.
        removeBannerFromContainer()
        // The info uses the literal key "6016" rather than adId, together with the placement ID
        // read back from the SDK view.
        BannerAdInfo(this, "6016", placementId).also {
            it.setMediaType(AdMediaType.Image.name)
            postInfo(it)
            prepared = true
        }
    }

    private val adListener: NativeAdListener?
        get() {
            // Built once and cached, so every AdView loaded by this worker shares the same
            // listener.
            if (nativeAdListener == null) {
                nativeAdListener = object : NativeAdListener {
                    override fun onMediaDownloaded(ad: Ad) {
                        Logger.debug("adfurikun", "$TAG: NativeAdListener.onMediaDownloaded")
                    }

                    override fun onError(ad: Ad, adError: AdError?) {
                        Logger.debug("adfurikun", "$TAG: NativeAdListener.onError:${adError?.errorMessage}")
                        reportError(adNetworkKey, errorMessage = adError?.errorMessage)
                        // A failure clears prepared, so isReady turns false.
                        prepared = false
                        postResult(AdResult2(adNetworkKey, errorMessage = adError?.errorMessage))
                    }

                    override fun onAdLoaded(ad: Ad) {
                        adView?.also { adView ->
                            scheduleLoad(adView.placementId)
                            Logger.debug("adfurikun", "$TAG: NativeAdListener.onAdLoaded　placementId=${adView.placementId}")
                        } ?: Logger.error("adfurikun", "$TAG: NativeAdListener.onAdLoaded received empty ad (null)")
                    }

                    override fun onAdClicked(ad: Ad) {
                        Logger.debug("adfurikun", "$TAG: NativeAdListener.onAdClicked")
                        notifyClick()
                    }

                    override fun onLoggingImpression(ad: Ad) {
                        Logger.debug("adfurikun", "$TAG: NativeAdListener.onLoggingImpression")
                        setupTracker()
                    }
                }
            }
            return nativeAdListener
        }

    /**
     * Destroys the SDK view, then empties, detaches and drops the layout. createAdView() returns null
     * afterwards.
     */
    private fun destroyAdView() {
        // This must run first, because removeBannerFromContainer() finds the view through
        // createAdView(). After bannerLayout is nulled below, the banner could no longer be found
        // to detach.
        removeBannerFromContainer()
        adView?.destroy()
        adView = null
        prepared = false
        bannerLayout?.also { layout ->
            layout.removeAllViews()
            (layout.parent as? ViewGroup)?.removeView(layout)
        }
        bannerLayout = null
    }
}
