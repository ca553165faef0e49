/*
 * Wraps one RewardAdController, built in the constructor from the ad id, ad type and preload flag,
 * and forwards lifecycle, volume, mute and listener calls to it. destroy sets the controller to
 * null, so every method checks it first and does nothing once it is gone. play picks the next
 * pending worker and starts it. On any failure, play reports to the controller and to both locally
 * stored listeners. For that reason the listener setters store each listener here and also pass it
 * to the controller.
 */
package jp.tjkapp.adfurikunsdk.moviereward;

import android.app.Activity;

import java.util.Collection;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class AdPlayer {
   private PlayListener listener;
   private RewardListener rewardListener;
   private String adId;
   private int adType;
   /**
    * Null after a successful destroy; until then it is the same controller that was created in the
    * constructor.
    */
   private RewardAdController worker;

   public AdPlayer(String adId, int adType, boolean preloadEnabled) {
      this.adId = adId;
      this.adType = adType;
      this.worker = new RewardAdController(this.adId, this.adType, preloadEnabled);
   }

   public final String getAdId() {
      return this.adId;
   }

   public final RewardAdController getWorker() {
      return this.worker;
   }

   /**
    * Result comes from the controller's isPlayable, and is false once destroy has run.
    */
   public final boolean isLoaded() {
      AdController controller = this.worker;
      if(controller != null) {
         return controller.isPlayable();
      }
      return false;
   }

   /**
    * True only when the controller exists and its pending-worker collection is non-null and
    * non-empty; play relies on this to decide whether a refill is needed.
    */
   public final boolean hasItems() {
      AdController controller = this.worker;
      if(controller != null) {
         Collection queue = controller.getPendingWorkers();
         if(queue != null) {
            return !queue.isEmpty();
         }
      }
      return false;
   }

   /**
    * When the controller's state is anything but RESUME, resumeAd runs before requestAd(volume),
    * so the request is always issued on a resumed controller.
    */
   public final void setVolume(float volume) {
      AdController controller = this.worker;
      if((controller != null ? controller.getState() : null) != AdController.LoaderState.RESUME) {
         RewardAdController rewardController = this.worker;
         if(rewardController != null) {
            rewardController.resumeAd();
         }
      }

      RewardAdController rewardController = this.worker;
      if(rewardController != null) {
         rewardController.requestAd(volume);
      }
   }

   public final void onActivityStart(Activity activity) {
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.propagateActivityResume(activity);
      }
   }

   public final void onActivityStop(Activity activity) {
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.propagateActivityPause(activity);
      }
   }

   /**
    * The show listener is detached before destroy is called on the controller. If destroy throws,
    * the exception is swallowed and the worker field is not cleared, because the assignment comes
    * after it.
    */
   public final void destroy() {
      AdLog.INSTANCE.getLogger().debug("adfurikun", "onDestroy()");

      try {
         RewardAdController controller = this.worker;
         if(controller != null) {
            controller.setShowListener(null);
            controller.destroy();
         }
         this.worker = null;
      } catch (Exception e) {
         // failures while releasing are ignored
      }
   }

   public final void pause() {
      AdLog.INSTANCE.getLogger().debug("adfurikun", "onPause()");
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.pause();
      }
   }

   /**
    * Synchronized, so two play calls on one player cannot select workers at the same time. Every
    * failure path ends in the catch block, where the listeners get a PLAYER_ITEM_PLAY_FAILURE.
    */
   public final synchronized void play(Map params) {
      MovieRewardWorker adWorker = null;
      try {
         // The network is checked first. With no connection, a network error is sent and the
         // IllegalStateException goes to the catch block with adWorker still null.
         if(!MovieRewardManager.isNetworkAvailable()) {
            AdController controller = this.worker;
            if(controller != null) {
               controller.sendNetworkError();
            }
            throw new IllegalStateException("ネットワークに接続していません。");
         }

         // With nothing pending, requestAd(0F) asks for a refill and this play then fails. The
         // next call can succeed once workers arrive.
         if(!this.hasItems()) {
            RewardAdController controller = this.worker;
            if(controller != null) {
               controller.requestAd(0F);
            }
            throw new IllegalStateException("動画の準備ができていません。");
         }

         RewardAdController rewardController = this.worker;
         AdNetworkAdapter nextAd;
         if(rewardController != null) {
            nextAd = rewardController.selectNextAd();
         } else {
            nextAd = null;
         }

         // Only a MovieRewardWorker selection can be played; a null or any other adapter type
         // takes the same refill-and-fail path as an empty queue.
         if(nextAd instanceof MovieRewardWorker) {
            adWorker = (MovieRewardWorker)nextAd;
         }

         if(adWorker == null) {
            RewardAdController controller = this.worker;
            if(controller != null) {
               controller.requestAd(0F);
            }
            throw new IllegalStateException("動画の準備ができていません。");
         }

         AdLog.INSTANCE.getLogger().info("adfurikun", "[" + this.adId + "]再生開始(アドネットワーク:" + AdNetworkNames.Companion.getNetworkName(adWorker.getAdNetworkKey()) + ", アドネットワークキー:" + adWorker.getAdNetworkKey() + ")");
         // Custom params are set before onPlay2 so they are in place on the worker when playback
         // starts.
         adWorker.setCustomParams(params);
         adWorker.onPlay2();
      } catch (Exception e) {
         AdLog.INSTANCE.getLogger().exception("adfurikun", e);
         // A play error reaches the controller only when a worker was already selected, that is,
         // when the failure came from logging, setCustomParams or onPlay2.
         if(adWorker != null) {
            RewardAdController controller = this.worker;
            if(controller != null) {
               controller.sendPlayError(adWorker.getAdInfoObject().getAdId(), 0, "", adWorker.getRequestId(), 100, null);
            }
         }

         AdError2 err = new AdError2(AdError2.ErrorType.PLAYER_ITEM_PLAY_FAILURE);
         PlayListener playListener = this.listener;
         if(playListener != null) {
            // Without a selected worker, listeners get a placeholder AdInfo2 whose network is
            // "Unknown".
            AdInfo2 adInfo = adWorker != null ? adWorker.getAdInfoObject() : null;
            if(adInfo == null) {
               adInfo = new AdInfo2(this.adId, "Unknown", "Play error.");
            }
            playListener.onPlayFailed(adInfo, err);
         }

         // The load listener gets the same error object as the show listener, so both see an
         // identical failure for one play call.
         RewardListener loadListener = this.rewardListener;
         if(loadListener != null) {
            AdInfo2 adInfo = adWorker != null ? adWorker.getAdInfoObject() : null;
            if(adInfo == null) {
               adInfo = new AdInfo2(this.adId, "Unknown", "Play error.");
            }
            loadListener.onPlayFailed(adInfo, err);
         }
      }
   }

   public final void resume() {
      AdLog.INSTANCE.getLogger().debug("adfurikun", "onResume()");
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.resume();
      }
   }

   /**
    * Stored here as well as on the controller so that play's error path can still notify it
    * directly.
    */
   public final void setLoadListener(RewardListener listener) {
      this.rewardListener = listener;
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.setLoadListener(listener);
      }
   }

   public final void setShowListener(PlayListener listener) {
      this.listener = listener;
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.setShowListener(listener);
      }
   }

   /**
    * The muted flag goes to the controller's setNextAllowed as it is. AdCache's muted flag is not
    * touched here.
    */
   public final void setMuted(boolean muted) {
      RewardAdController controller = this.worker;
      if(controller != null) {
         controller.setNextAllowed(muted);
      }
   }

   /**
    * Same callbacks as PlayListener, plus onRewardCompleted.
    */
   @Metadata
   public interface RewardListener<T extends AdInfo2> {
      void onAdLoaded(AdInfo2 info);

      void onPlayFailed(AdInfo2 info, AdError2 error);

      void onPlayStarted(AdInfo2 info);

      void onPlayFinished(AdInfo2 info);

      void onRenderFailed(String appId, AdError2 error);

      void onPrepareResult(String appId, boolean isSuccess);

      void onRewardCompleted(AdInfo2 info);
   }

   @Metadata
   public interface PlayListener<T extends AdInfo2> {
      void onAdLoaded(AdInfo2 info);

      void onPlayFailed(AdInfo2 info, AdError2 error);

      void onPlayStarted(AdInfo2 info);

      void onPlayFinished(AdInfo2 info);

      void onRenderFailed(String appId, AdError2 error);

      void onPrepareResult(String appId, boolean isSuccess);
   }
}
