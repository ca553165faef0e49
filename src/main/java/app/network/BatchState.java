/*
 * Shared batching state: a lock that FlushTimerTask holds while reading the pending observers and
 * the timer, a main-looper handler for dispatch, and a 200 ms interval.
 */
package app.network;

import util.ObserverList;

import android.os.Handler;
import android.os.Looper;

import java.util.Timer;

public final class BatchState {
   public final Object lock = new Object();
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final long intervalMs;
   public final ObserverList pending;
   public Timer timer;

   public BatchState() {
      this.intervalMs = 200L;
      this.pending = new ObserverList();
      this.timer = null;
   }
}
