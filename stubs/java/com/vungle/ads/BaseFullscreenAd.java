// Stand-in for the Vungle/Liftoff SDK (com.vungle:vungle-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.vungle.ads;

import android.content.Context;

public abstract class BaseFullscreenAd extends BaseAd {
    protected BaseFullscreenAd(Context context, String placementId) { super(context, placementId); }

    public void play() {
        if (getAdListener() != null) getAdListener().onAdFailedToPlay(this, new VungleError(VungleError.NO_SERVE, "No ad loaded"));
    }
}
