/*
 * Implements the assisted factory by passing each create call to a
 * GetCurrentLocationWorkerCreator, which adds the injected repository.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class GetCurrentLocationWorkerFactoryImpl implements GetCurrentLocationWorkerFactory {
   private GetCurrentLocationWorkerCreator delegateFactory;

   @Override
   public GetCurrentLocationWorker create(Context appContext, WorkerParameters params) {
      return this.delegateFactory.get(appContext, params);
   }
}
