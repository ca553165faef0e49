/*
 * Connects the Vungle Ads SDK to the movie reward worker. It reads the application and placement
 * IDs from extras, starts the SDK, loads a rewarded or interstitial ad, and turns the SDK's
 * listener callbacks into the worker's start, click, finish and failure events. initialize must
 * run first, because it stores the placement reference ID that isReady and onPlay2 check. onShow
 * starts the load and, while the SDK is still starting, retries every three seconds. The layout
 * type value serves as the retry counter.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import com.vungle.ads.BaseAd
import com.vungle.ads.BaseFullscreenAd
import com.vungle.ads.InitializationListener
import com.vungle.ads.InterstitialAd
import com.vungle.ads.RewardedAd
import com.vungle.ads.RewardedAdListener
import com.vungle.ads.VungleAds
import com.vungle.ads.VungleError

/**
 * Vungle adapter for the movie reward pipeline.
 * Uses the Vungle Ads SDK (com.vungle.ads).
 */
internal open class VungleRewardAdapter : MovieRewardWorker() {

    /**
     * Copied from the ad request's network key during initialize and returned by getAdNetworkKey.
     * It stays null if initialize returns early.
     */
    private var placementId15: String? = null

    // Placement reference ID (from extras.placement_reference_id)
    private var placementRefId: String? = null

    // RewardedAd or InterstitialAd
    private var loadedAd: BaseFullscreenAd? = null

    override fun getAdNetworkKey(): String? {
        return placementId15
    }

    override fun getAdNetworkName(): String {
        return "Vungle"
    }

    /**
     * Nothing happens when the app context is null. A missing application_id or a blank
     * placement_reference_id logs and returns before any state is recorded or the SDK is started.
     */
    override fun initialize() {
        AdLog.logger.debug("adfurikun", "$logTag : Vungle init")

        MovieRewardManager.appContext?.also { ctx ->
            extras?.getString("application_id")?.also { applicationId ->

                // Placement reference ID (passed via extras)
                placementRefId = extras?.getString("placement_reference_id")
                if (placementRefId.isNullOrBlank()) {
                    val log = "$logTag: init is failed. placement_id is empty"
                    AdLog.logger.debug("adfurikun", log)
                    logMessage(log)
                    return
                }

                placementId15 = adRequest?.adNetworkKey
                MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITIALIZING)

                // PrivacyConfigurator handles Vungle privacy
                PrivacyConfigurator.applyVunglePrivacy()

                // Starting the SDK is asynchronous, so the state stays INITIALIZING until a
                // callback sets NOTHING or INITARIZE_FAILED. If the SDK is already started, the
                // state becomes NOTHING at once.
                if (!VungleAds.isInitialized()) {
                    VungleAds.init(ctx, applicationId, object : InitializationListener {
                        override fun onSuccess() {
                            MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                            AdLog.logger.debug("adfurikun", "$logTag : Vungle init success")
                        }
                        override fun onError(vungleError: VungleError) {
                            MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.INITARIZE_FAILED)
                            AdLog.logger.debug("adfurikun", "$logTag : Vungle init failed: ${vungleError.errorMessage}")
                        }
                    })
                } else {
                    MovieRewardPrefs.setAdnwState(placementId, adNetworkKey, MovieRewardPrefs.PlaybackState.NOTHING)
                }

                // Read right after init is requested, without waiting for its callback.
                mediationKey = VungleAds.getSdkVersion()
                AdLog.logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")
            } ?: run {
                val log = "$logTag: init is failed. application_id is empty"
                AdLog.logger.debug("adfurikun", log)
                logMessage(log)
                return
            }
        }
    }

    override fun isSupported(extra: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extra, AdNetworkType.VUNGLE)
    }

    /**
     * Before any load, loadedAd is null and this gives false. After that, the result follows the
     * SDK's canPlayAd for the most recently created ad.
     */
    override fun isReady(): Boolean {
        var isPrepared = false
        if (placementRefId != null && VungleAds.isInitialized()) {
            isPrepared = loadedAd?.canPlayAd() == true
        }
        AdLog.logger.debug("adfurikun", "$logTag: try isPrepared: $isPrepared")
        return isPrepared
    }

    override fun onPlay2() {
        super.onPlay2()
        if (placementRefId != null) {
            isVideo = true
            // If the ad cannot play yet, nothing is shown and no failure event is raised from
            // here.
            if (loadedAd?.canPlayAd() == true) {
                loadedAd?.play()
            }
        }
    }

    /**
     * Resets the retry counter kept in the layout type before the first load attempt.
     */
    override fun onShow() {
        setLayoutType(0)
        loadAd()
    }

    private fun loadAd() {
        // retryLoad clears this flag before calling back in, so the delayed retry is not skipped
        // by it.
        if (isClickedState) {
            AdLog.logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }

        if (VungleAds.isInitialized()) {
            super.onShow()

            MovieRewardManager.appContext?.also { ctx ->
                // Interstitial or rewarded, depending on the ad format
                if (isInterstitialFormat) {
                    // Each call builds a new ad object and replaces loadedAd, so isReady and
                    // onPlay2 only see the latest one.
                    val interstitialAd = InterstitialAd(ctx, placementRefId ?: "")
                    interstitialAd.adListener = createAdListener()
                    interstitialAd.load()
                    loadedAd = interstitialAd
                } else {
                    val rewardedAd = RewardedAd(ctx, placementRefId ?: "")
                    rewardedAd.adListener = createAdListener()
                    rewardedAd.load()
                    loadedAd = rewardedAd
                }
            }

        } else if (getLayoutType() * 3000L >= getPriority() * 1000L) {
            AdLog.logger.verbose("adfurikun", "$logTag: Retry Time Out")

        } else {
            // Vungle is not initialized yet: retry after a delay
            setLayoutType(getLayoutType() + 1)
            val self = this
            MovieRewardManager.postDelayed({ retryLoad(self) }, 3000L)
            AdLog.logger.verbose("adfurikun", "$logTag: !isInitialized() Retry")
        }
    }

    private fun createAdListener(): RewardedAdListener {
        return object : RewardedAdListener {
            override fun onAdLoaded(baseAd: BaseAd) {

            }

            override fun onAdStart(baseAd: BaseAd) {
                onMovieRewardStart()
            }

            override fun onAdImpression(baseAd: BaseAd) {

            }

            override fun onAdEnd(baseAd: BaseAd) {
                // Restores the volume only if this adapter set it. The finish event is posted to
                // MovieRewardConfig.handler, so it runs later on that handler instead of inside
                // this callback.
                MovieRewardManager.AdfurikunCompletionStatus.stay()

                if (isSetupVolume) {
                    MovieRewardManager.restoreSystemVolume()
                }

                MovieRewardConfig.handler.post { onMovieRewardFinished() }
            }

            override fun onAdClicked(baseAd: BaseAd) {
                onMovieRewardClick()
            }

            override fun onAdRewarded(baseAd: BaseAd) {

            }

            /**
             * Load failures reach the worker as "code: message" built from the Vungle error.
             */
            override fun onAdFailedToLoad(baseAd: BaseAd, adError: VungleError) {
                val log = "$logTag: Vungle onAdFailedToLoad - ${adError.code}: ${adError.errorMessage}"
                AdLog.logger.debug("adfurikun", log)
                logMessage(log)
                onMovieRewardLoadFailed("${adError.code}: ${adError.errorMessage}")
            }

            /**
             * Playback failures use the same load-failed path, so the worker sees one kind of
             * failure event for both cases.
             */
            override fun onAdFailedToPlay(baseAd: BaseAd, adError: VungleError) {
                val log = "$logTag: Vungle onAdFailedToPlay - ${adError.code}: ${adError.errorMessage}"
                AdLog.logger.debug("adfurikun", log)
                logMessage(log)
                onMovieRewardLoadFailed("${adError.code}: ${adError.errorMessage}")
            }

            override fun onAdLeftApplication(baseAd: BaseAd) {

            }
        }
    }

    /**
     * Clears isClickedState and loads again. It is called from the delayed post in loadAd.
     */
    private fun retryLoad(adapter: VungleRewardAdapter) {
        adapter.isClickedState = false
        adapter.loadAd()
    }

}
