/*
 * Supplies MembershipTodayAccessAchievementStatusRepositoryImpl objects built from an
 * authenticator and a WeatherCheckTodayResultApi. create stores the providers once, and every get
 * reads them again. Two get calls therefore produce two repository objects, which may still share
 * dependencies if the providers return cached values.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck;

import jwa.or.jp.valnoria.data.api.each.WeatherCheckTodayResultApi;

import dagger.internal.InstanceFactory;
import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator;

public final class MembershipTodayAccessAchievementStatusRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider authenticatorProvider;

  private final InstanceProvider apiProvider;

  private MembershipTodayAccessAchievementStatusRepositoryImpl_Factory(
      InstanceProvider authenticatorProvider,
      InstanceProvider apiProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipTodayAccessAchievementStatusRepositoryImpl get() {
    // The authenticator provider is read and cast before the API provider, so a failure or wrong
    // type from the first stops the call before the second is touched.
    return newInstance((TenkiJPAccountAuthenticator) authenticatorProvider.get(),
        (WeatherCheckTodayResultApi) apiProvider.get());
  }

  public static MembershipTodayAccessAchievementStatusRepositoryImpl_Factory create(
      InstanceProvider authenticatorProvider,
      InstanceProvider apiProvider) {
    return new MembershipTodayAccessAchievementStatusRepositoryImpl_Factory(authenticatorProvider, apiProvider);
  }

  public static MembershipTodayAccessAchievementStatusRepositoryImpl newInstance(
      TenkiJPAccountAuthenticator authenticator, WeatherCheckTodayResultApi api) {
    return new MembershipTodayAccessAchievementStatusRepositoryImpl(authenticator, api);
  }
}
