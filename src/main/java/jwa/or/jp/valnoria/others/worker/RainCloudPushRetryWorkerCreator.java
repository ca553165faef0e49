/*
 * Builds RainCloudPushRetryWorker instances. The context and worker parameters come in at call
 * time, and the retry-status repository is taken from a provider.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RainCloudPushRetryWorkerCreator {
   private Provider retryStatusRepositoryProvider;

   public static RainCloudPushRetryWorker newInstance(Context appContext, WorkerParameters params, CurrentLocationRainCloudPushRetryStatusRepository retryStatusRepository) {
      return new RainCloudPushRetryWorker(appContext, params, retryStatusRepository);
   }

   public RainCloudPushRetryWorker get(Context appContext, WorkerParameters params) {
      // Asks the provider once per worker and casts the raw result to the repository type.
      return newInstance(appContext, params, (CurrentLocationRainCloudPushRetryStatusRepository)this.retryStatusRepositoryProvider.get());
   }
}
