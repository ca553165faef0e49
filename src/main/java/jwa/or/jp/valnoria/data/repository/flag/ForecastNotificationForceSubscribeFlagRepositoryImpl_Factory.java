/*
 * Supplies ForecastNotificationForceSubscribeFlagRepositoryImpl, which needs no dependencies.
 * create returns one shared factory, while get and newInstance build a new repository on each
 * call.
 */
package jwa.or.jp.valnoria.data.repository.flag;

import javax.inject.Provider;

public final class ForecastNotificationForceSubscribeFlagRepositoryImpl_Factory implements Provider<ForecastNotificationForceSubscribeFlagRepositoryImpl> {
  @Override
  public ForecastNotificationForceSubscribeFlagRepositoryImpl get() {
    return newInstance();
  }

  public static ForecastNotificationForceSubscribeFlagRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ForecastNotificationForceSubscribeFlagRepositoryImpl newInstance() {
    return new ForecastNotificationForceSubscribeFlagRepositoryImpl();
  }

  /**
   * Holder idiom: INSTANCE is built once, the first time create reads it, and later reads return
   * the same factory.
   */
  public static final class InstanceHolder {
    static final ForecastNotificationForceSubscribeFlagRepositoryImpl_Factory INSTANCE = new ForecastNotificationForceSubscribeFlagRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
