/*
 * Reacts to the default network becoming available by waking every client in the monitor's
 * registry: both of its queues are resumed and a SerialExecutorTask is posted to its serial
 * executor's handler. NetworkMonitor.registerCallback is what installs this callback. Any
 * exception during the loop is caught and written to LogWriter with its full stack trace, so it
 * never propagates back into the connectivity system.
 */
package app.network;

import core.LogWriter;
import core.NetworkClient;

import app.state2.ViewState;

import executor.SerialExecutor;
import executor.SerialExecutorTask;

import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

import java.util.ArrayList;

public final class ConnectivityCallback extends ConnectivityManager.NetworkCallback {
   public final NetworkMonitor monitor;

   public ConnectivityCallback(NetworkMonitor monitor) {
      super();
      this.monitor = monitor;
   }

   @Override
   public final void onAvailable(Network network) {
      super.onAvailable(network);
      NetworkMonitor monitor = this.monitor;

      try {
         for (NetworkClient client : (ArrayList<NetworkClient>) monitor.registry.clients.snapshot()) {
            client.primaryQueue.resume();
            client.secondaryQueue.resume();
            SerialExecutor serialExecutor = client.executor;
            serialExecutor.handler.post(new SerialExecutorTask(serialExecutor));
         }
      } catch (Exception e) {
         ViewState logger = monitor.logger;
         LogWriter.write(6, null, e + " - " + Log.getStackTraceString(e), logger.state);
      }
   }
}
