/*
 * Connects the maio SDK to the MovieRewardWorker lifecycle. initialize needs a current activity
 * plus media_id and spot_id extras before it initialises MaioAds with a lazily created listener.
 * onShow then polls readiness through retryLoad until the spot can show or a limit derived from
 * priority runs out. onPlay2 marks the video state and shows the spot, and while isVideoState is
 * set, isReady reports false.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

import jp.maio.sdk.android.MaioAds
import jp.maio.sdk.android.MaioAdsListener

open class MaioAdapter : MovieRewardWorker() {

    private var spotId: String? = null
    private var adUnitId: String? = null

    override fun getAdNetworkKey(): String? {
        return adUnitId
    }

    override fun getAdNetworkName(): String {
        return "Maio"
    }

    private var maioListener: MaioAdsListener? = null
    /**
     * Returns one cached listener instance, which is used both for init and for every
     * setMaioAdsListener call.
     */
    private fun getMaioListener(): MaioAdsListener {
        if (null == maioListener) {
            maioListener = object : MaioAdsListener() {}
        }
        return maioListener!!
    }

    override fun initialize() {
        Logger.debug("adfurikun", logTag + ": maio init")

        // Without a current activity, initialize returns silently, before reading extras or
        // setting adUnitId.
        val activity = MovieRewardManager.CoreInstance.currentActivity ?: return

        // A missing media_id logs the failure and returns, so spotId and adUnitId stay unset.
        val mediaId = extras?.getString("media_id") ?: run {
            val message = "$logTag: init is failed. media_id is empty"
            Logger.debug("adfurikun", message)
            logMessage(message)
            return
        }

        spotId = extras?.getString("spot_id")
        adUnitId = adRequest?.adNetworkKey

        // A blank spot_id stops before MaioAds.init, so isReady will always return false.
        if (spotId.isNullOrBlank()) {
            val message = "$logTag: init is failed. spot_id is empty"
            Logger.debug("adfurikun", message)
            logMessage(message)
            return
        }

        FrequencyCapper.setAdnwState(
            placementId,
            getAdNetworkKey(),
            FrequencyCapper.LogFileKind.INITIALIZING
        )

        PrivacyConfigurator.setMaioTestMode(isTestMode)
        // The listener is passed to init and also set explicitly, and onPlay2 sets it again before
        // each show.
        MaioAds.init(activity, mediaId, getMaioListener())
        MaioAds.setMaioAdsListener(getMaioListener())
        // Fills mediationId with the maio SDK version string.
        mediationId = MaioAds.getSdkVersion()

        Logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:$mediationKey")

        FrequencyCapper.setAdnwState(
            placementId,
            getAdNetworkKey(),
            FrequencyCapper.LogFileKind.NOTHING
        )
    }

    override fun isSupported(bundle: Bundle): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(bundle, AdNetworks.AdNetwork.MAIO)
    }

    override fun isReady(): Boolean {
        // Short-circuits on a blank spotId before asking MaioAds, and stays false while a video is
        // marked as playing.
        val canShow = !spotId.isNullOrBlank() && MaioAds.canShow(spotId) && !isVideoState
        Logger.debug("adfurikun", "${logTag}: try isPrepared: $canShow")
        return canShow
    }

    override fun onPlay2() {
        super.onPlay2()
        // Set before show, so isReady returns false from now on.
        isVideoState = true
        MaioAds.setMaioAdsListener(getMaioListener())
        MaioAds.show(spotId)
    }

    override fun onShow() {
        // Resets the retry counter, so each onShow gets the full polling window.
        layoutType = 0
        retryLoad()
    }

    // Polls every 3 seconds until the ad can be shown or the retry time is used up
    private fun retryLoad() {
        // Skips the attempt while isClickedState is set. Each delayed retry clears it before
        // calling back in.
        if (isClickedState) {
            Logger.verbose("adfurikun", "$logTag : preload() already loading. skip")
            return
        }

        if (spotId.isNullOrBlank()) return

        super.onShow()
        if (isReady()) {
            onMaskingDone()
            return
        }

        // layoutType counts retries at 3000 ms each, and priority is the limit in seconds. With
        // priority 10, retries are scheduled at counts 0, 1, 2 and 3 (0, 3000, 6000, 9000 <
        // 10000). At count 4, 12000 is not below 10000, so the call times out after about 12
        // seconds. With priority 0, it times out on the first check.
        if (layoutType * 3000L < priority * 1000L) {
            layoutType += 1
            MovieRewardManager.CoreInstance.postDelayed({
                isClickedState = false
                retryLoad()
            }, 3000L)
            Logger.verbose("adfurikun", "$logTag: !canShow() Retry")
            return
        }

        Logger.verbose("adfurikun", "$logTag: Retry Time Out")

        // On timeout, reports both the masking error and the load error for this network.
        onMaskingError(getAdNetworkKey(), isTimeout = true)

        onLoadError(AdResult2(getAdNetworkKey()))
    }
}
