/*
 * Passes a successful info result to the owner's onPreloadRequest without checking the loading
 * state; on failure it only calls setPendingShow(false).
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class ApiSuccessFailureCallback implements AdInstance.GetInfoListener {
   MovieRewardLoader2 owner;

   @Override
   public void onSuccess(AdInfo result) {
      MovieRewardLoader2.onPreloadRequest(this.owner, result);
   }

   @Override
   public void onFailure(int responseCode, String errorMessage, Exception e) {
      MovieRewardLoader2.setPendingShow(this.owner, false);
   }
}
