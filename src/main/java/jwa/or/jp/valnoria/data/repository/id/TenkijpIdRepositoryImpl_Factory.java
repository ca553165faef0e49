/*
 * Gives each get() caller a new TenkijpIdRepositoryImpl built around the Application taken from
 * appProvider at that moment. create is the only way to obtain the factory, and newInstance builds
 * a repository directly from an Application.
 */
package jwa.or.jp.valnoria.data.repository.id;

import android.app.Application;

import dagger.internal.Provider;

public final class TenkijpIdRepositoryImpl_Factory implements Provider {
  private final Provider<Application> appProvider;

  private TenkijpIdRepositoryImpl_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public TenkijpIdRepositoryImpl get() {
    return newInstance(appProvider.get());
  }

  public static TenkijpIdRepositoryImpl_Factory create(Provider<Application> appProvider) {
    return new TenkijpIdRepositoryImpl_Factory(appProvider);
  }

  public static TenkijpIdRepositoryImpl newInstance(Application app) {
    return new TenkijpIdRepositoryImpl(app);
  }
}
