/*
 * Holds the AdFormat enum, naming eight ad formats as plain constants.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class AdTypes {
   @Metadata
   public enum AdFormat {
      REWARD,
      INTERSTITIAL,
      BANNER_INTERSTITIAL,
      NATIVE_AD,
      BANNER_NATIVE_PANEL,
      RECTANGLE,
      BANNER,
      APP_OPEN_AD
   }
}
