/*
 * Implements the assisted factory by passing each create call to a
 * RainCloudPushRetryWorkerCreator, which adds the retry-status repository.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class RainCloudPushRetryWorkerFactoryImpl implements RainCloudPushRetryWorkerFactory {
   private RainCloudPushRetryWorkerCreator delegateFactory;

   @Override
   public RainCloudPushRetryWorker create(Context appContext, WorkerParameters params) {
      return this.delegateFactory.get(appContext, params);
   }
}
