/*
 * Creates CurrentLocationRainCloudPushRetryStatusRepositoryImpl objects for Dagger from a
 * RetryStatusManager provider. Construction only stores the provider, and no manager is fetched
 * until get() runs. Every get() then fetches a manager and builds a new repository through
 * newInstance, so two calls yield two distinct repository objects.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud;


import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.raincloud.RetryStatusManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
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
   * The two create overloads differ only in provider type: this one adapts a javax.inject.Provider
   * with Providers.asDaggerProvider before storing it, while the other keeps its argument
   * unchanged.
   */
  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory create(
      javax.inject.Provider<RetryStatusManager> retryStatusManagerProvider) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(Providers.asDaggerProvider(retryStatusManagerProvider));
  }

  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory create(
      Provider<RetryStatusManager> retryStatusManagerProvider) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl_Factory(retryStatusManagerProvider);
  }

  /**
   * get() delegates here, so any change to how the repository is constructed belongs in this one
   * place.
   */
  public static CurrentLocationRainCloudPushRetryStatusRepositoryImpl newInstance(
      RetryStatusManager retryStatusManager) {
    return new CurrentLocationRainCloudPushRetryStatusRepositoryImpl(retryStatusManager);
  }
}
