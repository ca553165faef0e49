/*
 * Implements the Fyber Marketplace initialization listener, keeping its FyberAdapter owner in a
 * public final field.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.fyber.inneractive.sdk.external.OnFyberMarketplaceInitializedListener;

public final class FyberInitListener implements OnFyberMarketplaceInitializedListener {
   public final FyberAdapter owner;

   public FyberInitListener(FyberAdapter owner) {
      this.owner = owner;
   }
}
