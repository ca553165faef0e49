/*
 * Receives placement results: loaded and load failure by placement id, and shown, show failure and
 * closed by RewardEvent.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface LoadListener {
   void onLoaded(String placementId);

   void onClosed(RewardEvent rewardEvent);

   void onLoadFailed(String placementId, AdError2 error);

   void onShowFailed(RewardEvent rewardEvent, AdError2 error);

   void onShown(RewardEvent rewardEvent);
}
