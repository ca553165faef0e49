/*
 * Implements the Fyber Marketplace initialization listener, keeping its FyberMovieRewardAdapter
 * owner in a public final field.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public final class FyberInitAdapter implements OnFyberMarketplaceInitializedListener {
   public final FyberMovieRewardAdapter owner;

   public FyberInitAdapter(FyberMovieRewardAdapter owner) {
      this.owner = owner;
   }
}
