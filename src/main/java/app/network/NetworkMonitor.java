/*
 * Holds the context, its ConnectivityManager, a logger and the client registry that
 * ConnectivityCallback and ConnectivityReceiver read. registerCallback installs a new
 * ConnectivityCallback on the default network, so each call adds another one.
 */
package app.network;

import app.state2.ViewState;
import store.ErrorTarget;

import android.content.Context;
import android.net.ConnectivityManager;

public final class NetworkMonitor {
   public final ConnectivityManager connectivityManager;
   public final Context context;
   public final ErrorTarget registry;
   public final ViewState logger;

   public NetworkMonitor(Context context, ViewState logger, ErrorTarget registry) {
      this.context = context;
      this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
      this.logger = logger;
      this.registry = registry;
   }

   public final void registerCallback() {
      ConnectivityCallback callback = new ConnectivityCallback(this);
      this.connectivityManager.registerDefaultNetworkCallback(callback);
   }
}
