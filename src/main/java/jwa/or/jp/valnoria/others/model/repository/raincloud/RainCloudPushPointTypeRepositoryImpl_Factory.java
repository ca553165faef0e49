/*
 * Hands Dagger RainCloudPushPointTypeRepositoryImpl instances, each built around a
 * PushPointTypeManager taken from the provider stored at construction. The flow is create or the
 * constructor to store the provider, then get() to pull a manager and call newInstance, which runs
 * the repository constructor. The factory keeps no built object, so each get() returns a new
 * repository.
 */
package jwa.or.jp.valnoria.others.model.repository.raincloud;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.repository.raincloud.PushPointTypeManager;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RainCloudPushPointTypeRepositoryImpl_Factory implements Factory<RainCloudPushPointTypeRepositoryImpl> {
  /**
   * This is the factory's only state, set once in the constructor and never changed afterwards.
   */
  private final Provider<PushPointTypeManager> pushPointTypeManagerProvider;

  public RainCloudPushPointTypeRepositoryImpl_Factory(
      Provider<PushPointTypeManager> pushPointTypeManagerProvider) {
    this.pushPointTypeManagerProvider = pushPointTypeManagerProvider;
  }

  @Override
  public RainCloudPushPointTypeRepositoryImpl get() {
    return newInstance(pushPointTypeManagerProvider.get());
  }

  /**
   * Takes javax.inject.Provider by full name and wraps it with Providers.asDaggerProvider; the other overload
   * stores its Provider unchanged.
   */
  public static RainCloudPushPointTypeRepositoryImpl_Factory create(
      javax.inject.Provider<PushPointTypeManager> pushPointTypeManagerProvider) {
    return new RainCloudPushPointTypeRepositoryImpl_Factory(Providers.asDaggerProvider(pushPointTypeManagerProvider));
  }

  /**
   * Used when the caller already has a Dagger Provider, so no adapter wraps it.
   */
  public static RainCloudPushPointTypeRepositoryImpl_Factory create(
      Provider<PushPointTypeManager> pushPointTypeManagerProvider) {
    return new RainCloudPushPointTypeRepositoryImpl_Factory(pushPointTypeManagerProvider);
  }

  public static RainCloudPushPointTypeRepositoryImpl newInstance(
      PushPointTypeManager pushPointTypeManager) {
    return new RainCloudPushPointTypeRepositoryImpl(pushPointTypeManager);
  }
}
