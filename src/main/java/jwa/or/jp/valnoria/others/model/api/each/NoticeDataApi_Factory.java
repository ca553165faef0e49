/*
 * Supplies NoticeDataApi objects from the Application. A provider held in a final field is
 * resolved on each get() call, and the result goes to the static newInstance.
 */
package jwa.or.jp.valnoria.others.model.api.each;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NoticeDataApi_Factory implements Factory<NoticeDataApi> {
  private final Provider<Application> appProvider;

  public NoticeDataApi_Factory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public NoticeDataApi get() {
    // No instance is kept; every call builds another NoticeDataApi.
    return newInstance(appProvider.get());
  }

  public static NoticeDataApi_Factory create(javax.inject.Provider<Application> appProvider) {
    // This overload wraps its javax.inject argument with Providers.asDaggerProvider, while the
    // Dagger overload stores its argument as it is.
    return new NoticeDataApi_Factory(Providers.asDaggerProvider(appProvider));
  }

  public static NoticeDataApi_Factory create(Provider<Application> appProvider) {
    return new NoticeDataApi_Factory(appProvider);
  }

  public static NoticeDataApi newInstance(Application app) {
    return new NoticeDataApi(app);
  }
}
