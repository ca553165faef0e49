package jwa.or.jp.valnoria.data.repository.dailyweathercheck;

import jwa.or.jp.valnoria.data.api.each.WeatherCheckRewardDataApi;

import dagger.internal.InstanceFactory;
import jwa.or.jp.valnoria.others.data.authenticator.TenkiJPAccountAuthenticator;

/**
 * Assembles MembershipAccessRewardRepositoryImpl from a TenkiJPAccountAuthenticator and a
 * WeatherCheckRewardDataApi. create wraps two untyped providers, and get resolves them each time
 * it runs and passes the cast results to newInstance. newInstance calls the repository constructor
 * with the same argument order.
 */
public final class MembershipAccessRewardRepositoryImpl_Factory implements InstanceProvider {
  private final InstanceProvider authenticatorProvider;

  /**
   * Must yield a WeatherCheckRewardDataApi, and its value is fetched only when get runs, not when
   * the factory is built.
   */
  private final InstanceProvider weatherCheckRewardDataApiProvider;

  private MembershipAccessRewardRepositoryImpl_Factory(
      InstanceProvider authenticatorProvider,
      InstanceProvider weatherCheckRewardDataApiProvider) {
    this.authenticatorProvider = authenticatorProvider;
    this.weatherCheckRewardDataApiProvider = weatherCheckRewardDataApiProvider;
  }

  @Override
  public MembershipAccessRewardRepositoryImpl get() {
    return newInstance((TenkiJPAccountAuthenticator) authenticatorProvider.get(),
        (WeatherCheckRewardDataApi) weatherCheckRewardDataApiProvider.get());
  }

  public static MembershipAccessRewardRepositoryImpl_Factory create(
      InstanceProvider authenticatorProvider,
      InstanceProvider weatherCheckRewardDataApiProvider) {
    return new MembershipAccessRewardRepositoryImpl_Factory(authenticatorProvider, weatherCheckRewardDataApiProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the repository without any provider or
   * cast.
   */
  public static MembershipAccessRewardRepositoryImpl newInstance(
      TenkiJPAccountAuthenticator authenticator, WeatherCheckRewardDataApi weatherCheckRewardDataApi) {
    return new MembershipAccessRewardRepositoryImpl(authenticator, weatherCheckRewardDataApi);
  }
}
