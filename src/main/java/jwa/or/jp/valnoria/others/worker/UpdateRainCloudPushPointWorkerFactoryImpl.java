/*
 * Implements the assisted factory by passing each create call to an
 * UpdateRainCloudPushPointWorkerCreator, which adds the seven dependencies.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class UpdateRainCloudPushPointWorkerFactoryImpl implements UpdateRainCloudPushPointWorkerFactory {
   private UpdateRainCloudPushPointWorkerCreator delegateFactory;

   @Override
   public UpdateRainCloudPushPointWorker create(Context appContext, WorkerParameters params) {
      return this.delegateFactory.get(appContext, params);
   }
}
