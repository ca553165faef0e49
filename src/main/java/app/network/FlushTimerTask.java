/*
 * Timer tick that, under the batch lock, copies the pending observers into a fresh list and stops
 * the timer once that list is empty. A non-empty copy is posted as a DispatchRunnable after the
 * lock is released, so listeners are not run while this task holds it.
 */
package app.network;

import util.ObserverList;

import java.util.ArrayList;
import java.util.TimerTask;

public final class FlushTimerTask extends TimerTask {
   public final BatchState batcher;

   public FlushTimerTask(BatchState batcher) {
      super();
      this.batcher = batcher;
   }

   @Override
   public final void run() {
      BatchState batcher = this.batcher;
      ArrayList list;
      synchronized (batcher.lock) {
         ObserverList pending = batcher.pending;
         list = new ArrayList();
         pending.copyTo(list);
         // Stop the timer once there is nothing left to dispatch.
         if (batcher.timer != null && list.isEmpty()) {
            batcher.timer.cancel();
            batcher.timer = null;
         }
      }

      if (!list.isEmpty()) {
         batcher.handler.post(new DispatchRunnable(list));
      }

   }
}
