/*
 * On each broadcast, asks the monitor's ConnectivityManager for the active network and, only when
 * one exists and is connected, wakes every registered client the same way the network callback
 * does: both queues resumed and a SerialExecutorTask posted to its executor's handler. A null
 * NetworkInfo and a disconnected one both skip the wake-up. The monitor field is public and never
 * set here, so it must be assigned before the first broadcast arrives. Exceptions are caught and
 * logged through LogWriter with their stack trace.
 */
package app.network;

import core.LogWriter;
import core.NetworkClient;

import app.state2.ViewState;

import executor.SerialExecutor;
import executor.SerialExecutorTask;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.ArrayList;

public final class ConnectivityReceiver extends BroadcastReceiver {
   public NetworkMonitor monitor;

   @Override
   public final void onReceive(Context context, Intent intent) {
      NetworkMonitor monitor = this.monitor;

      try {
         NetworkInfo activeNetworkInfo = monitor.connectivityManager.getActiveNetworkInfo();
         if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
            for (NetworkClient client : (ArrayList<NetworkClient>) monitor.registry.clients.snapshot()) {
               client.primaryQueue.resume();
               client.secondaryQueue.resume();
               SerialExecutor serialExecutor = client.executor;
               serialExecutor.handler.post(new SerialExecutorTask(serialExecutor));
            }
         }
      } catch (Exception e) {
         ViewState logger = monitor.logger;
         LogWriter.write(6, null, e + " - " + Log.getStackTraceString(e), logger.state);
      }
   }
}
