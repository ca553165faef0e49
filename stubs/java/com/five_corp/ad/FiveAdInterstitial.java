// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

import android.app.Activity;

public class FiveAdInterstitial extends FiveAdBase {
    private FiveAdInterstitialEventListener eventListener;

    public FiveAdInterstitial(Activity activity, String slotId) { super(slotId); }

    /** Sets the full-screen event listener. */
    public void d(FiveAdInterstitialEventListener listener) { this.eventListener = listener; }

    /** Shows the ad (test mode): with no ad loaded this reports a view error. */
    public void h() {
        if (eventListener != null) eventListener.onViewError(this, FiveAdErrorCode.INVALID_STATE);
    }

    /** Shows the ad in the activity: with no ad loaded this reports a view error. */
    public boolean g(Activity activity) {
        viewError();
        return false;
    }
}
