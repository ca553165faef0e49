/*
 * Handles the info request result for the owner loader, but only while isLoading reports true, so
 * late replies are dropped. A non-null result reaches onAdInfo only if it passes
 * checkPlaybackLimitsStatic. A null result or a failure marks the prepare as failed with
 * API_REQUEST_FAILURE.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class ApiResultCallback implements AdInstance.GetInfoListener {
   MovieRewardLoader2 owner;

   @Override
   public void onSuccess(AdInfo result) {
      if (MovieRewardLoader2.isLoading(this.owner)) {
         if (result != null) {
            if (MovieRewardLoader2.checkPlaybackLimitsStatic(this.owner, result)) {
               MovieRewardLoader2.onAdInfo(this.owner, result);
               return;
            }
         } else {
            MovieRewardLoader2.prepareFailedStatic(this.owner, AdError2.ErrorType.API_REQUEST_FAILURE);
         }
      }

   }

   @Override
   public void onFailure(int responseCode, String errorMessage, Exception e) {
      if (MovieRewardLoader2.isLoading(this.owner)) {
         MovieRewardLoader2.prepareFailedStatic(this.owner, AdError2.ErrorType.API_REQUEST_FAILURE);
      }

   }
}
