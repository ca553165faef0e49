/*
 * Dagger provider for RainCloudPushPointTypeRepositoryImpl that holds providers for a push point
 * type manager and a forecast point search repository. Because the constructor is private, create
 * is the only way to build the factory. get() resolves both providers and hands the results to
 * newInstance in constructor order.
 */
package jwa.or.jp.valnoria.data.repository.push;

import jwa.or.jp.valnoria.others.model.repository.location.ForecastPointSearchRepository;
import dagger.internal.Provider;
import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager;

public final class RainCloudPushPointTypeRepositoryImpl_Factory implements Provider<RainCloudPushPointTypeRepositoryImpl> {
  /**
   * The provider is stored unchanged and called only inside get(), so nothing is resolved when the
   * factory is built.
   */
  private final Provider<PushPointTypeManager> pushPointTypeManagerProvider;

  private final Provider<ForecastPointSearchRepository> forecastPointSearchRepositoryProvider;

  private RainCloudPushPointTypeRepositoryImpl_Factory(
      Provider<PushPointTypeManager> pushPointTypeManagerProvider,
      Provider<ForecastPointSearchRepository> forecastPointSearchRepositoryProvider) {
    this.pushPointTypeManagerProvider = pushPointTypeManagerProvider;
    this.forecastPointSearchRepositoryProvider = forecastPointSearchRepositoryProvider;
  }

  @Override
  public RainCloudPushPointTypeRepositoryImpl get() {
    // The manager is resolved before the search repository, and every call returns a new
    // repository.
    return newInstance(pushPointTypeManagerProvider.get(), forecastPointSearchRepositoryProvider.get());
  }

  public static RainCloudPushPointTypeRepositoryImpl_Factory create(
      Provider<PushPointTypeManager> pushPointTypeManagerProvider,
      Provider<ForecastPointSearchRepository> forecastPointSearchRepositoryProvider) {
    return new RainCloudPushPointTypeRepositoryImpl_Factory(pushPointTypeManagerProvider, forecastPointSearchRepositoryProvider);
  }

  /**
   * Constructs the repository directly from dependencies the caller already holds, without any
   * provider.
   */
  public static RainCloudPushPointTypeRepositoryImpl newInstance(
      PushPointTypeManager pushPointTypeManager,
      ForecastPointSearchRepository forecastPointSearchRepository) {
    return new RainCloudPushPointTypeRepositoryImpl(pushPointTypeManager, forecastPointSearchRepository);
  }
}
