/*
 * Banner worker whose ad is rendered by a JsTagView. initialize builds the view, with polling
 * settings taken from the ad's config or defaults, and turns its callbacks into this worker's
 * click, load, load-error, play-start and tracking events. onShow starts tracking and loads the
 * HTML, and onPlay2 attaches the ad. Pause and resume are forwarded to the view. release destroys
 * the view. Every view call is null-guarded because the view exists only between a successful
 * initialize and release.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import kotlin.Metadata;

@Metadata
public final class BannerAdWorker2 extends NativeAdWorker {
   private String adId;
   /**
    * Stays null when initialize lacks an app context or AdInfoDetail, and becomes null again after
    * release.
    */
   private JsTagView bannerView;

   @Override
   public String getAdNetworkKey() {
      return this.adId;
   }

   @Override
   public String getAdNetworkName() {
      return "Banner";
   }

   @Override
   public boolean isSupported(Bundle extra) {
      return true;
   }

   @Override
   public void onMeasured(int width, int height) {
      JsTagView view = this.bannerView;
      if(view != null) {
         view.updateSize(width, height);
      }
   }

   @Override
   public View createAdView() {
      // Makes the existing view visible and returns that same instance, or returns null before
      // initialize.
      View view = this.bannerView;
      if(view != null) {
         view.setVisibility(View.VISIBLE);
      }

      return this.bannerView;
   }

   @Override
   public void initialize() {
      // Without an app context or ad detail, nothing happens: no state change, and no view is
      // created.
      Context appContext = MovieRewardManager.coreInstance.getAppContext();
      if(appContext != null) {
         AdInfoDetail detail = this.getAdInfoDetail();
         if(detail != null) {
            MovieRewardPrefs.Companion prefs = MovieRewardPrefs.Companion;
            // The network state stays INITIALIZING while the view is built and is set to NOTHING
            // at the end of this block.
            prefs.setAdnwState(this.getPlacementId(), this.getAdNetworkKey(), MovieRewardPrefs.AdNetworkStates.INITIALIZING);
            AdInfoLoader itemInfo = this.getAdItemInfo();
            AdConfig config;
            PollingConfig pollingConfig;
            // Uses the three config values when item info and its config exist. Otherwise the
            // defaults fill the same positions: layout 50, close time 1000, duration 1000.
            if(itemInfo != null && (config = itemInfo.getAdInfo()) != null) {
               pollingConfig = new PollingConfig(config.getConfigLayout(), config.getConfigCloseTime(), config.getConfigDuration());
            } else {
               pollingConfig = new PollingConfig(50, 1000L, 1000L);
            }

            JsTagView view = new JsTagView(appContext, null, this.getWidth(), this.getHeight(), detail, pollingConfig, 2, null);
            view.setAvailabilityCheck(true);
            view.setAdfurikunJSTagViewListener(new JsTagView.AdfurikunJSTagViewListener() {
               @Override
               public void onUrlOpened(String url) {
                  BannerAdWorker2.this.onClick();
               }

               @Override
               public void onAdShown(String creativeId) {
                  AdLog.INSTANCE.debug("adfurikun/LightAdWorker_Banner", "JSTag 在庫あり " + creativeId);
                  // Formats 7, 17 and 26 report an AdResultWrapper, and 15 and 24 report a
                  // NativeAdData marked as Image media. Any other format only logs, and onLoaded
                  // is never called.
                  switch(BannerAdWorker2.this.getAdFormat()) {
                  case 7:
                  case 17:
                  case 26:
                     AdResultWrapper result = new AdResultWrapper(null, creativeId, "", null, 8, null);
                     BannerAdWorker2.this.onLoaded(result);
                     break;
                  case 15:
                  case 24:
                     NativeAdData nativeAdData = new NativeAdData(null, creativeId, "", null, 8, null);
                     nativeAdData.setMediaType(AdNetworkWorker.AdMediaType.Image.name());
                     BannerAdWorker2.this.onLoaded(nativeAdData);
                     break;
                  default:
                     break;
                  }
               }

               @Override
               public void onAdError(String message) {
                  AdLog.INSTANCE.debug("adfurikun/LightAdWorker_Banner", "JSTag 在庫なし " + message);
                  BannerAdWorker2 worker = BannerAdWorker2.this;
                  worker.onLoadError(new AdResult(worker.getAdNetworkKey(), null, null, 6, null));
               }

               @Override
               public void onImpression(String creativeId, boolean isShown) {
                  // The impression is tracked only when isShown is true, but onPlayStart runs on
                  // every callback.
                  if(isShown) {
                     AdEventTracker.trackImpression$default(AdEventTracker.INSTANCE, null, creativeId, BannerAdWorker2.this.getAdItemInfo(), 1, null);
                  }

                  BannerAdWorker2.this.onPlayStart();
               }

               @Override
               public void onAdReady(String message) {
                  AdLog.INSTANCE.debug("adfurikun/LightAdWorker_Banner", "JSTag Render " + message);
                  AdEventTracker.trackRender$default(AdEventTracker.INSTANCE, null, BannerAdWorker2.this.getAdNetworkKey(), BannerAdWorker2.this.getAdItemInfo(), null, 9, null);
               }
            });
            this.bannerView = view;
            prefs.setAdnwState(this.getPlacementId(), this.getAdNetworkKey(), MovieRewardPrefs.AdNetworkStates.NOTHING);
         }
      }
   }

   @Override
   public void onPlay2() {
      JsTagView view = this.bannerView;
      if(view != null) {
         view.attachAd();
      }
   }

   @Override
   public void onPauseAd() {
      JsTagView view = this.bannerView;
      if(view != null) {
         view.pauseAd();
      }
   }

   @Override
   public void onResumeAd() {
      JsTagView view = this.bannerView;
      if(view != null) {
         view.resumeAd();
      }
   }

   @Override
   public void onShow() {
      AdLog.INSTANCE.debug("adfurikun/LightAdWorker_Banner", this.getAdNetworkKey() + ": try preload()");
      JsTagView view = this.bannerView;
      if(view != null) {
         // Tracking starts before the HTML loads. An exception from either is logged and
         // swallowed, so onShow never throws.
         try {
            this.startTracking();
            view.loadHtml();
         } catch (Exception e) {
            AdLog.INSTANCE.error("adfurikun/LightAdWorker_Banner", this.getAdNetworkKey() + ": try loadRender() Exception", e);
         }
      }
   }

   @Override
   public void release() {
      JsTagView view = this.bannerView;
      if(view != null) {
         view.destroyAd();
      }

      // Cleared before super.release so later pause, resume or play calls find null and do
      // nothing.
      this.bannerView = null;
      super.release();
   }
}
