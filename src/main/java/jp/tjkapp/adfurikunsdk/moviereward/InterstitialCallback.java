/*
 * Receives interstitial events from InterstitialAdHolder; on close, onAdClosedInternal is called
 * before onAdClose.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface InterstitialCallback {
   void onAdOpened();

   void onAdLoaded();

   void onAdClosedInternal();

   void onAdClose();

   void onAdClicked();
}
