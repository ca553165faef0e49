// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.banner;

import android.view.View;

public abstract class PAGBannerAd {
    public static void loadAd(String adSlotId, PAGBannerRequest request, PAGBannerAdLoadListener listener) {
        if (listener != null) listener.onError(20001, "No fill");
    }

    public abstract View getBannerView();
    public abstract void setAdInteractionListener(PAGBannerAdInteractionCallback callback);
    public abstract void destroy();
}
