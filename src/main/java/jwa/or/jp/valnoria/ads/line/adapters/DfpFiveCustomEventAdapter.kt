/*
 * Plugs a Five banner into Google Mobile Ads mediation as a custom banner event. requestBannerAd
 * builds a FiveAdCustomLayout for a slot id taken from the extras bundle, attaches a listener and
 * then starts an async load. The listener later reports back to the mediation listener: on load it
 * hands over the same layout as the banner view, and on error it converts the Five error code to
 * an AdRequest error code. The layout sits in a lateinit field shared by the request and the load
 * callback.
 */
package jwa.or.jp.valnoria.ads.line.adapters

import android.content.Context
import android.os.Bundle
import com.five_corp.ad.FiveAdCustomLayout
import com.five_corp.ad.FiveAdInterface
import com.five_corp.ad.FiveAdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.mediation.MediationAdRequest
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import timber.log.Timber

class DfpFiveCustomEventAdapter: CustomEventBanner{

    /**
     * Assigned on each requestBannerAd call and read by the load callback, so it must be set
     * before loadAdAsync runs.
     */
    private lateinit var mCustomLayout: FiveAdCustomLayout

    override fun requestBannerAd(context: Context, customEventBannerListener: CustomEventBannerListener, serverParameter: String?, adSize: AdSize, mediationAdRequest: MediationAdRequest, customEventExtras: Bundle?) {
        Timber.d("requestBannerAd")
        Timber.d("requestBannerAd() mediationAdRequest = ${mediationAdRequest.isTesting}")
        Timber.d("requestBannerAd() serverParameter = $serverParameter")

        // The slot id comes from customEventExtras under five_banner_slot_id, not from
        // serverParameter; if the bundle is null, the safe call passes null as the slot id.
        mCustomLayout = FiveAdCustomLayout(context, customEventExtras?.getString("five_banner_slot_id"))
        mCustomLayout.setListener(object : FiveAdListener {

            override fun onFiveAdLoad(fiveAdInterface: FiveAdInterface) {
                Timber.d("onFiveAdLoad")
                // The loaded layout itself becomes the banner view given to mediation.
                customEventBannerListener.onAdLoaded(mCustomLayout)
            }

            override fun onFiveAdImpressionImage(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdError(fiveAdInterface: FiveAdInterface, errorCode: FiveAdListener.ErrorCode) {
                Timber.e("onFiveAdError: $errorCode")
                // Groups Five errors into AdRequest codes; for example, BAD_SLOT_ID becomes
                // ERROR_CODE_INVALID_REQUEST, SUPPRESSED becomes ERROR_CODE_NO_FILL, and any
                // unlisted code falls through to ERROR_CODE_INTERNAL_ERROR.
                when (errorCode) {
                    FiveAdListener.ErrorCode.NETWORK_ERROR -> customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR)
                    FiveAdListener.ErrorCode.BAD_APP_ID,
                    FiveAdListener.ErrorCode.BAD_SLOT_ID,
                    FiveAdListener.ErrorCode.INVALID_STATE -> customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
                    FiveAdListener.ErrorCode.NO_CACHED_AD,
                    FiveAdListener.ErrorCode.NO_FILL,
                    FiveAdListener.ErrorCode.SUPPRESSED,
                    FiveAdListener.ErrorCode.UNSUPPORTED_OS_VERSION -> customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL)
                    FiveAdListener.ErrorCode.INTERNAL_ERROR -> customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
                    else -> customEventBannerListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INTERNAL_ERROR)
                }
            }

            override fun onFiveAdViewThrough(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdClick(fiveAdInterface: FiveAdInterface) {
                // A click is reported only as leaving the application, with no separate click
                // callback.
                customEventBannerListener.onAdLeftApplication()
            }

            override fun onFiveAdStart(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdPause(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdStall(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdResume(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdReplay(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdRecover(fiveAdInterface: FiveAdInterface) {
            }

            override fun onFiveAdClose(fiveAdInterface: FiveAdInterface) {
            }
        })

        // Called after setListener so the load result and any error reach the listener set above.
        mCustomLayout.loadAdAsync()
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

}
