/*
 * Adapts one of two banner implementations to the BannerWorker lifecycle. initialize reads
 * AdUtils.utils.isHighBannerEnabled once, and that flag then routes createAdView, isReady and
 * onShow to the same holder, either AdManagerBanner or AdMobBannerHolder. initialize must run
 * first: it stores ad_unit_id from extras, creates the holder and attaches a cached listener.
 * onShow later loads that holder with the stored unit id. Listener callbacks report clicks through
 * notifyClick and loads through postInfo; on the high path, failures go through postResult.
 * release destroys both holders, so onShow loads nothing until initialize runs again.
 */
package jp.tjkapp.adfurikunsdk.moviereward

import android.os.Bundle
import android.view.View

internal open class AdMobBannerAdapter : BannerWorker() {

    private var lowerBanner: AdMobBannerHolder? = null
    private var highBanner: AdManagerBanner? = null
    private var adUnitId: String? = null
    private var isHighBanner = false

    private var cachedLowerBannerListener: BannerCallback? = null
    private var cachedHighBannerListener: AdViewListener? = null

    override val adNetworkKey: String? = ADMOB

    /**
     * The name follows adNetworkKey, so a subclass that overrides the key with "6060" reports the
     * other name, and any other key reports AdMob.
     */
    override val adNetworkName: String
        get() = when (adNetworkKey) {
            "6060" -> "Google Ads Manager"
            else -> "AdMob"
        }

    /**
     * Returns the view of whichever holder isHighBanner selects; this is null before initialize
     * has created it or after release.
     */
    override fun createAdView(): View? {
        return if (isHighBanner) {
            highBanner?.view
        } else {
            lowerBanner?.view
        }
    }

    override fun initialize() {
        AdLog.logger.debug("adfurikun", "$logTag: init")

        // The flag is read only here, so a later change in AdUtils does not switch holders until
        // initialize runs again.
        isHighBanner = AdUtils.utils.isHighBannerEnabled

        // With no current activity the block is skipped, so no holder is created, adUnitId keeps
        // its old value and no error is notified.
        MovieRewardManager.CoreInstance.getCurrentActivity()?.let { _ ->
            val adUnitId = extras?.getString("ad_unit_id").also { this.adUnitId = it }
            // A whitespace-only id such as "  " counts as missing, and the state is left untouched
            // because the return comes before it is set.
            if (adUnitId == null || adUnitId.isBlank()) {
                val message = "$logTag: init is failed. ad_unit_id is empty"
                AdLog.logger.error("adfurikun", message)
                notifyError(message)
                return@let
            }

            // INITIALIZING covers config and holder creation; the state is set back to NOTHING at
            // the end of this block.
            AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.PlaybackState.INITIALIZING)
            PrivacyConfigurator.instance.applyAdMobRequestConfig()

            if (isHighBanner) {
                highBanner = AdManagerBanner()
                // The getter builds the listener once and caches it, so repeated initialize calls
                // reuse the same object until release clears it.
                highBanner?.setCallback(highBannerListener)
            } else {
                lowerBanner = AdMobBannerHolder()
                lowerBanner?.setCallback(lowerBannerListener)
            }
            mediationId = PrivacyConfigurator.instance.getSdkVersion()

            AdInfoStore.setAdnwState(placementId, adNetworkKey, AdInfoStore.PlaybackState.NOTHING)
        }
    }

    override fun isSupported(extras: Bundle?): Boolean {
        return PrivacyConfigurator.instance.hasRequiredCredentials(extras, AdNetworks.AdNetwork.ADMOB)
    }

    override fun isReady(): Boolean {
        return if (isHighBanner) {
            // Stays false until initialize has created the selected holder.
            highBanner?.isReady ?: false
        } else {
            lowerBanner?.isReady ?: false
        }
    }

    override fun onPauseAd() {
        super.onPauseAd()
        // Both calls are null-safe, so only the holder that was created is paused; onResumeAd
        // mirrors this.
        lowerBanner?.pause()
        highBanner?.pause()
    }

    override fun onPlay2() {
        super.onPlay2()
        setupTracker()
    }

    override fun onShow() {
        // isFive is true only when customEventsBundle exists and both checks pass; any exception
        // counts as false, so the load still proceeds.
        val isFive = try {
            customEventsBundle?.let {
                (DfpFiveCustomEventAdapter.isFiveEnabled(it) && FiveAdCompat.isAvailable)
            } ?: false
        } catch (e: Exception) {
            false
        }
        // super.onShow stamps the load time read by expireIfStale before the request starts.
        super.onShow()
        if (isHighBanner) {
            highBanner?.load(
                    MovieRewardManager.CoreInstance.getCurrentActivity(),
                    adUnitId,
                    isRectangleFormat(), isFive,
                    DfpFiveCustomEventAdapter::class.java,
                    customEventsBundle,
                    RewardConfig.instance.debugFlag)
        } else {
            lowerBanner?.load(MovieRewardManager.CoreInstance.getCurrentActivity(),
                    adUnitId,
                    isRectangleFormat(), isFive,
                    DfpFiveCustomEventAdapter::class.java,
                    customEventsBundle,
                    RewardConfig.instance.debugFlag)
        }
    }

    override fun onResumeAd() {
        super.onResumeAd()
        lowerBanner?.resume()
        highBanner?.resume()
    }

    override fun release() {
        super.release()

        // Each holder is destroyed before its reference is dropped; clearing the listener caches
        // makes a later initialize build new listener objects.
        highBanner?.destroy()
        highBanner = null
        lowerBanner?.destroy()
        lowerBanner = null

        cachedHighBannerListener = null
        cachedLowerBannerListener = null
    }

    private val lowerBannerListener: BannerCallback
        get() {
            if (cachedLowerBannerListener == null) {
                cachedLowerBannerListener = object : BannerCallback {
                    override fun onAdOpened() {
                        AdLog.logger.debug("adfurikun", "$logTag LowerBannerListener.onClick")
                        notifyClick()
                    }

                    override fun onAdLoaded() {
                        AdLog.logger.debug("adfurikun", "$logTag LowerBannerListener.onLoadSuccess")
                        // Rectangle formats 7, 17 and 26 post an AdResultWrapper and every other
                        // format posts a BannerAdInfo; both carry this adapter, the key and the
                        // unit id.
                        postInfo(if (isRectangleFormat()) AdResultWrapper(this@AdMobBannerAdapter, adNetworkKey, adUnitId) else BannerAdInfo(this@AdMobBannerAdapter, adNetworkKey, adUnitId))
                    }
                }
            }
            return cachedLowerBannerListener!!
        }

    private val highBannerListener: AdViewListener
        get() {
            if (cachedHighBannerListener == null) {
                cachedHighBannerListener = object : AdViewListener {

                    override fun onClick() {
                        AdLog.logger.debug("adfurikun", "$logTag HighBannerListener.onClick")
                        notifyClick()
                    }

                    override fun onLoadSuccess() {
                        AdLog.logger.debug("adfurikun", "$logTag HighBannerListener.onLoadSuccess")
                        postInfo(if (isRectangleFormat()) AdResultWrapper(this@AdMobBannerAdapter, adNetworkKey, adUnitId) else BannerAdInfo(this@AdMobBannerAdapter, adNetworkKey, adUnitId))
                    }

                    override fun onLoadFail(errorCode: Int, message: String) {
                        AdLog.logger.debug("adfurikun", "$logTag HighBannerListener.onLoadFail" + " errorCode=" + errorCode + ", message=" + message)
                        // The network's error code and message are passed on unchanged inside
                        // AdResult2.
                        postResult(AdResult2(adNetworkKey, errorCode, message))
                    }
                }
            }
            return cachedHighBannerListener!!
        }
}
