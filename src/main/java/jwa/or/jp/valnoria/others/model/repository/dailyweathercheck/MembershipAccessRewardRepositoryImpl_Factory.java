/*
 * Builds MembershipAccessRewardRepositoryImpl for Dagger from an AuthRepository and a
 * WeatherCheckRewardDataApi. Two create() overloads produce the factory, and both end with the
 * same pair of stored providers. Each get() asks both providers for a value and forwards them to
 * newInstance(), which calls the constructor in the order auth repository, then reward API.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;


import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import jwa.or.jp.valnoria.id.repository.auth.AuthRepository;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckRewardDataApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipAccessRewardRepositoryImpl_Factory implements Factory<MembershipAccessRewardRepositoryImpl> {
  /**
   * Despite the access-token name, this provides the AuthRepository passed as the constructor's
   * first argument.
   */
  private final Provider<AuthRepository> accessTokenRepositoryProvider;

  private final Provider<WeatherCheckRewardDataApi> weatherCheckRewardDataApiProvider;

  public MembershipAccessRewardRepositoryImpl_Factory(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckRewardDataApi> weatherCheckRewardDataApiProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.weatherCheckRewardDataApiProvider = weatherCheckRewardDataApiProvider;
  }

  @Override
  public MembershipAccessRewardRepositoryImpl get() {
    // Both providers are queried on every call, so each get() returns a new repository that holds
    // whatever those providers return at that moment.
    return newInstance(accessTokenRepositoryProvider.get(), weatherCheckRewardDataApiProvider.get());
  }

  /**
   * Accepts javax.inject providers and adapts each one with Providers.asDaggerProvider, so the
   * constructor only ever receives dagger.internal.Provider.
   */
  public static MembershipAccessRewardRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRepository> accessTokenRepositoryProvider,
      javax.inject.Provider<WeatherCheckRewardDataApi> weatherCheckRewardDataApiProvider) {
    return new MembershipAccessRewardRepositoryImpl_Factory(Providers.asDaggerProvider(accessTokenRepositoryProvider), Providers.asDaggerProvider(weatherCheckRewardDataApiProvider));
  }

  /**
   * Accepts dagger.internal.Provider values directly and passes them straight to the constructor.
   */
  public static MembershipAccessRewardRepositoryImpl_Factory create(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckRewardDataApi> weatherCheckRewardDataApiProvider) {
    return new MembershipAccessRewardRepositoryImpl_Factory(accessTokenRepositoryProvider, weatherCheckRewardDataApiProvider);
  }

  /**
   * The API parameter is named api here, although the field holding its provider is
   * weatherCheckRewardDataApiProvider. Arguments are passed to the constructor unchanged.
   */
  public static MembershipAccessRewardRepositoryImpl newInstance(
      AuthRepository accessTokenRepository, WeatherCheckRewardDataApi api) {
    return new MembershipAccessRewardRepositoryImpl(accessTokenRepository, api);
  }
}
