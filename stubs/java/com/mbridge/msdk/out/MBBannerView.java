// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

import android.content.Context;
import android.widget.RelativeLayout;

public class MBBannerView extends RelativeLayout {
    private BannerAdListener listener;

    public MBBannerView(Context context) { super(context); }

    public void init(BannerSize size, String placementId, String unitId) { }
    public void setBannerAdListener(BannerAdListener listener) { this.listener = listener; }
    public void load() { if (listener != null) listener.onLoadFailed("No fill"); }
    public void release() { listener = null; }
}
