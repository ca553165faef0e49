/*
 * Tracks process foreground state for each ForegroundEntry and notifies their listeners on
 * transitions. onResume marks entries not yet in the foreground and calls onForeground for the
 * active ones; onPause clears the flag and calls onBackground only for entries that were active
 * while in the foreground. Each pass iterates a list filled by copyTo, and LifecycleRegistrar
 * attaches this observer.
 */
package app.network;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import foreground.ForegroundEntry;
import util.ObserverList;

import java.util.ArrayList;
import java.util.Iterator;

public final class ForegroundObserver implements DefaultLifecycleObserver {
   public boolean resumed = false;
   public final ObserverList pending = new ObserverList();

   @Override
   public final void onPause(LifecycleOwner owner) {
      this.resumed = false;
      ObserverList entries = this.pending;
      ArrayList<ForegroundEntry> snapshot = new ArrayList<>();
      entries.copyTo(snapshot);

      for (ForegroundEntry entry : snapshot) {
         // Only entries that were active while in the foreground get notified.
         boolean wasActive = entry.active && entry.inForeground;
         if (entry.inForeground) {
            entry.inForeground = false;
            if (wasActive) {
               entry.listener.onBackground();
            }
         }
      }

   }

   @Override
   public final void onResume(LifecycleOwner owner) {
      this.resumed = true;
      ObserverList entries = this.pending;
      ArrayList<ForegroundEntry> snapshot = new ArrayList<>();
      entries.copyTo(snapshot);

      Iterator<ForegroundEntry> iterator = snapshot.iterator();

      while (iterator.hasNext()) {
         ForegroundEntry entry = iterator.next();
         // Entries already marked are skipped, so a repeated onResume fires onForeground at most
         // once per transition; inactive entries still get the flag set.
         if (!entry.inForeground) {
            entry.inForeground = true;
            if (entry.active) {
               entry.listener.onForeground();
            }
         }
      }

   }
}
