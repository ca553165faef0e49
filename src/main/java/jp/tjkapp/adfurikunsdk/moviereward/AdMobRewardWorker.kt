/*
 * Drives one AdMob placement through load, readiness check, show and release, using one of four
 * adapter types picked from the ad format and whether the device is a tablet. initialize() builds
 * the adapter and wires it to the matching listener. onShow() starts a load when nothing is
 * loaded, isReady asks the adapter whether it is loaded, onPlay2() shows it, and release() tears
 * it all down. Each listener turns adapter callbacks into the base worker's notify calls:
 * prepared, start, finish, error and close. initialize() must run first, since loads and shows are
 * skipped while the adapter is null.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

open class AdMobRewardWorker : MovieRewardWorker() {
    /**
     * Network key copied from the ad request in initialize(). It is returned as adNetworkKey and
     * compared in adNetworkName.
     */
    private var placementId5: String? = null
    /**
     * Read once in initialize() from utils.isTablet. Together with the format flags it picks the
     * adapter; for example, a movie format on a tablet uses RewardedAdController.
     */
    private var tablet = false
    private var adUnitId: String? = null
    /**
     * Last loaded state read from the active adapter by isReady and onShow(). isReady returns it
     * as it stands.
     */
    private var prepared2 = false

    /**
     * initialize() creates at most one of these four adapters, chosen by the flags below; the
     * others stay null.
     */
    private var lowerRewardAdapter: LowerRewardAdapter? = null
    private var highRewardAdapter: RewardedAdController? = null
    private var lowerInterstitialAdapter: InterstitialAdHolder? = null
    private var highInterstitialAdapter: InterstitialAdController? = null

    /**
     * The when blocks test high reward, then lower reward, then high interstitial, and fall back
     * to the lower interstitial adapter when none holds, for example a non-movie format on a
     * phone.
     */
    private val useLowerReward: Boolean
        get() = isMovieFormat && !tablet

    private val useHighReward: Boolean
        get() = isMovieFormat && tablet

    private val useHighInterstitial: Boolean
        get() = isInterstitialFormat && tablet

    // Listeners are created on first access and dropped again in release()
    private var lowerRewardListener: InterstitialCallback? = null
        get() {
            if (field == null) {
                field = object : InterstitialCallback {
                    override fun onAdLoaded() {
                        logger.debug("adfurikun", "${logTag}: LowerRewardListener.onPrepareSuccess")
                        notifyPrepared()
                    }

                    override fun onAdOpened() {
                        logger.debug("adfurikun", "${logTag}: LowerRewardListener.onStartPlaying")
                        notifyStartPlaying()
                    }

                    // Clicks on the lower reward ad are not forwarded, unlike the lower
                    // interstitial listener, which reports them through notifyPlayDone().
                    override fun onAdClicked() {
                    }

                    // The adapter's internal close is reported as the end of playback. onAdClose
                    // separately reports the close and then the worker event.
                    override fun onAdClosedInternal() {
                        logger.debug("adfurikun", "${logTag}: LowerRewardListener.onFinishPlaying")
                        notifyFinishPlaying()
                    }

                    override fun onAdClose() {
                        logger.debug("adfurikun", "${logTag}: LowerRewardListener.onAdClose")
                        notifyClose()
                        notifyWorkerEvent()
                    }
                }
            }
            return field
        }

    private var highRewardListener: HighAdListener? = null
        get() {
            if (field == null) {
                field = object : HighAdListener {
                    override fun onPrepareSuccess() {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onPrepareSuccess")
                        notifyPrepared()
                    }

                    // A load failure goes both to sendLoadFail, with its flag set to true, and to
                    // notifyAdNetworkError as an AdResult2 carrying the same key, code and
                    // message.
                    override fun onPrepareFailure(errorCode: Int, message: String) {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onPrepareFailure errorCode=$errorCode, message=$message")
                        sendLoadFail(adNetworkKey, errorCode, message, true)
                        notifyAdNetworkError(AdResult2(adNetworkKey, errorCode, message))
                    }

                    override fun onStartPlaying() {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onStartPlaying")
                        notifyStartPlaying()
                    }

                    override fun onFinishPlaying() {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onFinishPlaying")
                        notifyFinishPlaying()
                    }

                    override fun onFailedPlaying(errorCode: Int, message: String) {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onFailedPlaying errorCode=$errorCode, message=$message")
                        notifyPlayError(errorCode, message)
                        // A play error with code -1 is reported but does not fire the worker
                        // event. Any other code does; for example, code 3 calls both
                        // notifyPlayError and notifyWorkerEvent.
                        if (errorCode != -1) {
                            notifyWorkerEvent()
                        }
                    }

                    override fun onAdClose() {
                        logger.debug("adfurikun", "${logTag}: HighRewardListener.onAdClose")
                        notifyClose()
                        notifyWorkerEvent()
                    }
                }
            }
            return field
        }

    private var lowerInterListener: InterstitialCallback? = null
        get() {
            if (field == null) {
                field = object : InterstitialCallback {
                    override fun onAdLoaded() {
                        logger.debug("adfurikun", "${logTag}: LowerInterListener.onPrepareSuccess")
                        notifyPrepared()
                    }

                    override fun onAdOpened() {
                        logger.debug("adfurikun", "${logTag}: LowerInterListener.onStartPlaying")
                        notifyStartPlaying()
                    }

                    // Here a click counts as play done, which the reward listener does not do.
                    override fun onAdClicked() {
                        logger.debug("adfurikun", "${logTag}: LowerInterListener.onAdClicked")
                        notifyPlayDone()
                    }

                    override fun onAdClosedInternal() {
                        logger.debug("adfurikun", "${logTag}: LowerInterListener.onFinishPlaying")
                        notifyFinishPlaying()
                    }

                    override fun onAdClose() {
                        logger.debug("adfurikun", "${logTag}: LowerInterListener.onAdClose")
                        notifyClose()
                        notifyWorkerEvent()
                    }
                }
            }
            return field
        }

    private var highInterListener: HighAdListener? = null
        get() {
            if (field == null) {
                field = object : HighAdListener {
                    override fun onPrepareSuccess() {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onPrepareSuccess")
                        notifyPrepared()
                    }

                    override fun onPrepareFailure(errorCode: Int, message: String) {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onPrepareFailure errorCode=$errorCode, message=$message")
                        sendLoadFail(adNetworkKey, errorCode, message, true)
                        notifyAdNetworkError(AdResult2(adNetworkKey, errorCode, message))
                    }

                    override fun onStartPlaying() {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onStartPlaying")
                        notifyStartPlaying()
                    }

                    override fun onFinishPlaying() {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onFinishPlaying")
                        notifyFinishPlaying()
                    }

                    // Unlike the reward listener, every play failure here fires the worker event,
                    // including code -1.
                    override fun onFailedPlaying(errorCode: Int, message: String) {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onFailedPlaying errorCode=$errorCode, message=$message")
                        notifyPlayError(errorCode, message)
                        notifyWorkerEvent()
                    }

                    override fun onAdClose() {
                        logger.debug("adfurikun", "${logTag}: HighInterListener.onAdClose")
                        notifyClose()
                        notifyWorkerEvent()
                    }
                }
            }
            return field
        }

    override val adNetworkKey: String?
        get() = placementId5

    /**
     * The key "6060" is reported as Google Ads Manager. Any other key, including null before
     * initialize() has run, is reported as AdMob.
     */
    override val adNetworkName: String
        get() = if ("6060" == adNetworkKey) {
            "Google Ads Manager"
        } else {
            "AdMob"
        }

    /**
     * Reads the key, the device type and the ad_unit_id extra, then builds the one adapter that
     * matches the format flags. A null or blank ad_unit_id, such as "  ", is logged and the method
     * returns before any prefs state is written, leaving every adapter null.
     */
    override fun initialize() {
        placementId5 = adRequest?.adNetworkKey
        logger.debug("adfurikun", "${logTag}: init")
        tablet = utils.isTablet
        adUnitId = extras?.getString("ad_unit_id")
        if (adUnitId.isNullOrBlank()) {
            val message = "$logTag: init is failed. ad_unit_id is empty"
            logger.debug("adfurikun", message)
            logMessage(message)
            return
        }
        val id = adUnitId!!
        // The placement state stays INITIALIZING while the adapter is built and is set to NOTHING
        // once it is wired.
        MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, PlaybackState.INITIALIZING)
        PrivacyConfigurator.applyAdMobRequestConfig()
        when {
            useHighReward -> {
                val adapter = RewardedAdController()
                adapter.adUnitId = id
                adapter.listener = highRewardListener
                highRewardAdapter = adapter
            }
            useLowerReward -> {
                val adapter = LowerRewardAdapter()
                adapter.setAdUnitId(id)
                adapter.setListener(lowerRewardListener)
                lowerRewardAdapter = adapter
            }
            useHighInterstitial -> {
                val adapter = InterstitialAdController()
                adapter.adUnitId = id
                adapter.listener = highInterListener
                highInterstitialAdapter = adapter
            }
            else -> {
                // Only this adapter is given the activity and unit id through load() during
                // initialize(). The other three receive the unit id here and load later in
                // onShow().
                val adapter = InterstitialAdHolder()
                adapter.load(MovieRewardManager.CoreInstance.currentActivity, id)
                adapter.setCallback(lowerInterListener)
                lowerInterstitialAdapter = adapter
            }
        }

        sdkVersion = PrivacyConfigurator.instance.sdkVersion
        MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, PlaybackState.NOTHING)
    }

    /**
     * Delegates to PrivacyConfigurator for the ADMOB network, passing the extras unchanged.
     */
    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetwork.ADMOB)
    }

    override val isReady: Boolean
        get() {
            // Lower-tier adapters are queried on the main thread; their result is seen by a later call
            when {
                useHighReward -> {
                    prepared2 = highRewardAdapter?.isLoaded() == true
                }
                useLowerReward -> {
                    MovieRewardManager.CoreInstance.mainHandler?.post { prepared2 = lowerRewardAdapter?.isLoaded() == true }
                }
                useHighInterstitial -> {
                    prepared2 = highInterstitialAdapter?.isLoaded() == true
                }
                else -> {
                    MovieRewardManager.CoreInstance.mainHandler?.post { prepared2 = lowerInterstitialAdapter?.isLoaded() == true }
                }
            }
            logger.debug("adfurikun", "$logTag: try isPrepared: $prepared2")
            return prepared2
        }

    /**
     * Calls the base onPlay2() first and marks the play as video for every format, interstitials
     * included. It then shows whichever adapter initialize() created; the lower interstitial's
     * show takes no activity.
     */
    override fun onPlay2() {
        super.onPlay2()
        isVideo = true
        when {
            useHighReward -> {
                highRewardAdapter?.show(MovieRewardManager.CoreInstance.currentActivity)
            }
            useLowerReward -> {
                lowerRewardAdapter?.show(MovieRewardManager.CoreInstance.currentActivity)
            }
            useHighInterstitial -> {
                highInterstitialAdapter?.show(MovieRewardManager.CoreInstance.currentActivity)
            }
            else -> {
                lowerInterstitialAdapter?.show()
            }
        }
    }

    /**
     * Starts a load only when the worker is not already loading and the active adapter is not
     * loaded. The base onShow() is called just before that load, so an adapter that is already
     * loaded only refreshes prepared2. With no adapter, the method returns without touching
     * prepared2.
     */
    override fun onShow() {
        when {
            isLoading -> {
                logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            }
            useHighReward -> {
                val highReward = highRewardAdapter ?: return
                prepared2 = highReward.isLoaded()
                if (!prepared2) {
                    super.onShow()
                    highReward.load(MovieRewardManager.CoreInstance.currentActivity, RewardConfig.instance.privacy())
                }
            }
            useLowerReward -> {
                val lowerReward = lowerRewardAdapter ?: return
                prepared2 = lowerReward.isLoaded()
                if (!prepared2) {
                    super.onShow()
                    lowerReward.load(MovieRewardManager.CoreInstance.currentActivity, RewardConfig.instance.privacy())
                }
            }
            useHighInterstitial -> {
                val highInterstitial = highInterstitialAdapter ?: return
                prepared2 = highInterstitial.isLoaded()
                if (!prepared2) {
                    super.onShow()
                    highInterstitial.load(MovieRewardManager.CoreInstance.currentActivity, RewardConfig.instance.privacy())
                }
            }
            else -> {
                // The lower interstitial also checks its own loading flag, and it starts with
                // request() rather than load().
                val lowerInterstitial = lowerInterstitialAdapter ?: return
                prepared2 = lowerInterstitial.isLoaded()
                if (!prepared2 && !lowerInterstitial.isLoading()) {
                    super.onShow()
                    lowerInterstitial.request(RewardConfig.instance.privacy())
                }
            }
        }
    }

    /**
     * Runs the base release() first, then destroys the lower adapters and resets the high ones
     * before dropping them. Because the listeners are cleared, the next getter access builds fresh
     * instances.
     */
    override fun release() {
        super.release()
        lowerRewardAdapter?.destroy()
        lowerRewardAdapter = null
        highRewardAdapter?.reset()
        highRewardAdapter = null
        lowerInterstitialAdapter?.destroy()
        lowerInterstitialAdapter = null
        highInterstitialAdapter?.reset()
        highInterstitialAdapter = null
        lowerRewardListener = null
        highRewardListener = null
        lowerInterListener = null
        highInterListener = null
    }
}
