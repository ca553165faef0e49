// Stand-in for Unity Ads (com.unity3d.ads:unity-ads) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

public class BannerView extends RelativeLayout {
    public interface IListener {
        void onBannerLoaded(BannerView banner);
        void onBannerClick(BannerView banner);
        void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo);
        void onBannerLeftApplication(BannerView banner);
    }

    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public String getPlacementId() { return placementId; }
    public void setListener(IListener listener) { this.listener = listener; }

    public void load() {
        if (listener != null) listener.onBannerFailedToLoad(this, new BannerErrorInfo("No fill", "NO_FILL"));
    }

    public void destroy() { listener = null; }
}
