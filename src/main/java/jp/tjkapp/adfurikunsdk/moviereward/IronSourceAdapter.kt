/*
 * Connects IronSource demand-only rewarded video and interstitial ads to MovieRewardWorker, using
 * a single instance_id for the whole lifecycle. initialize reads app_key and instance_id from
 * extras, initializes the SDK for three ad units, and moves the network state from INITIALIZING to
 * NOTHING. onShow loads and onPlay2 shows that instance, and each first installs the cached
 * listener that matches the format. isReady asks the SDK about the same instance. After a click,
 * the lifecycle hooks call IronSource.onPause on the first activity that resumes, and
 * IronSource.onResume when an activity of that same class pauses.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.app.Activity
import android.os.Bundle
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener
import com.ironsource.mediationsdk.utils.IronSourceUtils

open class IronSourceAdapter : MovieRewardWorker() {

    /**
     * Class name of the activity passed to IronSource.onPause; null or blank means no pause is
     * pending.
     */
    private var pausedActivityName: String? = null

    /**
     * Taken from adRequest in initialize and reported as this worker's network key.
     */
    private var instanceKey: String? = null
    /**
     * Read from extras during initialize and passed to every load, show and readiness call; it is
     * null until initialize has run with a valid app_key.
     */
    private var instanceId: String? = null

    /**
     * Both listeners are cached, so repeated loads and shows register the same object with the
     * SDK.
     */
    private var rewardedVideoListener: ISDemandOnlyRewardedVideoListener? = null
    private var interstitialListener: ISDemandOnlyInterstitialListener? = null


    override fun getAdNetworkKey(): String? {
        return instanceKey
    }

    override fun getAdNetworkName(): String {
        return "IronSource"
    }

    override fun initialize() {
        instanceKey = adRequest?.adNetworkKey
        AdLog.Logger.debug("adfurikun", logTag + ": init")

        val activity = MovieRewardManager.CoreInstance.currentActivity
        val errorMessage: String
        // When there is no current activity, nothing is initialized or logged and the state is
        // left unchanged.
        if (activity != null) {
            val appKey = extras?.getString("app_key")
            if (appKey != null) {
                // The state is INITIALIZING only while the SDK calls below run; once they return,
                // it is set to NOTHING.
                MovieRewardPrefs.setAdnwState(
                    placementId,
                    getAdNetworkKey(),
                    MovieRewardPrefs.PlaybackState.INITIALIZING
                )

                instanceId = extras?.getString("instance_id")

                val appCtx = activity.applicationContext
                val adUnits = arrayOf(
                    IronSource.AD_UNIT.REWARDED_VIDEO,
                    IronSource.AD_UNIT.INTERSTITIAL,
                    IronSource.AD_UNIT.BANNER
                )

                // The spread operator passes the array as the vararg list of ad units.
                IronSource.initISDemandOnly(appCtx, appKey, *adUnits)
                PrivacyConfigurator.applyIronSourcePrivacy()

                val sdkVersion = IronSourceUtils.getSDKVersion()
                this.setSdkVersion(sdkVersion)
                AdLog.Logger.debug("adfurikun", "$logTag: >>>>>> sdk_version:${getSdkVersion()}")

                AdLog.Logger.debug("adfurikun", "$logTag: init success")
                MovieRewardPrefs.setAdnwState(
                    placementId,
                    getAdNetworkKey(),
                    MovieRewardPrefs.PlaybackState.NOTHING
                )
            } else {
                // A missing app_key leaves the state untouched and records the error in both the
                // log and the worker's error log.
                errorMessage = "$logTag: init is failed. app_key is empty"
                AdLog.Logger.error("adfurikun", errorMessage)
                this.addErrorLog(errorMessage)
            }
        }
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance
            .hasRequiredCredentials(extras, AdNetworkConstants.AdNetworkType.IRONSOURCE)
    }

    override fun isReady(): Boolean {
        // The readiness query must match the format, because interstitial and rewarded instances
        // are tracked separately by the SDK.
        val isAvailable = if (isInterstitialFormat()) {
            IronSource.isISDemandOnlyInterstitialReady(instanceId)
        } else {
            IronSource.isISDemandOnlyRewardedVideoAvailable(instanceId)
        }

        AdLog.Logger.debug("adfurikun", "${logTag}: try isPrepared: $isAvailable")
        return isAvailable
    }

    override fun onActivityResumed(activity: Activity?) {
        super.onActivityResumed(activity)

        if (activity == null) return
        // Pausing only applies after the ad was clicked.
        if (!isClicked()) return

        // Only the first activity resumed after the click is recorded; later resumes are ignored
        // until onActivityPaused or onPlay2 clears the name.
        if (pausedActivityName.isNullOrBlank()) {
            pausedActivityName = activity.javaClass.name
            IronSource.onPause(activity)
        }
    }

    override fun onActivityPaused(activity: Activity?) {
        super.onActivityPaused(activity)

        // A null activity maps to an empty name, which never matches a stored non-blank name.
        val current = activity?.javaClass?.name ?: ""

        if (!pausedActivityName.isNullOrBlank() && pausedActivityName == current) {
            IronSource.onResume(activity)
            pausedActivityName = null
        }
    }


    override fun onPlay2() {
        super.onPlay2()

        setPlaying(true)
        // Clears any pause left from an earlier playback before the new show.
        pausedActivityName = null

        if (isInterstitialFormat()) {
            IronSource.setISDemandOnlyInterstitialListener(getInterstitialListener())
            IronSource.showISDemandOnlyInterstitial(instanceId)
        } else {
            IronSource.setISDemandOnlyRewardedVideoListener(getRewardedVideoListener())
            IronSource.showISDemandOnlyRewardedVideo(instanceId)
        }
    }

    override fun onShow() {
        // A second load request made while one is still running is dropped.
        if (isLoading()) {
            AdLog.Logger.debug("adfurikun", "${logTag}: preload - already loading... skip")
            return
        }

        // Without an activity the method returns before super.onShow, so no load state changes.
        val activity = MovieRewardManager.CoreInstance.currentActivity ?: return

        super.onShow()

        if (isInterstitialFormat()) {
            IronSource.setISDemandOnlyInterstitialListener(getInterstitialListener())
            IronSource.loadISDemandOnlyInterstitial(activity, instanceId)
        } else {
            IronSource.setISDemandOnlyRewardedVideoListener(getRewardedVideoListener())
            IronSource.loadISDemandOnlyRewardedVideo(activity, instanceId)
        }
    }

    /**
     * Created on first use and stored, so later calls return the same instance.
     */
    private fun getInterstitialListener(): ISDemandOnlyInterstitialListener {
        return interstitialListener ?: object : ISDemandOnlyInterstitialListener {
        }.also { interstitialListener = it }
    }

    private fun getRewardedVideoListener(): ISDemandOnlyRewardedVideoListener {
        return rewardedVideoListener ?: object : ISDemandOnlyRewardedVideoListener {
        }.also { rewardedVideoListener = it }
    }

}
