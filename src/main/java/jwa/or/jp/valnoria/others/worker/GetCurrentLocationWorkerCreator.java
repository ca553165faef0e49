/*
 * Builds GetCurrentLocationWorker instances. The context and worker parameters come in at call
 * time, and a LocationRepository is taken from a provider on each call.
 */
package jwa.or.jp.valnoria.others.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.location.LocationRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCurrentLocationWorkerCreator {
   private Provider locationRepositoryProvider;

   public static GetCurrentLocationWorker newInstance(Context appContext, WorkerParameters params, LocationRepository locationRepository) {
      return new GetCurrentLocationWorker(appContext, params, locationRepository);
   }

   public GetCurrentLocationWorker get(Context appContext, WorkerParameters params) {
      // The provider is asked once per worker, so the repository's scope decides whether workers
      // share one instance.
      return newInstance(appContext, params, (LocationRepository)this.locationRepositoryProvider.get());
   }
}
