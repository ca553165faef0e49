/*
 * Creates MembershipAccessAchievementPeriodStatusRepositoryImpl from an account authenticator and
 * a WeatherCheckConsecutiveResultApi. The private constructor leaves create as the only way to
 * obtain the factory from outside. get then asks both providers for values in that order, casts
 * them, and forwards them through newInstance, which can also be called on its own with concrete
 * objects.
 */
package jwa.or.jp.valnoria.data.repository.dailyweathercheck;

import jwa.or.jp.valnoria.data.api.each.WeatherCheckConsecutiveResultApi;

import dagger.internal.InstanceFactory;
import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator;

public final class MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider authenticatorProvider;

  private final InstanceProvider apiProvider;

  private MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory(
      InstanceProvider authenticatorProvider,
      InstanceProvider apiProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipAccessAchievementPeriodStatusRepositoryImpl get() {
    return newInstance((TenkiJPAccountAuthenticator) authenticatorProvider.get(),
        (WeatherCheckConsecutiveResultApi) apiProvider.get());
  }

  /**
   * Argument order must match the constructor: if the two providers were swapped, get would cast
   * an API object to TenkiJPAccountAuthenticator and throw ClassCastException.
   */
  public static MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory create(
      InstanceProvider authenticatorProvider,
      InstanceProvider apiProvider) {
    return new MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory(authenticatorProvider, apiProvider);
  }

  public static MembershipAccessAchievementPeriodStatusRepositoryImpl newInstance(
      TenkiJPAccountAuthenticator authenticator, WeatherCheckConsecutiveResultApi api) {
    return new MembershipAccessAchievementPeriodStatusRepositoryImpl(authenticator, api);
  }
}
