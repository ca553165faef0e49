/*
 * Runnable that adds the given ForegroundObserver to the process-wide lifecycle so it receives
 * onResume and onPause; addObserver expects to run on the main thread.
 */
package app.network;

import androidx.lifecycle.ProcessLifecycleOwner;

public final class LifecycleRegistrar implements Runnable {
   public final ForegroundObserver foregroundObserver;

   public LifecycleRegistrar(ForegroundObserver foregroundObserver) {
      this.foregroundObserver = foregroundObserver;
   }

   @Override
   public final void run() {
      ProcessLifecycleOwner.get().getLifecycle().addObserver(this.foregroundObserver);
   }
}
