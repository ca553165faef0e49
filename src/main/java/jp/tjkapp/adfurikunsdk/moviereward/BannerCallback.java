/*
 * Receives banner events from AdMobBannerHolder: the first load and each open.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface BannerCallback {
   void onAdOpened();

   void onLoaded();
}
