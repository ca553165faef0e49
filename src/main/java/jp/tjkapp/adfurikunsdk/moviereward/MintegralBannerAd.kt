/*
 * Wraps a Mintegral MBBannerView as a BannerWorker. initialize checks four extras, starts the
 * Mintegral SDK and builds the view at a size chosen by format. onShow calls load, and the shared
 * listener's onLoadSuccessed stores a BannerAdInfo, which together with adView makes isReady true.
 * onPlay2 and onLogImpression both call setupTracker, each only while not playing. release clears
 * the view, the info and the listener, so the next obtain builds a new listener.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.mbridge.msdk.out.BannerAdListener
import com.mbridge.msdk.out.BannerSize
import com.mbridge.msdk.out.MBBannerView
import com.mbridge.msdk.out.MBridgeSDKFactory
import com.mbridge.msdk.out.SDKInitStatusListener

/**
 * MintegralのMBBannerViewを提供するBannerWorker。
 *
 * - 初期化はMintegral SDKの MBridgeSDK.init と MBBannerView.init を使用します。
 */
class MintegralBannerAd : BannerWorker() {

	override val adNetworkName: String
		get() = "Mintegral"

	override val adNetworkKey: String?
		get() = zoneId

	private var zoneId: String? = null
	private var adView: MBBannerView? = null
	private var bannerAdListener: BannerAdListener? = null
	/**
	 * Non-null only after onLoadSuccessed; isReady needs it.
	 */
	private var bannerAd: NativeAdData? = null

	// リスナーは初回取得時に生成する
	private fun obtainBannerAdListener(): BannerAdListener? {
		// Built once and reused until release sets it back to null.
		if (bannerAdListener == null) {
			bannerAdListener = object : BannerAdListener {

				override fun onLoadFailed(errorMsg: String) {
					AdLog.logger.debug("adfurikun", "${logTag}: [MBBannerAdListener] onLoadFailed: $errorMsg")
					// A failure goes out twice: as a load-fail event and as a posted result, both
					// with ERROR_FAILED and the SDK message.
					sendLoadFail(adNetworkKey, MovieRewardMediation.ERROR_FAILED, errorMsg)
					postResult(AdResult2(adNetworkKey, MovieRewardMediation.ERROR_FAILED, errorMsg))
				}

				override fun onLoadSuccessed() {
					AdLog.logger.debug("adfurikun", "${logTag}: [MBBannerAdListener] onLoadSuccessed")
					bannerAd = BannerAdInfo(this@MintegralBannerAd, adNetworkKey, zoneId).apply {
						mediaType = AdNetworkAdapter.AdMediaType.Text.name
					}
					postInfo(bannerAd)
				}

				override fun onLogImpression() {
					AdLog.logger.debug("adfurikun", "${logTag}: [MBBannerAdListener] onLogImpression")
					// Skipped once onPlay2 has set playing, since onPlay2 sets up the tracker
					// itself.
					if (isPlaying().not()) {
						setupTracker()
					}
				}

				override fun onClick() {
					AdLog.logger.debug("adfurikun", "${logTag}: [MBBannerAdListener] onClick")
					notifyClick()
				}
			}
		}
		return bannerAdListener
	}

	override fun createAdView(): View? {
		return adView
	}

	override fun initialize() {
		AdLog.logger.debug("adfurikun", "${logTag}: init")

		// Without an app context, initialize returns without reporting an error.
		val context = sdkContext.appContext ?: return
		val extras = this.extras
		// Missing keys become empty strings, so the blank checks below catch both missing and
		// blank values.
		val appKey = extras?.getString("app_key").orEmpty()
		val appId = extras?.getString("app_id").orEmpty()
		val placementId = extras?.getString("placement_id").orEmpty()
		val unitId = extras?.getString("unit_id").orEmpty()

		// The app_key/app_id pair is checked first; if both pairs are bad, only that error is
		// reported.
		when {
			appKey.isBlank() || appId.isBlank() -> {
				val err = "${logTag}: init is failed. app_key is empty or app_id is empty"
				AdLog.logger.debug("adfurikun", err)
				notifyError(err)
				return
			}
			placementId.isBlank() || unitId.isBlank() -> {
				val err = "${logTag}: init is failed. placement_id is empty or unit_id is empty"
				AdLog.logger.debug("adfurikun", err)
				notifyError(err)
				return
			}
			else -> Unit
		}

		zoneId = adRequest?.adNetworkKey

		// this.placementId is the worker's own value, not the placement_id extra read into the
		// local above.
		AdInfoStore.setAdnwState(this.placementId, adNetworkKey, LogFileKind.INITIALIZING)

		val sdk = MBridgeSDKFactory.getMBridgeSDK()
		// The SDK is initialized only when a configuration map comes back; its callbacks are
		// empty, and the view below is built whatever the outcome.
		sdk.getMBConfigurationMap(appId, appKey)?.let {
			PrivacyConfigurator.instance.applyMintegralPrivacy(context, sdk)
			sdk.init(it, context, object : SDKInitStatusListener {
				override fun onInitFail(errorMsg: String) {}
				override fun onInitSuccess() {}
			})
		}

		adView = MBBannerView(context).also { view ->
			// バナーサイズ種別 (レクタングル: 2, 通常: 4)
			val bannerSize = BannerSize(
				if (isRectangleFormat()) {
					2
				} else {
					4
				},
				0,
				0
			)
			// The view is set up with the placement_id and unit_id extras, not with the worker's
			// placementId.
			view.init(bannerSize, placementId, unitId)
			view.setBannerAdListener(obtainBannerAdListener())
			// 300x250 dp for rectangle format, otherwise 320x50 dp, converted to pixels.
			view.layoutParams = ViewGroup.LayoutParams(
				AdUtils.dpToPx(context, if (isRectangleFormat()) 300 else 320),
				AdUtils.dpToPx(context, if (isRectangleFormat()) 250 else 50)
			)
		}

		setMediationId("MAL_16.8.11")

		AdLog.logger.debug("adfurikun", "${logTag}: >>>>>> sdk_version:${mediationKey}")
	}

	override fun isSupported(extras: Bundle?): Boolean {
		return PrivacyConfigurator.instance.hasRequiredCredentials(
			extras,
			AdNetworks.AdNetwork.MINTEGRAL
		)
	}

	override fun isReady(): Boolean {
		return (adView != null && bannerAd != null).also {
			AdLog.logger.debug("adfurikun", "${logTag}: try isPrepared: $it")
		}
	}

	override fun onPlay2() {
		if (adView != null) {
			if (isPlaying().not()) {
				setPlaying(true)
				setupTracker()
			}
		} else {
			// Without a view, play fails with PLAYER_ITEM_PLAY_FAILURE.
			notifyPlayFailed(AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE))
		}
	}

	override fun onShow() {
		// Prevents a second load call while one is in progress.
		if (isLoading()) {
			AdLog.logger.debug("adfurikun", "${logTag}: preload - already loading... skip")
			return
		}

		// super.onShow runs before load; with no view, only a log line is written.
		adView?.let {
			super.onShow()
			it.load()
		} ?: run {
			AdLog.logger.debug("adfurikun", "${logTag}: preload - zone_id is null. can not init")
		}
	}

	override fun release() {
		// The base release runs first, then the view is released and all three references are
		// cleared.
		super.release()
		adView?.let {
			it.release()
			adView = null
		}
		bannerAd = null
		bannerAdListener = null
	}
}
