// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.vungle.ads;

import android.content.Context;

/** An ad that never loads: load() answers no fill. */
public abstract class BaseAd {
    private final String placementId;
    private BaseAdListener adListener;

    protected BaseAd(Context context, String placementId) { this.placementId = placementId; }

    public String getPlacementId() { return placementId; }
    public BaseAdListener getAdListener() { return adListener; }
    public void setAdListener(BaseAdListener adListener) { this.adListener = adListener; }
    public boolean canPlayAd() { return false; }

    public void load() {
        if (adListener != null) adListener.onAdFailedToLoad(this, new VungleError(VungleError.NO_SERVE, "No fill"));
    }
}
