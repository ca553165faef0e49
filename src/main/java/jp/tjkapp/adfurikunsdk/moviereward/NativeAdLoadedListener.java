/*
 * Implements the Google Mobile Ads unified native ad loaded callback and keeps the
 * NativeAdController passed to its constructor as owner.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

public final class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
   public final NativeAdController owner;

   public NativeAdLoadedListener(NativeAdController owner) {
      this.owner = owner;
   }

   @Override
   public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
   }
}
