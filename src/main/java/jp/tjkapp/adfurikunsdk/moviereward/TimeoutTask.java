/*
 * Runnable for the owner loader: when run while the loader is loading, it calls
 * cancelIfExpiredStatic.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class TimeoutTask implements Runnable {
   MovieRewardLoader2 owner;

   @Override
   public void run() {
      if (MovieRewardLoader2.isLoading(this.owner)) {
         MovieRewardLoader2.cancelIfExpiredStatic(this.owner);
      }

   }
}
