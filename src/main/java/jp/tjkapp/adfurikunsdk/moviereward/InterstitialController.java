/*
 * Wraps one RewardAdLoader, built for the ad id and frame, and forwards volume, pause, load,
 * listener and release calls to it. Loading starts in the constructor, and load repeats the same
 * onResume call.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import kotlin.Metadata;

@Metadata
public final class InterstitialController {
   private String adId;
   private RewardAdLoader worker;

   public InterstitialController(String adId, AdFrame frame) {
      this.adId = adId;
      RewardAdLoader loader = new RewardAdLoader(this.adId);
      loader.setAdFrame(frame);
      // onResume runs before the loader is stored, so loading begins as soon as the controller
      // exists.
      loader.onResume();
      this.worker = loader;
   }

   public final RewardAdLoader getWorker() {
      return this.worker;
   }

   public final void setVolume(float volume) {
      RewardAdLoader loader = this.worker;
      if(loader != null) {
         loader.requestAd(volume);
      }
   }

   public final void pause() {
      RewardAdLoader loader = this.worker;
      if(loader != null) {
         loader.onPause();
      }
   }

   /**
    * Any exception from release is swallowed, so destroy never throws.
    */
   public final void destroy() {
      try {
         RewardAdLoader loader = this.worker;
         if(loader != null) {
            loader.release();
         }
      } catch (Exception e) {
         // failures while releasing are ignored
      }
   }

   public final void load() {
      RewardAdLoader loader = this.worker;
      if(loader != null) {
         loader.onResume();
      }
   }

   public final void setListener(InterstitialListener listener) {
      RewardAdLoader loader = this.worker;
      if(loader != null) {
         loader.setInterstitialListener(listener);
      }
   }
}
