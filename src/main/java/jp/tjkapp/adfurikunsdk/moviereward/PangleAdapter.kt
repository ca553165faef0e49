/*
 * Bridges Pangle native ads into the AdNetworkAdapter flow. initialize reads the app id and slot
 * id from extras, marks the placement INITIALIZING and starts PAGSdk, whose callbacks reset the
 * state to NOTHING. onShow requests a native ad for the slot through a load listener that is
 * created once and reused. On load, the listener stores the ad, wraps its media view in a new
 * FrameLayout that createAdView returns, registers that view for clicks and posts a NativeAdData;
 * otherwise it posts a failure result. release drops the listeners, the ad and the container.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAd
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdData
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdLoadListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeRequest

open class PangleAdapter : AdNetworkAdapter() {
    /**
     * Copied from adRequest at the start of initialize and exposed through adNetworkKey; null
     * until initialize runs.
     */
    private var networkKey: String? = null
    /**
     * Read from the "ad_slot_id" extra; onShow issues no load while it is null or blank.
     */
    private var slotId: String? = null

    /**
     * Rebuilt for each loaded ad; null before the first successful load and after release.
     */
    private var container: FrameLayout? = null
    /**
     * Being non-null is the whole readiness test used by isReady.
     */
    private var nativeAd: PAGNativeAd? = null

    /**
     * Both listeners are created lazily, reused across loads, and cleared by release so later
     * calls create new ones.
     */
    private var loadListener: PAGNativeAdLoadListener? = null
    private var interactionCallback: PAGNativeAdInteractionCallback? = null

    override val adNetworkName
        get() = "Pangle"

    override val adNetworkKey: String?
        get() = networkKey

    override fun createAdView() = container

    override fun initialize() {
        networkKey = adRequest?.adNetworkKey
        AdLog.logger.debug("adfurikun", "$logTag: init")

        // Without an app context it returns before any extras are read, so no error is notified,
        // although networkKey is already set.
        val context = AppContextProvider.getAppContext() ?: return

        // With no "appid" extra the block is skipped and control reaches the app_id error below.
        extras?.getString("appid")?.let { appId ->
            slotId = extras?.getString("ad_slot_id")

            // A blank slot id notifies an error and skips PAGSdk.init, yet the code after this
            // if/else still records the SDK version and returns.
            if (slotId.isNullOrBlank()) {
                val message = "$logTag: init is failed. ad_slot_id is empty"
                AdLog.logger.error("adfurikun", message)
                notifyError(message)
            } else {
                // Both init callbacks reset this to NOTHING, so the stored state does not
                // distinguish a failed init from a successful one.
                MovieRewardPrefs.setState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)

                val builder = PAGConfig.Builder().apply {
                    appId(appId)
                    useTextureView(true)
                }
                // Must run before build() so the privacy settings are part of the config passed to
                // init.
                PrivacyConfigurator.applyPangleConfig(builder, isTestMode)
                PAGSdk.init(context, builder.build(), object : PAGSdk.PAGInitCallback {
                    override fun success() {
                        MovieRewardPrefs.setState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                        AdLog.logger.debug("adfurikun", "$logTag: PAGInitCallback.success")
                    }

                    override fun fail(code: Int, message: String?) {
                        MovieRewardPrefs.setState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                        AdLog.logger.debug("adfurikun", "$logTag: PAGInitCallback.fail code: $code, message: $message")
                    }
                })
            }

            // Runs whether or not the slot id was valid; a null version string becomes empty.
            mediationKey = PAGSdk.getSDKVersion().orEmpty()
            AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")
            return
        }

        val message = "$logTag: init is failed. app_id is empty"
        AdLog.logger.error("adfurikun", message)
        notifyError(message)
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(
            extras,
            AdNetworkType.PANGLE
        )
    }

    override fun isReady(): Boolean {
        val ret = nativeAd != null
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $ret")
        return ret
    }

    /**
     * The base release runs first; then the media view is detached by removeAllViews before the
     * container reference is dropped.
     */
    override fun release() {
        super.release()
        loadListener = null
        interactionCallback = null

        nativeAd = null
        container?.removeAllViews()
        container = null
    }

    /**
     * super.onShow is only called when a load request is actually issued.
     */
    override fun onShow() {
        val id = slotId.orEmpty()
        if (id.isNotBlank()) {
            val listener = ensureLoadListener()
            if (listener != null) {
                super.onShow()
                PAGNativeAd.loadAd(id, PAGNativeRequest(), listener)
            }
        }
    }

    private fun ensureLoadListener(): PAGNativeAdLoadListener? {
        if (loadListener == null) {
            loadListener = object : PAGNativeAdLoadListener {
                override fun onAdLoaded(ad: PAGNativeAd?) {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGNativeAdLoadListener.onAdLoaded")
                    // A null ad or null nativeAdData falls through to the failure path, which
                    // sends a load failure and posts an AdResult2 with only the key.
                    if (ad != null) {
                        nativeAd = ad
                        val content: PAGNativeAdData? = ad.nativeAdData
                        if (content != null) {
                            val info = NativeAdData(
                                this@PangleAdapter,
                                adNetworkKey,
                                slotId,
                                title = content.title,
                                description = content.description,
                            )
                            // Without a context the info is still posted, but no container is
                            // made, mediaType stays null and the ad is never registered for
                            // interaction.
                            val context = AppContextProvider.getAppContext()
                            if (context != null) {
                                // Each load replaces the previous container reference without
                                // clearing that container's views.
                                container = FrameLayout(context)
                                container?.let {
                                    it.removeAllViews()
                                    // The container itself is the only click view passed to
                                    // Pangle.
                                    val clickViews = ArrayList<View>().apply { add(it) }
                                    // Video media maps to "Movie"; every other media type maps to
                                    // "Image".
                                    info.mediaType = when (content.mediaType) {
                                        PAGNativeAdData.PAGNativeMediaType.PAGNativeMediaTypeVideo -> AdMedia.AdMediaType.Movie.name
                                        else -> AdMedia.AdMediaType.Image.name
                                    }
                                    it.addView(content.mediaView)
                                    ad.registerViewForInteraction(it, clickViews, null, null, ensureInteractionCallback())
                                }
                            }
                            postInfo(info)
                            return
                        }
                    }
                    AdLog.logger.debug("adfurikun", "$logTag: PAGNativeAdLoadListener.onAdLoaded failed")
                    sendLoadFail(adNetworkKey)
                    postResult(AdResult2(adNetworkKey))
                }

                // Reports the error code and message to the base class, then posts them in the
                // result.
                override fun onError(errorCode: Int, errorMessage: String?) {
                    AdLog.logger.debug("adfurikun", "$logTag: PAGNativeAdLoadListener.onError code:$errorCode, message:$errorMessage")
                    notifyLoadError(adNetworkKey, errorCode, errorMessage)
                    postResult(AdResult2(adNetworkKey, errorCode, errorMessage))
                }
            }
        }
        return loadListener
    }

    private fun ensureInteractionCallback(): PAGNativeAdInteractionCallback? {
        if (interactionCallback == null) {
            interactionCallback = object : PAGNativeAdInteractionCallback {
                override fun onAdClicked() {
                    AdLog.logger.debug("adfurikun", "$logTag PAGNativeAdInteractionListener.onAdClicked")
                    notifyClick()
                }

                override fun onAdDismissed() {
                    AdLog.logger.debug("adfurikun", "$logTag PAGNativeAdInteractionListener.onAdDismissed")
                }

                override fun onAdShowed() {
                    AdLog.logger.debug("adfurikun", "$logTag PAGNativeAdInteractionListener.onAdShowed")
                    // The tracker is set up on display only while isReady2 is false.
                    if (!isReady2) {
                        setupTracker()
                    }
                }
            }
        }
        return interactionCallback
    }
}
