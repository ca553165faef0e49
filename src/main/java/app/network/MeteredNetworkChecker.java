/*
 * Reports whether the active network is metered by asking ConnectivityManager through the stored
 * context; any Throwable yields false, so failures read as unmetered.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;

public final class MeteredNetworkChecker {
   public final Context context;

   static {
      MeteredNetworkChecker.class.toString();
   }

   public MeteredNetworkChecker(Context context) {
      this.context = context;
   }

   public final boolean isMetered() {
      try {
         return ((ConnectivityManager) this.context.getSystemService("connectivity")).isActiveNetworkMetered();
      } catch (Throwable e) {
         return false;
      }
   }

}
