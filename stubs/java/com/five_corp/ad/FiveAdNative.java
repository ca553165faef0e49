// Stand-in for the FiveAd SDK (com.five_corp.ad, LINE Ads) (not served by any registry): only the members the ad-mediation SDK calls,
// under the short names the copied SDK build calls them by. No ad is ever shown: loads report no ad.
package com.five_corp.ad;

import android.content.Context;
import android.view.View;

public class FiveAdNative extends FiveAdBase {
    public FiveAdNative(Context context, String slotId) { super(slotId); }

    public FiveAdState getState() { return b(); }
    /** The state. */
    public FiveAdState m() { return b(); }
    /** Sets the load listener. */
    public void s(FiveAdLoadListener listener) { e(listener); }
    /** Sets the view event listener. */
    public void t(FiveAdViewEventListener listener) { f(listener); }
    /** Loads. */
    public void n() { c(); }

    /** Nothing is loaded, so there is no view and no text. */
    public View getAdMainView() { return null; }
    public String getButtonText() { return ""; }
    /** The title. */
    public String l() { return ""; }
    /** The description. */
    public String j() { return ""; }
    /** Registers the views for clicks. */
    public void q(View adView, View informationIcon, View clickView) { }
}
