package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface MovieRewardAdListener<T extends MovieRewardAdInfo>
{
    /**
     * Every callback takes MovieRewardAdInfo itself, not T, so implementations receive the base
     * type.
     */
    void onAdLoaded(MovieRewardAdInfo info);

    void onAdLoadFailed(MovieRewardAdInfo info, MovieRewardError error);

    void onAdShown(MovieRewardAdInfo info);

    void onAdClicked(MovieRewardAdInfo info);

    void onAdError(String adnetworkKey, MovieRewardError error);

    void onAdStateChanged(String adnetworkKey, boolean playing);

    void onAdClosed(MovieRewardAdInfo info);

    void onAdMessage(String message);
}
