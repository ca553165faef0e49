/*
 * Wraps one Google Mobile Ads PublisherAdView banner. load builds a fresh view and request,
 * attaches a lazily created AdListener, and starts loading. The listener reports the first load
 * and every open to the optional BannerCallback. isReady is true only between that first
 * onAdLoaded and destroy, and getView hands the view to the caller for placement. pause and resume
 * pass through to the view when one exists, while destroy releases the view, listener and builder
 * but keeps the callback, so setCallback need not run again.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import kotlin.Metadata;

@Metadata
public final class AdMobBannerHolder {
   /**
    * Null until load accepts an activity and id, and null again after destroy; getView may
    * therefore return null, and isReady, pause and resume check for it.
    */
   private PublisherAdView bannerView;
   private AdListener adListener;
   private BannerCallback callback;
   private PublisherAdRequest.Builder requestBuilder;
   /**
    * Set by the first onAdLoaded; isReady reads it, and so does the listener, which uses it to
    * skip repeat onLoaded calls.
    */
   private boolean loaded;

   /**
    * Created on first use and reused by later loads; destroy clears it, so the next load attaches
    * a new listener.
    */
   private final AdListener getAdListener() {
      if (this.adListener == null) {
         this.adListener = new AdListener() {
            // Clicks, closes and impressions reach only the base AdListener, because
            // BannerCallback has no method for them.
            @Override
            public void onAdClicked() {
               super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
               super.onAdClosed();
            }

            @Override
            public void onAdImpression() {
               super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
               super.onAdLoaded();
               // Only the first successful load is reported to the callback
               if (!AdMobBannerHolder.this.loaded) {
                  BannerCallback var10000 = AdMobBannerHolder.this.callback;
                  if (var10000 != null) {
                     var10000.onLoaded();
                  }

                  // Only destroy() resets this flag, so a load after it reaches onLoaded again.
                  AdMobBannerHolder.this.loaded = true;
               }

            }

            @Override
            public void onAdOpened() {
               super.onAdOpened();
               BannerCallback var10000 = AdMobBannerHolder.this.callback;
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
    * Calls the view's own destroy before dropping the reference; afterwards isReady is false and
    * getView returns null until the next accepted load.
    */
   public final void destroy() {
      PublisherAdView view = this.bannerView;
      if (view != null) {
         view.destroy();
      }

      this.bannerView = null;
      this.adListener = null;
      this.requestBuilder = null;
      this.loaded = false;
   }

   public final View getView() {
      return this.bannerView;
   }

   public final boolean isReady() {
      return this.bannerView != null && this.loaded;
   }

   /**
    * Does nothing if activity or adUnitId is null or B_2.q0 returns true for adUnitId. Each
    * accepted call replaces bannerView and requestBuilder with new objects; an earlier view is
    * released only if destroy ran before.
    */
   public final void load(Activity activity, String adUnitId, boolean largeView, boolean mediation, Class eventExtrasClass, Bundle eventExtrasBundle, Boolean nonPersonalized) {
      if (activity != null && adUnitId != null && !kotlin.text.B_2.q0(adUnitId)) {
         this.requestBuilder = new PublisherAdRequest.Builder();
         PublisherAdView view = new PublisherAdView(activity);
         this.bannerView = view;
         view.setAdUnitId(adUnitId);
         // Only one size is offered: MEDIUM_RECTANGLE (300x250) when largeView is true, otherwise
         // BANNER (320x50).
         view.setAdSizes(new AdSize[]{largeView ? AdSize.MEDIUM_RECTANGLE : AdSize.BANNER});
         view.setAdListener(this.getAdListener());

         // eventExtrasClass and eventExtrasBundle go to the request as given; the builder null
         // test always passes here because the builder was assigned above.
         if (mediation) {
            PublisherAdRequest.Builder builder = this.requestBuilder;
            if (builder != null) {
               builder.addCustomEventExtrasBundle(eventExtrasClass, eventExtrasBundle);
            }
         }

         // A null nonPersonalized adds no npa extra at all, whereas false sends an explicit "0".
         if (nonPersonalized != null) {
            // AdMob extra: "npa" = "1" requests non-personalized ads
            Bundle extras = new Bundle();
            extras.putString("npa", nonPersonalized ? "1" : "0");
            PublisherAdRequest.Builder builder = this.requestBuilder;
            if (builder != null) {
               builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
            }
         }

         PublisherAdRequest.Builder builder = this.requestBuilder;
         // The listener is attached before this call because loading starts here and results
         // arrive later through it.
         view.loadAd(builder == null ? null : builder.build());
      }

   }

   public final void pause() {
      PublisherAdView view = this.bannerView;
      if (view == null) {
         return;
      }
      view.pause();
   }

   public final void resume() {
      PublisherAdView view = this.bannerView;
      if (view == null) {
         return;
      }
      view.resume();
   }

   public final void setCallback(BannerCallback callback) {
      this.callback = callback;
   }
}
