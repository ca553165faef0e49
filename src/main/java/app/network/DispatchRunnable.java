/*
 * Walks the list that FlushTimerTask posted to the main-looper handler, invoking each listener in
 * order on the main thread; each element must be of the concrete type cast to here.
 */
package app.network;

import java.util.ArrayList;
import java.util.Iterator;

public final class DispatchRunnable implements Runnable {
   public final ArrayList work;

   public DispatchRunnable(ArrayList work) {
      this.work = work;
   }

   @Override
   public final void run() {
      Iterator<TimerListener> iterator = ((ArrayList<TimerListener>) this.work).iterator();

      while (iterator.hasNext()) {
         TimerListener listener = iterator.next();
         ((com.five_corp.ad.a_2) listener).o();
      }

   }
}
