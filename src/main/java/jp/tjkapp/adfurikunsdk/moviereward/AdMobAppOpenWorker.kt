/*
 * Adapts the AdMob app open format to the SDK's AppOpenAdWorker lifecycle. initialize reads the ad
 * unit id from the extras, onShow requests an AppOpenAd, and onPlay2 shows the loaded ad on the
 * current activity. The loaded ad held in appOpenAd is the shared state: isReady reports on it,
 * and load failure, dismissal, show failure and release each clear it, so every show needs a fresh
 * onShow first. Both AdMob callback objects are built lazily and reused until release drops them.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AdMobAppOpenWorker : AppOpenAdWorker() {
    /**
     * Set only by a successful load, so isReady is true exactly while this holds an ad.
     */
    private var appOpenAd: AppOpenAd? = null

    /**
     * unitId is the SDK's network key taken from adRequest; adUnitId is the AdMob unit read from
     * the "ad_unit_id" extra and passed to the load.
     */
    private var unitId: String? = null
    private var adUnitId: String? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var fullScreenCallback: FullScreenContentCallback? = null

    /**
     * Built on first use and returned again on later calls until release sets it back to null.
     */
    private fun getLoadCallback(): AppOpenAd.AppOpenAdLoadCallback {
        if (loadCallback == null) {
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: AppOpenAdLoadCallback.onAdLoaded")
                    this@AdMobAppOpenWorker.appOpenAd = ad
                    // Success is reported through onPlayFinished after the ad is stored, so
                    // isReady is already true when listeners react.
                    this@AdMobAppOpenWorker.onPlayFinished()
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: AppOpenAdLoadCallback.onAdFailedToLoad code: ${error.code}")
                    // The failure goes out through onAdClose with AdMob's code and message.
                    this@AdMobAppOpenWorker.onAdClose(error.code, error.message)
                    this@AdMobAppOpenWorker.appOpenAd = null
                }
            }
        }
        return loadCallback!!
    }

    private fun getFullScreenCallback(): FullScreenContentCallback {
        if (fullScreenCallback == null) {
            fullScreenCallback = object : FullScreenContentCallback() {
                override fun onAdClicked() {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: FullScreenContentCallback.onAdClicked")
                }

                override fun onAdDismissedFullScreenContent() {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: FullScreenContentCallback.onAdDismissedFullScreenContent")
                    // Clearing the ad makes isReady false, so the next play needs another load.
                    this@AdMobAppOpenWorker.appOpenAd = null
                    // finishPlay runs only if onPlay2 set the playing flag; notifyDismissed is
                    // sent in both cases.
                    if (this@AdMobAppOpenWorker.isPlaying()) {
                        finishPlay()
                    }
                    notifyDismissed()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: FullScreenContentCallback.onAdFailedToShowFullScreenContent code: ${error.code}")
                    this@AdMobAppOpenWorker.appOpenAd = null
                    this@AdMobAppOpenWorker.notifyPlayFail(error.code, error.message)
                }

                override fun onAdImpression() {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: FullScreenContentCallback.onAdImpression")
                    this@AdMobAppOpenWorker.notifyImpression()
                }

                override fun onAdShowedFullScreenContent() {
                    AdLog.logWriter.debug("adfurikun", "${getTag()}: FullScreenContentCallback.onAdShowedFullScreenContent")
                }
            }
        }
        return fullScreenCallback!!
    }

    override fun getAdNetworkKey(): String? {
        return this.unitId
    }

    override fun getAdNetworkName(): String {
        return "AdMob"
    }

    override fun initialize() {
        unitId = adRequest?.adNetworkKey
        AdLog.logWriter.debug("adfurikun", "${getTag()}: init")
        this.adUnitId = getExtras()?.getString("ad_unit_id")

        // The state is INITIALIZING while setup runs and NOTHING once it ends.
        AdInfoStore.getInstance().setAdnwState(getPlacementId(), getAdNetworkKey(), AdInfoStore.AdnwStatus.INITIALIZING)

        PrivacyConfigurator.applyAdMobRequestConfig()

        val adUnitId = this.adUnitId
        // A null or blank unit id is only logged and tracked as a severe error; initialization
        // still finishes, and onShow later passes an empty string to the load.
        if (adUnitId == null || adUnitId.isBlank()) {
            val message = "${getTag()}: init is failed. ad_unit_id is empty"
            AdLog.logWriter.debug("adfurikun", message)
            AdEventTracker.trackSevereError(
                message = message,
                adInstance = getAdInstance()
            )
        }
        setUnitValue(PrivacyConfigurator.getSdkVersion())
        AdInfoStore.getInstance().setAdnwState(getPlacementId(), getAdNetworkKey(), AdInfoStore.AdnwStatus.NOTHING)
    }

    override fun isSupported(bundle: Bundle?): Boolean {
        return PrivacyConfigurator.hasRequiredCredentials(bundle, AdNetworks.AdNetwork.ADMOB)
    }

    override fun isReady(): Boolean {
        val res = this.appOpenAd != null
        AdLog.logWriter.debug("adfurikun", "${getTag()}: try isPrepared: $res")
        return res
    }

    override fun onPlay2() {
        super.onPlay2()
        val ad = this.appOpenAd
        // Nothing happens when no ad is loaded or there is no current activity; the playing and
        // clicked flags change only when a show is attempted.
        if (ad != null) {
            val activity = MovieRewardManager.currentActivity
            if (activity != null) {
                setPlaying(true)
                setClicked(false)
                // The callback is attached before show so that impression, dismissal and show
                // failure reach this worker.
                ad.fullScreenContentCallback = getFullScreenCallback()
                ad.show(activity)
            }
        }
    }

    override fun onShow() {
        // Prevents a second request from starting while one is in flight.
        if (this.isLoading()) {
            AdLog.logWriter.debug("adfurikun", "${getTag()}: preload - already loading... skip")
            // Already loading, skip
            return
        }

        val context = MovieRewardManager.appContext
        if (context != null) {
            // Without an app context the method returns quietly: neither super.onShow nor the load
            // runs.
            val callback = getLoadCallback()

            super.onShow()

            AppOpenAd.load(
                context,
                this.adUnitId ?: "",
                AdRequest.Builder().build(),
                1,
                callback
            )
        }
    }

    override fun release() {
        super.release()
        // Dropping the callbacks makes the next use build new objects through the lazy getters.
        this.appOpenAd = null
        this.loadCallback = null
        this.fullScreenCallback = null
    }
}
