/*
 * Callback that receives an AdManagerAdView and does nothing with it.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours

import com.google.android.gms.ads.admanager.AdManagerAdView

private object HoursViewAdCallbackOne : (
    AdManagerAdView
) -> Unit {

    override fun invoke(
        value: AdManagerAdView,
    )  {

    }

}
