/*
 * Callbacks reporting a loaded NativeAdData or an AdError, each with its app id.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface InterstitialListener {
   void onAdLoaded(NativeAdData data, String appId);

   void onAdError(AdError error, String appId);
}
