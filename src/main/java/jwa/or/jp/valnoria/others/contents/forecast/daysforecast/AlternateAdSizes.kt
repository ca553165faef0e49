/*
 * Sets an ad view to accept four sizes, with the large banner first and the fluid size last.
 */
package jwa.or.jp.valnoria.others.contents.forecast.daysforecast

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

internal object AlternateAdSizes: (AdManagerAdView) -> Unit{
    override operator fun invoke(adView: AdManagerAdView){
        adView.setAdSizes(AdSize.LARGE_BANNER, AdSize.MEDIUM_RECTANGLE, AdSize(320, 180), AdSize.FLUID)
    }
}
