/*
 * Adapts the Five ad SDK to the MovieRewardWorker lifecycle, showing either a FiveAdInterstitial
 * or a FiveAdVideoReward depending on isInterstitialFormat(). initialize reads app_id, slot_id and
 * is_callback_recovery from the extras and sets up the SDK once per process state. onShow then
 * calls preloadAd, which builds a fresh ad object, stores it in interstitial or videoReward and
 * starts loading it with the shared load listener, retrying every 3 seconds while the SDK or slot
 * id is not available. isReady reports readiness from that stored object, and onPlay2 attaches an
 * event listener and shows it. The listener callbacks translate SDK events into the worker's
 * notify calls, and on close may call onShow again so the next ad is loading before the next play.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import java.util.EnumSet
import com.five_corp.ad.FiveAd
import com.five_corp.ad.FiveAdConfig
import com.five_corp.ad.FiveAdErrorCode
import com.five_corp.ad.FiveAdFormat
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdInterstitial
import com.five_corp.ad.FiveAdInterstitialEventListener
import com.five_corp.ad.FiveAdLoadListener
import com.five_corp.ad.FiveAdState
import com.five_corp.ad.FiveAdVideoReward
import com.five_corp.ad.FiveAdVideoRewardEventListener
import com.five_corp.ad.FiveAdViewEventListener
import jp.tjkapp.adfurikunsdk.moviereward.AdNetworkConstants.AdNetworkType
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardManager.ToggleState
import jp.tjkapp.adfurikunsdk.moviereward.MovieRewardPrefs.PlaybackState

class FiveAdapter : MovieRewardWorker() {
	companion object{
	}

	/**
	 * Filled from the request's adNetworkKey in initialize and returned by getAdNetworkKey; it is
	 * null until initialize runs, so results built before then carry a null key.
	 */
	private var placementId10: String? = null

	/**
	 * Read from the slot_id extra; preloadAd will not create ad objects while it is null or blank
	 * and takes the retry path instead.
	 */
	private var slotId: String? = null

	/**
	 * Only one of interstitial and videoReward is used per worker, chosen by
	 * isInterstitialFormat(). Each preloadAd replaces the stored object, and a failed non-test
	 * play sets both to null.
	 */
	private var interstitial: FiveAdInterstitial? = null

	private var videoReward: FiveAdVideoReward? = null

	private var loadListener: FiveAdLoadListener? = null

	/**
	 * Built once and cached, so every ad object created by preloadAd reports loads through the
	 * same instance. A load error both reports a load failure for this network key and raises a
	 * separate AdResult2 network error carrying the error code's name.
	 */
	private fun getLoadListener(): FiveAdLoadListener {
		loadListener?.let {
			return it
		}
		val listener = object : FiveAdLoadListener {
			override fun onFiveAdLoad(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdLoadListener.onFiveAdLoad slotId:${item.getSlotId()}" )
				notifyLoaded()
			}

			override fun onFiveAdLoadError(item: FiveAdInterface, fiveAdErrorCode: FiveAdErrorCode) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdLoadListener.onFiveAdLoadError slotId:${item.getSlotId()}, errorCode:${fiveAdErrorCode.name}")
				notifyLoadError(getAdNetworkKey(), 0, fiveAdErrorCode.name, true)
				notifyAdNetworkError(AdResult2(getAdNetworkKey(), null, fiveAdErrorCode.name))
			}
		}
		loadListener = listener
		return listener
	}

	private var videoRewardListener: FiveAdVideoRewardEventListener? = null
	private var interstitialListener: FiveAdInterstitialEventListener? = null

	private var viewEventListener: FiveAdViewEventListener? = null

	/**
	 * Taken from the is_callback_recovery extra: 1 when the extra is missing or not an integer
	 * ("0" gives 0, "abc" gives 1). Only the value 1 lets a view-through finish and close the ad
	 * by itself. It stays 0 if initialize finds no current activity.
	 */
	private var callbackRecovery = 0

	/**
	 * Copied from AdUtils.isTestMode in initialize; in onPlay2 it selects the format-specific
	 * listener with d() and h() instead of the view event listener with f() and g(activity).
	 */
	private var testMode = false

	/**
	 * Creates a new listener on each call and is used on the non-test play path. On close, each
	 * stored ad's b() is compared with FiveAdState.ERROR to choose between error and finish. Then,
	 * when the request's primary type is 1, onShow is called so the next ad starts loading before
	 * notifyClose and notifyWorkerEvent run.
	 */
	private fun getViewEventListener(): FiveAdViewEventListener {
		val listener = object : FiveAdViewEventListener {
			override fun onFiveAdClick(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdClick")
			}

			override fun onFiveAdClose(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdClose")

				videoReward?.run {
					if (b() == FiveAdState.ERROR) {
						notifyPlayError()
					} else {
						notifyFinishPlaying()
					}
				}

				interstitial?.run {
					if (b() == FiveAdState.ERROR) {
						notifyPlayError()
					} else {
						notifyFinishPlaying()
					}
				}

				getAdRequest()?.run {
					if (getPrimaryType() == 1) {
						onShow()
					}
				}

				notifyClose()
				notifyWorkerEvent()
			}

			override fun onFiveAdImpression(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdImpression slotId:${item.getSlotId()}")
				// Impression and start can both arrive for one play; the isPlaying check limits
				// notifyStartPlaying to one call.
				if (!isPlaying()) {
					notifyStartPlaying()
				}
			}

			override fun onFiveAdPause(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdPause")
			}

			override fun onFiveAdRecover(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdRecover")
			}

			override fun onFiveAdReplay(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdReplay")
				setPlaying(true)
			}

			override fun onFiveAdResume(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdResume")
			}

			override fun onFiveAdStall(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdStall")
			}

			override fun onFiveAdStart(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdStart: slotId:${item.getSlotId()}")
				if (!isPlaying()) {
					notifyStartPlaying()
				}
			}

			override fun onFiveAdViewError(item: FiveAdInterface, fiveAdErrorCode: FiveAdErrorCode) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdViewError slotId:${item.getSlotId()}, errorCode:${fiveAdErrorCode.name}")
				// Passes the enum ordinal as the numeric code and its name as the message.
				notifyPlayError(fiveAdErrorCode.ordinal, fiveAdErrorCode.name)
			}

			override fun onFiveAdViewThrough(item: FiveAdInterface) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdViewEventListener.onFiveAdViewThrough")
				// Recovers a missed close. A view-through reports finish and close by itself only
				// when playback is not marked as playing, the request's secondary type is 1 and
				// callbackRecovery is 1.
				if (!isPlaying()) {
					getAdRequest()?.run {
						if (getSecondaryType() == 1) {
							if (callbackRecovery == 1) {
								notifyFinishPlaying()
								notifyClose()
							}
						}
					}
				}
			}
		}
		viewEventListener = listener
		return listener
	}

	/**
	 * Used on the test-mode play path for interstitials. Its close handling mirrors the view event
	 * listener but checks only the item the SDK passes in.
	 */
	private fun getInterstitialListener(): FiveAdInterstitialEventListener {
		val listener = object : FiveAdInterstitialEventListener {
			override fun onClick(item: FiveAdInterstitial) {
				super.onClick(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onClick slotId:${item.getSlotId()}")
			}

			override fun onFullScreenClose(item: FiveAdInterstitial) {
				super.onFullScreenClose(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onFullScreenClose slotId:${item.getSlotId()}, state: ${item.b().name}")
				if (item.b() == FiveAdState.ERROR) {
					notifyPlayError()
				} else {
					notifyFinishPlaying()
				}
				getAdRequest()?.run {
					if (getPrimaryType() == 1) {
						onShow()
					}
				}

				notifyClose()
				notifyWorkerEvent()
			}

			override fun onFullScreenOpen(item: FiveAdInterstitial) {
				super.onFullScreenOpen(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onFullScreenOpen slotId:${item.getSlotId()}")
			}

			override fun onImpression(item: FiveAdInterstitial) {
				super.onImpression(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onImpression slotId:${item.getSlotId()}")
				// Unlike the view event listener, this notifies start on every impression without
				// an isPlaying check.
				notifyStartPlaying()
			}

			override fun onPause(item: FiveAdInterstitial) {
				super.onPause(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onPause slotId:${item.getSlotId()}")
			}

			override fun onPlay(item: FiveAdInterstitial) {
				super.onPlay(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onPlay slotId:${item.getSlotId()}")
			}

			override fun onViewError(item: FiveAdInterstitial, fiveAdErrorCode: FiveAdErrorCode) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onViewError slotId:${item.getSlotId()}, errorCode:${fiveAdErrorCode.name}")
				notifyPlayError(fiveAdErrorCode.ordinal, fiveAdErrorCode.name)
			}

			override fun onViewThrough(item: FiveAdInterstitial) {
				super.onViewThrough(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdInterstitialEventListener.onViewThrough slotId:${item.getSlotId()}")
				// setPlaying(true) marks playback before the recovery check, so a second
				// view-through for the same ad skips this block.
				if (!isPlaying()) {
					setPlaying(true)

					getAdRequest()?.run {
						if (getSecondaryType() == 1) {
							if (callbackRecovery == 1) {
								notifyFinishPlaying()
								notifyClose()
							}
						}
					}
				}
			}
		}
		interstitialListener = listener
		return listener
	}
	/**
	 * Test-mode counterpart for reward ads. It follows the same flow as the interstitial listener,
	 * and onReward only logs.
	 */
	private fun getVideoRewardListener(): FiveAdVideoRewardEventListener {
		val listener = object : FiveAdVideoRewardEventListener {
			override fun onClick(item: FiveAdVideoReward) {
				super.onClick(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onClick slotId:${item.getSlotId()}")
			}

			override fun onFullScreenClose(item: FiveAdVideoReward) {
				super.onFullScreenClose(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onFullScreenClose slotId:${item.getSlotId()}, state: ${item.b().name}")
				if (item.b() == FiveAdState.ERROR) {
					notifyPlayError()
				} else {
					notifyFinishPlaying()
				}
				getAdRequest()?.run {
					if (getPrimaryType() == 1) {
						onShow()
					}
				}

				notifyClose()
				notifyWorkerEvent()
			}

			override fun onFullScreenOpen(item: FiveAdVideoReward) {
				super.onFullScreenOpen(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onFullScreenOpen slotId:${item.getSlotId()}")
			}

			override fun onImpression(item: FiveAdVideoReward) {
				super.onImpression(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onImpression slotId:${item.getSlotId()}")
				notifyStartPlaying()
			}

			override fun onPause(item: FiveAdVideoReward) {
				super.onPause(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onPause slotId:${item.getSlotId()}")
			}

			override fun onPlay(item: FiveAdVideoReward) {
				super.onPlay(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onPlay slotId:${item.getSlotId()}")
			}

			override fun onReward(item: FiveAdVideoReward) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onReward slotId:${item.getSlotId()}")
			}

			override fun onViewError(item: FiveAdVideoReward, fiveAdErrorCode: FiveAdErrorCode) {
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onViewError slotId:${item.getSlotId()}, errorCode:${fiveAdErrorCode.name}")
				notifyPlayError(fiveAdErrorCode.ordinal, fiveAdErrorCode.name)
			}

			override fun onViewThrough(item: FiveAdVideoReward) {
				super.onViewThrough(item)
				AdLog.logger.debug("adfurikun", "${getLogTag()}: FiveAdVideoRewardEventListener.onViewThrough slotId:${item.getSlotId()}")
				if (!isPlaying()) {
					setPlaying(true)
					getAdRequest()?.run {
						if (getSecondaryType() == 1) {
							if (callbackRecovery == 1) {
								notifyFinishPlaying()
								notifyClose()
							}
						}
					}
				}
			}
		}
		videoRewardListener = listener
		return listener
	}

	override fun getAdNetworkKey() = placementId10

	override fun getAdNetworkName(): String {
		return "Five"
	}

	/**
	 * Everything after reading testMode runs only when a current activity exists. A missing app_id
	 * or a blank slot_id is logged and passed to logMessage, but checkPackageName and the
	 * callbackRecovery read still run.
	 */
	override fun initialize() {
		placementId10 = adRequest?.adNetworkKey
		AdLog.logger.debug("adfurikun", "${getLogTag()}: five init")
		testMode = AdUtils.isTestMode
		MovieRewardManager.getCurrentActivity()?.let { activity ->
			var debugMessage = ""
			val extras = getExtras()
			val appId = extras?.getString("app_id")
			if (appId != null) {

				// slot_idデータ格納
				slotId = extras?.getString("slot_id")
				val tmpSlotId = slotId
				if (tmpSlotId.isNullOrBlank()) {
					debugMessage = "${getLogTag()}: init is failed. slot_id is empty"
					AdLog.logger.error("adfurikun", debugMessage)
				} else {
					// The prefs state moves to INITIALIZING before SDK setup and back to NOTHING
					// after the mediation id is recorded.
					MovieRewardPrefs.setAdnwState(getPlacementId(), getAdNetworkKey(), PlaybackState.INITIALIZING)
					// FiveAd.e runs only while FiveAd.f() is false, so later adapters reuse the existing
					// setup. preloadAd needs FiveAd.f() to be true before it creates ad objects.
					if (!FiveAd.f()) {
						val config = FiveAdConfig(appId).apply {
							b = EnumSet.of(FiveAdFormat.VIDEO_REWARD, FiveAdFormat.CUSTOM_LAYOUT)
						}
						PrivacyConfigurator.setDebugFlag(config, isTestMode)
						FiveAd.e(activity, config)
						AdLog.logger.debug("adfurikun", "${getLogTag()}: >>>>>> sdk_version:${getMediationKey()}")
					}

					// Runs whether or not this call performed the SDK setup, so every adapter
					// records FiveAd.b() as its mediation id.
					setMediationId(FiveAd.b().toString())
					MovieRewardPrefs.setAdnwState(getPlacementId(), getAdNetworkKey(), PlaybackState.NOTHING)
				}
			} else {
				debugMessage = "${getLogTag()}: init is failed. app_id is empty"
				AdLog.logger.error("adfurikun", debugMessage)
			}
			if (debugMessage.isNotEmpty()) {
				logMessage(debugMessage)
			}
			checkPackageName(extras?.getString("package_name"))

			try {
				val callbackRecoveryStr = extras?.getString("is_callback_recovery")
				callbackRecovery = callbackRecoveryStr?.toIntOrNull() ?: 1
			} catch (e: Exception) {
				// keep the current value
			}
		}
	}

	override fun isSupported(extras: Bundle?): Boolean {
		return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetworkType.FIVE)
	}

	/**
	 * The worker is ready only when the stored object for the current format exists, its b()
	 * equals FiveAdState.LOADED and isVideoState() is false. A null object yields false through
	 * the == true comparison.
	 */
	override fun isReady(): Boolean {
		// 準備完了かどうかを返す
		val isPrepared = if (isInterstitialFormat()) {
			interstitial?.let { it.b() == FiveAdState.LOADED && !isVideoState() } == true
		} else {
			videoReward?.let { it.b() == FiveAdState.LOADED && !isVideoState() } == true
		}
		AdLog.logger.debug("adfurikun", "${getLogTag()}: try isPrepared: $isPrepared")
		return isPrepared
	}

	/**
	 * In test mode, a null ad object leaves play unstarted and reports nothing. Otherwise, result
	 * is null when there is no activity or no ad object; notifyPlayError is then raised and both
	 * stored ads are dropped so that preloadAd builds new ones. updateSoundState runs on every
	 * path but does nothing once the ads are cleared.
	 */
	override fun onPlay2() {
		super.onPlay2()

		if (testMode) {
			if (isInterstitialFormat()) {
				interstitial?.let {
					setPlayStarted(true)
					it.d(getInterstitialListener())
					it.h() // テストモード時
				}
			} else {
				videoReward?.let {
					setPlayStarted(true)
					it.d(getVideoRewardListener())
					it.h() // テストモード時
				}
			}
		} else {
			// Inside run, this is the activity, so g receives the current activity.
			MovieRewardManager.getCurrentActivity()?.run {
				val result = if (isInterstitialFormat()) {
					interstitial?.let {
						setPlayStarted(true)
						it.f(getViewEventListener())
						it.g(this)
					}
				} else {
					videoReward?.let {
						setPlayStarted(true)
						it.f(getViewEventListener())
						it.g(this)
					}
				}

				if (result != null) {
					updateSoundState()
					return
				}
			}
			notifyPlayError()
			interstitial = null
			videoReward = null
		}
		updateSoundState()
	}

	/**
	 * Resets the retry counter kept in layout type to 0 before loading, so each show gets the full
	 * retry window.
	 */
	override fun onShow() {
		setLayoutType(0)
		preloadAd()
	}

	/**
	 * Skipped while isClickedState() is true; the retry callback clears that flag before calling
	 * back in. An existing object whose b() is LOADED, or a video state, ends the call without
	 * building a new object.
	 */
	private fun preloadAd() {
		if (isClickedState()) {
			AdLog.logger.info("adfurikun", "${getLogTag()} : preload() already loading. skip")
			return
		}

		MovieRewardManager.getCurrentActivity()?.let { activity ->
			val slotId = slotId
			if (FiveAd.f() && !slotId.isNullOrBlank()) {
				if (isInterstitialFormat()) {
					interstitial?.let {
						if (it.b() == FiveAdState.LOADED || isVideoState()) {
							return
						}
					}
					FiveAdInterstitial(activity, slotId).apply {
						interstitial = this
						// super here is the worker's base class, not the ad object. It runs after
						// the new object is stored and before the load listener is attached and
						// c() is called.
						super.onShow()
						e(getLoadListener())
						c()
					}
				} else {
					videoReward?.let {
						if (it.b() == FiveAdState.LOADED || isVideoState()) {
							return
						}
					}
					FiveAdVideoReward(activity, slotId).apply {
						videoReward = this
						super.onShow()
						e(getLoadListener())
						c()
					}
				}
			} else {
				// The retry counter times 3000 ms is compared with the timeout in ms. With a 10 s
				// timeout, the counter goes 0, 1, 2, 3, 4 with a 3 s wait each time, and at 4
				// (12000 ≥ 10000) retrying stops, so four retries are made.
				if (getLayoutType() * 3000L >= getTimeoutSeconds() * 1000L) {
					AdLog.logger.info("adfurikun", "${getLogTag()}: Retry Time Out")
				} else {
					setLayoutType(getLayoutType() + 1)
					MovieRewardManager.postDelayed({
						setClicked(false)
						preloadAd()
					}, 3000)
					AdLog.logger.info("adfurikun", "${getLogTag()}: !isInitialized() Retry")
				}
			}
		}
	}

	/**
	 * Applies the configured sound toggle to whichever stored ad matches the format; returns early
	 * when there is no activity or no ad object.
	 */
	private fun updateSoundState() {
		MovieRewardManager.getCurrentActivity()?.run {
			val item = if (isInterstitialFormat()) {
				interstitial ?: return
			} else {
				videoReward ?: return
			}

			setSoundState(item)
		}
	}

	/**
	 * Only ENABLE and DISABLE map to true and false for a(); any other toggle value returns
	 * without touching the ad.
	 */
	fun setSoundState(item: FiveAdInterface) {
		val nextVolume = when (RewardConfig.instance.getSoundState()) {
			ToggleState.ENABLE -> true
			ToggleState.DISABLE -> false
			else -> return
		}
		item.a(nextVolume)
	}
}
