/*
 * Loads a Pangle PAGBannerAd for a BannerWorker. initialize needs the appid and ad_slot_id extras
 * and starts PAGSdk; onShow requests a banner sized by format through the shared load listener.
 * onAdLoaded keeps the ad and its bannerView, which createAdView returns and isReady checks, and
 * posts BannerAdInfo or AdResultWrapper depending on isBannerFormat. onPlay2 attaches the
 * interaction callback when playing is first set, and onAdShowed sets up the tracker only if it is
 * not set up yet. release drops both listeners, destroys the ad and clears the view.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAd
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdInteractionCallback
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerAdLoadListener
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerRequest
import com.bytedance.sdk.openadsdk.api.banner.PAGBannerSize
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel

/**
 * PangleのPAGBannerAdを提供するBannerWorker。
 *
 * - 初期化はPangle SDKの PAGSdk.init を使用します。
 */
class PangleBannerAd : BannerWorker() {

	override val adNetworkName: String
		get() = "Pangle"

	override val adNetworkKey: String?
		get() = zoneId

	private var zoneId: String? = null
	/**
	 * Read from extras in initialize; while it is null or blank, onShow does nothing.
	 */
	private var adSlotId: String? = null

	private var bannerAd: PAGBannerAd? = null
	/**
	 * The only field isReady checks.
	 */
	private var bannerView: View? = null

	private var loadListener: PAGBannerAdLoadListener? = null
	private var interactionCallback: PAGBannerAdInteractionCallback? = null

	// リスナーは初回取得時に生成する
	private fun obtainLoadListener(): PAGBannerAdLoadListener? {
		if (loadListener == null) {
			loadListener = object : PAGBannerAdLoadListener {
				override fun onAdLoaded(ad: PAGBannerAd?) {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdLoadListener.onAdLoaded")

					// A null ad stores nothing, posts nothing and reports no error.
					ad?.let {
						bannerAd = it
						bannerView = it.bannerView
						// Banner format posts BannerAdInfo, any other format posts
						// AdResultWrapper, and both get the Image media type.
						val bannerInfo = if (isBannerFormat()) {
							BannerAdInfo(this@PangleBannerAd, adNetworkKey, adSlotId)
						} else {
							AdResultWrapper(this@PangleBannerAd, adNetworkKey, adSlotId)
						}
						bannerInfo.mediaType = AdNetworkAdapter.AdMediaType.Image.name
						postInfo(bannerInfo)
					}
				}

				override fun onError(errorCode: Int, errorMessage: String?) {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdLoadListener.onError code: $errorCode, message: $errorMessage")
					// Pangle's code and message are passed unchanged to both the load-fail event
					// and the posted result.
					sendLoadFail(adNetworkKey, errorCode, errorMessage)
					postResult(AdResult2(adNetworkKey, errorCode, errorMessage))
				}
			}
		}
		return loadListener
	}

	// コールバックは初回取得時に生成する
	private fun obtainInteractionCallback(): PAGBannerAdInteractionCallback? {
		if (interactionCallback == null) {
			interactionCallback = object : PAGBannerAdInteractionCallback {
				override fun onAdClicked() {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdInteractionCallback.onAdClicked")
					notifyClick()
				}

				override fun onAdDismissed() {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdInteractionCallback.onAdDismissed")
				}

				override fun onAdShowFailed(error: PAGErrorModel) {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdInteractionCallback.onAdShowFailed errorCode: ${error.errorCode}, errorMessage: ${error.errorMessage}")
					// Reported with Pangle's own code and message next to the generic play
					// failure.
					notifyPlayFailed(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE), error.errorCode, error.errorMessage)
				}

				override fun onAdShowed() {
					AdLog.logger.debug("adfurikun", "${logTag}: PAGBannerAdInteractionCallback.onAdShowed")
					// Repeated onAdShowed calls set up the tracker only once.
					if (isTrackerSetUp().not()) {
						setupTracker()
					}
				}
			}
		}
		return interactionCallback
	}

	override fun createAdView(): View? {
		return bannerView
	}

	override fun initialize() {
		zoneId = adRequest?.adNetworkKey
		AdLog.logger.debug("adfurikun", "${logTag}: init")

		// Without an app context, initialize returns before reading extras and reports nothing.
		val context = sdkContext.appContext ?: return
		val appId = extras?.getString("appid")
		if (extras == null || appId == null) {
			val err = "${logTag}: init is failed. app_id is empty"
			AdLog.logger.error("adfurikun", err)
			notifyError(err)
			return
		}

		adSlotId = extras?.getString("ad_slot_id")
		// A blank slot id reports an error but does not return, so setMediationId below still runs
		// and onShow later does nothing.
		if (adSlotId.isNullOrBlank()) {
			val err = "${logTag}: init is failed. ad_slot_id is empty"
			AdLog.logger.error("adfurikun", err)
			notifyError(err)
		} else {
			AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.INITIALIZING)

			val pangleConfig = PAGConfig.Builder()
				.apply {
					appId(appId)
					useTextureView(true)
				}
			PrivacyConfigurator.instance.applyPangleConfig(pangleConfig, isTestMode = isTestMode)

			// Both outcomes reset the state to NOTHING; success or failure is otherwise only
			// logged.
			PAGSdk.init(context, pangleConfig.build(), object : PAGSdk.PAGInitCallback {
				override fun fail(code: Int, message: String?) {
					AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
					AdLog.logger.debug("adfurikun", "${logTag}: PAGInitCallback.fail code: $code, message: $message")
				}

				override fun success() {
					AdInfoStore.setAdnwState(placementId, adNetworkKey, LogFileKind.NOTHING)
					AdLog.logger.debug("adfurikun", "${logTag}: PAGInitCallback.success")
				}
			})
		}

		// A null SDK version is stored as an empty string.
		setMediationId(PAGSdk.getSDKVersion() ?: "")

		AdLog.logger.debug("adfurikun", "${logTag}: >>>>>> sdk_version:${mediationKey}")
	}

	override fun isSupported(extras: Bundle?): Boolean {
		return PrivacyConfigurator.instance.hasRequiredCredentials(
			extras,
			AdNetworks.AdNetwork.PANGLE
		)
	}

	override fun isReady(): Boolean {
		return (bannerView != null).also {
			AdLog.logger.debug("adfurikun", "${logTag}: try isPrepared: $it")
		}
	}

	override fun onPlay2() {
		if (bannerView != null) {
			if (isPlaying().not()) {
				setPlaying(true)
				// The callback is attached only on the first play; with no bannerAd nothing is
				// attached.
				bannerAd?.setAdInteractionListener(obtainInteractionCallback())
			}
		} else {
			notifyPlayFailed(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE))
		}
	}

	override fun onShow() {
		// ad_slot_idが取得されていない場合は何もしない
		if (adSlotId.isNullOrBlank()) {
			return
		}
		val listener = obtainLoadListener() ?: return
		super.onShow()

		val bannerSize = if (isRectangleFormat()) {
			PAGBannerSize.BANNER_W_300_H_250
		} else {
			PAGBannerSize.BANNER_W_320_H_50
		}

		// adSlotId is known to be non-blank here, so the empty fallback only satisfies the
		// nullable type.
		PAGBannerAd.loadAd(adSlotId ?: "", PAGBannerRequest(bannerSize), listener)
	}

	override fun release() {
		// The base release runs first, then the ad is destroyed before its references are cleared.
		super.release()
		loadListener = null
		interactionCallback = null
		bannerAd?.destroy()
		bannerAd = null
		bannerView = null
	}
}
