/*
 * Receives video ad events: open, close, impression and video start.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public interface VideoAdCallback {
   void onAdOpened();

   void onAdClosed();

   void onAdImpression();

   void onVideoStart();
}
