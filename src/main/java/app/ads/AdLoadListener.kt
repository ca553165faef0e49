/*
 * Listens to the events of one AdManagerAdView and logs each under a tag built from the ad space
 * and frame name. On a failed load it reloads the same view with a new request from
 * AdRequestFactory that carries an extra "category" targeting key. A counter limits these retries,
 * and a successful load clears it, so the limit covers one run of consecutive failures. The
 * onAdLoaded callback gets the frame name.
 */
package app.ads

import android.app.Application

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView

import timber.log.Timber

class AdLoadListener(
    private val adView: AdManagerAdView,
    private val originAdRequestBuilder: AdManagerAdRequest.Builder,
    private val adsFrameName: String,
    private val dfpPlacementLocation: AdSpace,
    private val onAdLoaded: (adFrameName: String) -> Unit = {},
) : AdListener() {

    // For example, READING with frame "top" gives the tag "READING/top".
    private val logTag = dfpPlacementLocation.name + "/" + adsFrameName

    private var retryCount: Int = 0

    override fun onAdClicked() {
        super.onAdClicked()
        Timber.d("onAdClicked():$logTag:  ")
    }

    override fun onAdClosed() {
        super.onAdClosed()
        Timber.d("onAdClosed():$logTag: ~~~~~ ")
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Known codes are logged by name, and any other code is logged as its raw number.
        val errorMessage = when (error.code) {
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
            AdRequest.ERROR_CODE_NO_FILL -> "ERROR_CODE_NO_FILL"
            else -> error.code.toString()
        }
        Timber.d("onAdFailedToLoad():$logTag: 失敗 ~~~~~ errorCode: $errorMessage")
        // Retry with a freshly built request up to five times
        if (retryCount < 5) {
            retryCount++
            Timber.d("onAdFailedToLoad() リトライ = $retryCount")
            // The request is built from scratch on every retry, keyed by the same ad space.
            adView.loadAd(
                AdRequestFactory
                    .createAdRequest(adView.context.applicationContext as Application, dfpPlacementLocation)
                    .apply { addCustomTargeting("category", dfpPlacementLocation.name) }
                    .build()
            )
        } else {
            // Failures one to five each trigger a reload with the counter at 1 to 5; the sixth
            // failure stops the reloads and resets the counter to zero.
            retryCount = 0
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Timber.d("onAdImpression():$logTag:  ")
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        // The callback runs before the log line and the counter reset.
        onAdLoaded.invoke(adsFrameName)
        val mediationAdapterClassName = adView.responseInfo?.mediationAdapterClassName
        Timber.d("onAdLoaded():$logTag: 成功~~~~~ mediationAdapterClassName = $mediationAdapterClassName")
        // Clearing the counter gives the next failure the full set of retries again.
        retryCount = 0
    }

    override fun onAdOpened() {
        super.onAdOpened()
        Timber.d("onAdOpened():$logTag: ~~~~~ ")
    }

    companion object
}
