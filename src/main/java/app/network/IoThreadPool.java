/*
 * Creates and starts three HandlerThreads, named with a shared prefix plus their index 0 to 2,
 * stores them in that order, and sets nextIndex to 0.
 */
package app.network;

import android.os.HandlerThread;

import java.util.ArrayList;

public final class IoThreadPool {
   public final ArrayList<HandlerThread> threads = new ArrayList<>();
   public int nextIndex;

   public IoThreadPool() {
      for (int i = 0; i < 3; i++) {
         HandlerThread thread = new HandlerThread("com.five-corp.io-" + i);
         thread.start();
         this.threads.add(thread);
      }

      this.nextIndex = 0;
   }
}
