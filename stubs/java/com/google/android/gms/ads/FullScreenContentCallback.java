// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdClicked() { }
    public void onAdDismissedFullScreenContent() { }
    public void onAdFailedToShowFullScreenContent(AdError adError) { }
    public void onAdImpression() { }
    public void onAdShowedFullScreenContent() { }
}
