/*
 * Lets Dagger build MembershipAccessAchievementPeriodStatusRepositoryImpl from an AuthRepository
 * and a WeatherCheckConsecutiveResultApi. The factory stores one provider per dependency. get()
 * resolves both providers on every call and passes the results to newInstance(), which calls the
 * constructor with the auth repository first and the API second.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;


import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import jwa.or.jp.valnoria.id.repository.auth.AuthRepository;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckConsecutiveResultApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory implements Factory<MembershipAccessAchievementPeriodStatusRepositoryImpl> {
  /**
   * Named accessTokenRepositoryProvider but typed as a provider of AuthRepository. It supplies the
   * constructor's first argument.
   */
  private final Provider<AuthRepository> accessTokenRepositoryProvider;

  private final Provider<WeatherCheckConsecutiveResultApi> apiProvider;

  public MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckConsecutiveResultApi> apiProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipAccessAchievementPeriodStatusRepositoryImpl get() {
    // Dependencies are pulled from the providers at each get() call, not when the factory is
    // built, so the factory itself caches nothing.
    return newInstance(accessTokenRepositoryProvider.get(), apiProvider.get());
  }

  /**
   * Overload for javax.inject providers. Each one is wrapped with Providers.asDaggerProvider, so
   * the fields always hold dagger.internal.Provider.
   */
  public static MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRepository> accessTokenRepositoryProvider,
      javax.inject.Provider<WeatherCheckConsecutiveResultApi> apiProvider) {
    return new MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory(Providers.asDaggerProvider(accessTokenRepositoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Overload for providers that are already dagger.internal.Provider. They are stored as given,
   * with no wrapping.
   */
  public static MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory create(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckConsecutiveResultApi> apiProvider) {
    return new MembershipAccessAchievementPeriodStatusRepositoryImpl_Factory(accessTokenRepositoryProvider, apiProvider);
  }

  /**
   * Constructs the repository directly from ready dependencies, with no providers involved. get()
   * also ends here.
   */
  public static MembershipAccessAchievementPeriodStatusRepositoryImpl newInstance(
      AuthRepository accessTokenRepository, WeatherCheckConsecutiveResultApi api) {
    return new MembershipAccessAchievementPeriodStatusRepositoryImpl(accessTokenRepository, api);
  }
}
