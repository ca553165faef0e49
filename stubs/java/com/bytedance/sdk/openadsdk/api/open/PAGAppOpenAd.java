// Stand-in for Pangle, the ByteDance ad SDK (com.pangle.global:pag-sdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.bytedance.sdk.openadsdk.api.open;

import android.app.Activity;

public abstract class PAGAppOpenAd {
    public static void loadAd(String adSlotId, PAGAppOpenRequest request, PAGAppOpenAdLoadListener listener) {
        if (listener != null) listener.onError(20001, "No fill");
    }

    public abstract void setAdInteractionListener(PAGAppOpenAdInteractionCallback callback);
    public abstract void show(Activity activity);
}
