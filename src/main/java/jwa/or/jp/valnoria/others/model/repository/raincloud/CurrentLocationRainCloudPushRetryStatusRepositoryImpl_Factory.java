package jwa.or.jp.valnoria.others.model.repository.raincloud;

import O2.c_2;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.e;
import dagger.internal.x_2;
import dagger.internal.y_2;

import manager.RetryStatusManager;

@e
@x_2
@y_2
public final class CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory implements Factory<CurrentLocationRainCloudPushRetryStatusRepositoryImpl> {
  private final Provider<RetryStatusManager> retryStatusManagerProvider;

  public CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(
      Provider<RetryStatusManager> retryStatusManagerProvider) {
    this.retryStatusManagerProvider = retryStatusManagerProvider;
  }

  @Override
  public CurrentLocationRainCloudPushRetryStatusRepositoryImpl get() {
    return newInstance(retryStatusManagerProvider.get());
  }

  /**
   * Overload for a c_2; it is wrapped by Providers.asDaggerProvider so the single constructor can
   * be reused.
   */
  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory create(
      c_2<RetryStatusManager> retryStatusManagerProvider) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(Providers.asDaggerProvider(retryStatusManagerProvider));
  }

  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory create(
      Provider<RetryStatusManager> retryStatusManagerProvider) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(retryStatusManagerProvider);
  }

  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl newInstance(
      RetryStatusManager retryStatusManager) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl(retryStatusManager);
  }
}
