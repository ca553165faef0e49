/*
 * Sets an ad view to the same four sizes as AlternateAdSizes, but with the fluid size listed
 * first.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

internal object FluidAdSizes: (AdManagerAdView) -> Unit{
    override operator fun invoke(adView: AdManagerAdView) {
        adView.setAdSizes(AdSize.FLUID, AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize(320, 180))
    }
}
