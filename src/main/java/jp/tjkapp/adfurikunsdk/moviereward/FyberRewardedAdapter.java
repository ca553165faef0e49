/*
 * Implements the Inneractive full-screen rewarded listener, keeping a public final reference to
 * its owning FyberMovieRewardAdapter.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.fyber.inneractive.sdk.external.InneractiveFullScreenAdRewardedListener;

public final class FyberRewardedAdapter implements InneractiveFullScreenAdRewardedListener {
   public final FyberMovieRewardAdapter owner;

   public FyberRewardedAdapter(FyberMovieRewardAdapter owner) {
      this.owner = owner;
   }
}
