// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.reward;

import android.app.Activity;

public abstract class PAGRewardedAd {
    public static void loadAd(String adSlotId, PAGRewardedRequest request, PAGRewardedAdLoadListener listener) {
        if (listener != null) listener.onError(20001, "No fill");
    }

    public abstract void setAdInteractionCallback(PAGRewardedAdInteractionCallback callback);
    public abstract void show(Activity activity);
}
