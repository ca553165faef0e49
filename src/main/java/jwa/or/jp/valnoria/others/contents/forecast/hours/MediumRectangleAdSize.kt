/*
 * Stateless function object that, when invoked on an ad view, sets its requested size to the
 * medium rectangle.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

object MediumRectangleAdSize
    : (AdManagerAdView) -> Unit
{
    override fun invoke(adView: AdManagerAdView) {
        adView.setAdSizes(AdSize.MEDIUM_RECTANGLE)
    }
}
