/*
 * Wraps one Google Mobile Ads InterstitialAd in three steps: load creates the ad and attaches the
 * listener, request builds an AdRequest and starts loading, and show displays the ad. The lazily
 * created listener forwards clicks, closes, loads and opens to the optional InterstitialCallback
 * and ignores impressions. isLoading and isLoaded read the ad's own state and count a missing ad
 * as false. destroy drops the ad, the listener and the callback, so setCallback must run again
 * before the holder is reused.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kotlin.Metadata;

@Metadata
public final class InterstitialAdHolder {
   private InterstitialAd interstitialAd;
   private AdListener adListener;
   private InterstitialCallback callback;

   /**
    * Built once and shared by every ad that load creates, until destroy clears it.
    */
   private final AdListener getAdListener() {
      if (this.adListener == null) {
         this.adListener = new AdListener() {
            @Override
            public void onAdClicked() {
               InterstitialCallback var10000 = InterstitialAdHolder.this.callback;
               if (var10000 == null) {
                  return;
               }
               var10000.onAdClicked();
            }

            @Override
            public void onAdClosed() {
               // On close, onAdClosedInternal runs before onAdClose, and the callback is read
               // again in between, so a callback cleared by the first call is not used for the
               // second.
               InterstitialCallback var10000 = InterstitialAdHolder.this.callback;
               if (var10000 != null) {
                  var10000.onAdClosedInternal();
               }

               var10000 = InterstitialAdHolder.this.callback;
               if (var10000 == null) {
                  return;
               }
               var10000.onAdClose();
            }

            @Override
            public void onAdImpression() {
            }

            @Override
            public void onAdLoaded() {
               InterstitialCallback var10000 = InterstitialAdHolder.this.callback;
               if (var10000 == null) {
                  return;
               }
               var10000.onAdLoaded();
            }

            @Override
            public void onAdOpened() {
               InterstitialCallback var10000 = InterstitialAdHolder.this.callback;
               if (var10000 == null) {
                  return;
               }
               var10000.onAdOpened();
            }
         };
      }
      return this.adListener;
   }

   /**
    * After this, isLoading and isLoaded return false and show does nothing until load runs again.
    */
   public final void destroy() {
      this.interstitialAd = null;
      this.adListener = null;
      this.callback = null;
   }

   /**
    * Only creates and configures the ad; request must follow to fetch it. A null activity, a null
    * id, or an id for which B_2.q0 returns true leaves any earlier ad in place.
    */
   public final void load(Activity activity, String adUnitId) {
      if (activity == null) {
         return;
      }
      if (adUnitId != null && !kotlin.text.B_2.q0(adUnitId)) {
         InterstitialAd ad = new InterstitialAd(activity);
         this.interstitialAd = ad;
         ad.setAdUnitId(adUnitId);
         ad.setAdListener(this.getAdListener());
      }

   }

   public final boolean isLoading() {
      InterstitialAd var1 = this.interstitialAd;
      return var1 != null && var1.isLoading();
   }

   public final boolean isLoaded() {
      InterstitialAd var1 = this.interstitialAd;
      return var1 != null && var1.isLoaded();
   }

   /**
    * Before load or after destroy, this still builds the request but then returns without loading
    * it.
    */
   public final void request(Boolean nonPersonalized) {
      AdRequest.Builder builder = new AdRequest.Builder();
      if (nonPersonalized != null) {
         // AdMob extra: "npa" = "1" requests non-personalized ads
         Bundle extras = new Bundle();
         extras.putString("npa", nonPersonalized ? "1" : "0");
         builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
      }

      InterstitialAd var5 = this.interstitialAd;
      if (var5 == null) {
         return;
      }
      var5.loadAd(builder.build());
   }

   /**
    * Does nothing when no ad exists; it does not check isLoaded itself.
    */
   public final void show() {
      InterstitialAd var1 = this.interstitialAd;
      if (var1 == null) {
         return;
      }
      var1.show();
   }

   public final void setCallback(InterstitialCallback callback) {
      this.callback = callback;
   }
}
