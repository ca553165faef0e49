// Stand-in for the Mintegral SDK (com.mbridge.msdk) (not served by any registry): only the members the ad-mediation SDK calls.
// No ad is ever shown: loads report no fill.
package com.mbridge.msdk.out;

public interface MBSplashLoadListener {
    void onLoadSuccessed();
    void onLoadFailed(String msg);
    void onShowSuccessed();
    void onShowFailed(String msg);
    void onAdClicked();
    void onAdDismissed();
    void onAdTick(long millisUntilFinished);
    void onSkippedAd();
    void onFinish();
    void onShowTimeout();
    void onAdImpression();
    void onZoomOutPlayStart();
    void onZoomOutPlayFinish();
}
