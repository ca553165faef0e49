// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/** A banner slot that stays empty: each load reports no fill to its listener. */
public final class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdSize[] adSizes;
    private AdListener adListener;

    public AdManagerAdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize[] getAdSizes() { return adSizes; }
    public void setAdSizes(AdSize... adSizes) { this.adSizes = adSizes; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public ResponseInfo getResponseInfo() { return null; }

    public void loadAd(AdManagerAdRequest request) {
        LoadAdError.reportNoFill(error -> {
            if (adListener != null) adListener.onAdFailedToLoad(error);
        });
    }

    public void pause() { }
    public void resume() { }
    public void destroy() { adListener = null; }
}
