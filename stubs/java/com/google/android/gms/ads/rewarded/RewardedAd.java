// Stand-in for the Google Mobile Ads SDK API of version 20 and later (play-services-ads 20+ needs
// play-services-ads-api, which Maven Central does not serve; 19.0.1 is on the class path). Only the
// members the code calls. No ad is ever served here: every load reports no fill.
package com.google.android.gms.ads.rewarded;

/** Replaces 19.0.1's RewardedAd with the later static-load form; no ad is ever loaded. */
import android.app.Activity;
import android.content.Context;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError.reportNoFill(callback::onAdFailedToLoad);
    }

    public static void load(Context context, String adUnitId, AdManagerAdRequest request, RewardedAdLoadCallback callback) {
        LoadAdError.reportNoFill(callback::onAdFailedToLoad);
    }

    public abstract ResponseInfo getResponseInfo();
    public abstract RewardItem getRewardItem();
    public abstract FullScreenContentCallback getFullScreenContentCallback();
    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);
    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
