/*
 * Receives the lifecycle events of one ad flow: load failure, start, completion, click, close,
 * per-ad failure and changes to reward-button visibility.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface AdStateListener<T extends AdInfo2> {
   void onAdCompleted(AdInfo2 adInfo);

   void onRewardChanged(boolean showRewardAdButton);

   void onAdStarted(AdInfo2 adInfo);

   void onLoadFailed(AdError2 error);

   void onAdFailed(AdInfo2 adInfo, AdError2 error);

   void onAdClicked(AdInfo2 adInfo);

   void onAdClosed(AdInfo2 adInfo);
}
