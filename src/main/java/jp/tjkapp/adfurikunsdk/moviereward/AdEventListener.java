package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

/**
 * onRewardChanged carries only a boolean flag; the other callbacks pass AdInfo or an error.
 */
@Metadata
public interface AdEventListener<T extends AdInfo> {
   void onAdLoaded(AdInfo info);

   void onPlayFailed(AdInfo info, AdError err);

   void onPlayStarted(AdInfo info);

   void onPlayFinished(AdInfo info);

   void onRewardChanged(boolean isReward);

   void onError(AdError error);
}
