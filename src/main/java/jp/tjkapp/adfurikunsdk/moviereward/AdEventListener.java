package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * onRewardChanged carries only a boolean flag; the other callbacks pass AdInfo2 or an error.
 */
@Metadata
public interface AdEventListener<T extends AdInfo2> {
   void onAdLoaded(AdInfo2 info);

   void onPlayFailed(AdInfo2 info, AdError2 err);

   void onPlayStarted(AdInfo2 info);

   void onPlayFinished(AdInfo2 info);

   void onRewardChanged(boolean isReward);

   void onError(AdError2 error);
}
