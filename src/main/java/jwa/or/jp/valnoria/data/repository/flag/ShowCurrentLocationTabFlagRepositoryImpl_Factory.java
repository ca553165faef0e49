/*
 * Supplies ShowCurrentLocationTabFlagRepositoryImpl, which needs no dependencies, through a single
 * shared factory.
 */
package jwa.or.jp.valnoria.data.repository.flag;

import javax.inject.Provider;

public final class ShowCurrentLocationTabFlagRepositoryImpl_Factory implements Provider<ShowCurrentLocationTabFlagRepositoryImpl> {
  @Override
  public ShowCurrentLocationTabFlagRepositoryImpl get() {
    return newInstance();
  }

  /**
   * Returns the same factory on every call; get still builds a new repository on each call.
   */
  public static ShowCurrentLocationTabFlagRepositoryImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShowCurrentLocationTabFlagRepositoryImpl newInstance() {
    return new ShowCurrentLocationTabFlagRepositoryImpl();
  }

  public static final class InstanceHolder {
    static final ShowCurrentLocationTabFlagRepositoryImpl_Factory INSTANCE = new ShowCurrentLocationTabFlagRepositoryImpl_Factory();

    private InstanceHolder() {}
  }
}
