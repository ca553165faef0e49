/*
 * Builds StopCurrentLocationRainCloudPushUseCase objects for dependency injection. get asks four
 * providers, for the context, the geofence use case, the push point type repository and the retry
 * status repository, then passes their values to newInstance. newInstance forwards them to the
 * constructor unchanged, so injected graphs and direct callers build the object the same way.
 */
package jwa.or.jp.valnoria.others.contents.settings.notification.usecase.raincloud;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.raincloud.CurrentLocationRainCloudPushRetryStatusRepository;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RainCloudPushPointTypeRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RainCloudUseCaseFactory implements Factory<StopCurrentLocationRainCloudPushUseCase> {
  private Provider<Context> contextProvider;

  private Provider<UpdateGeofenceUseCase> geofenceUseCaseProvider;

  private Provider<RainCloudPushPointTypeRepository> pointTypeRepositoryProvider;

  private Provider<CurrentLocationRainCloudPushRetryStatusRepository> retryStatusRepositoryProvider;

  @Override
  public StopCurrentLocationRainCloudPushUseCase get() {
    // Providers are read in constructor order, and each get builds a new use case with whatever
    // instances the providers return at that moment.
    return newInstance(contextProvider.get(), geofenceUseCaseProvider.get(), pointTypeRepositoryProvider.get(), retryStatusRepositoryProvider.get());
  }

  /**
   * Static entry point that needs no provider; the argument order must match the constructor's
   * parameters because the call passes them through positionally.
   */
  public static StopCurrentLocationRainCloudPushUseCase newInstance(Context context,
      UpdateGeofenceUseCase geofenceUseCase, RainCloudPushPointTypeRepository pointTypeRepository,
      CurrentLocationRainCloudPushRetryStatusRepository retryStatusRepository) {
    return new StopCurrentLocationRainCloudPushUseCase(context, geofenceUseCase, pointTypeRepository, retryStatusRepository);
  }
}
