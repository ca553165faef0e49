package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface MovieRewardAdListener<T extends AdInfo2>
{
    /**
     * Every callback takes AdInfo2 itself, not T, so implementations receive the base
     * type.
     */
    void onAdLoaded(AdInfo2 info);

    void onAdLoadFailed(AdInfo2 info, AdError2 error);

    void onAdShown(AdInfo2 info);

    void onAdClicked(AdInfo2 info);

    void onAdError(String adnetworkKey, AdError2 error);

    void onAdStateChanged(String adnetworkKey, boolean playing);

    void onAdClosed(AdInfo2 info);

    void onAdMessage(String message);
}
