// Stand-in for the AMoAd SDK (com.amoad) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: nothing loads, nothing is ready.
package com.amoad;

import android.content.Context;

public final class AMoAdInterstitialVideo {
    public interface Listener {
        void onAMoAdShowInterstitial(AMoAdInterstitialVideo ad);
        void onAMoAdPlayInterstitialVideoStart(AMoAdInterstitialVideo ad);
        void onAMoAdPlayInterstitialVideoFinish(AMoAdInterstitialVideo ad);
        void onAMoAdCloseInterstitial(AMoAdInterstitialVideo ad);
        void onAMoAdShowFailedInterstitial(AMoAdInterstitialVideo ad);
        void onAMoAdLoadedInterstitial(AMoAdInterstitialVideo ad);
        void onAMoAdLoadFailedInterstitial(AMoAdInterstitialVideo ad);
    }

    private Listener listener;

    private AMoAdInterstitialVideo() { }

    public static AMoAdInterstitialVideo sharedInstance(Context context, String sid, String tag) { return new AMoAdInterstitialVideo(); }

    public void setCancellable(boolean cancellable) { }
    public void setListener(Listener listener) { this.listener = listener; }
    public boolean isLoaded() { return false; }

    public void load(Context context) {
        if (listener != null) listener.onAMoAdLoadFailedInterstitial(this);
    }

    public void show(Context context) {
        if (listener != null) listener.onAMoAdShowFailedInterstitial(this);
    }

    public void dismiss(Context context) { }
}
