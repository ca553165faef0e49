/*
 * Dagger provider for CurrentLocationRainCloudPushRetryStatusRepositoryImpl. create wraps a
 * RetryStatusManager provider, and each get() asks that provider for a manager and builds a new
 * repository through newInstance.
 */
package jwa.or.jp.valnoria.data.repository.push;

import dagger.internal.Provider;
import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager;

public final class CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory implements Provider<CurrentLocationRainCloudPushRetryStatusRepositoryImpl> {
  private final Provider<RetryStatusManager> retryStatusManagerProvider;

  private CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(
      Provider<RetryStatusManager> retryStatusManagerProvider) {
    this.retryStatusManagerProvider = retryStatusManagerProvider;
  }

  @Override
  public CurrentLocationRainCloudPushRetryStatusRepositoryImpl get() {
    // Nothing is cached here, so every call makes a new repository. Whether the manager is shared
    // between repositories depends on the injected provider.
    return newInstance(retryStatusManagerProvider.get());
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
