/*
 * Creates MembershipTodayAccessAchievementStatusRepositoryImpl for Dagger from an AuthRepository
 * and a WeatherCheckTodayResultApi. The factory keeps a provider for each dependency, and get()
 * resolves them on every call. The resolved values go to newInstance(), which calls the repository
 * constructor with the auth repository first and the today-result API second.
 */
package jwa.or.jp.valnoria.others.model.repository.dailyweathercheck;


import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import jwa.or.jp.valnoria.id.repository.auth.AuthRepository;
import jwa.or.jp.valnoria.others.model.api.each.WeatherCheckTodayResultApi;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipTodayAccessAchievementStatusRepositoryImpl_Factory implements Factory<MembershipTodayAccessAchievementStatusRepositoryImpl> {
  /**
   * Typed as a provider of AuthRepository even though the name says access token. It feeds the
   * constructor's first parameter.
   */
  private final Provider<AuthRepository> accessTokenRepositoryProvider;

  private final Provider<WeatherCheckTodayResultApi> apiProvider;

  public MembershipTodayAccessAchievementStatusRepositoryImpl_Factory(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckTodayResultApi> apiProvider) {
    this.accessTokenRepositoryProvider = accessTokenRepositoryProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public MembershipTodayAccessAchievementStatusRepositoryImpl get() {
    // Both providers are resolved on each call rather than once at construction, so the factory
    // keeps no dependency instances of its own.
    return newInstance(accessTokenRepositoryProvider.get(), apiProvider.get());
  }

  /**
   * Entry point for javax.inject providers. Each is converted with Providers.asDaggerProvider
   * before being stored.
   */
  public static MembershipTodayAccessAchievementStatusRepositoryImpl_Factory create(
      javax.inject.Provider<AuthRepository> accessTokenRepositoryProvider,
      javax.inject.Provider<WeatherCheckTodayResultApi> apiProvider) {
    return new MembershipTodayAccessAchievementStatusRepositoryImpl_Factory(Providers.asDaggerProvider(accessTokenRepositoryProvider), Providers.asDaggerProvider(apiProvider));
  }

  /**
   * Entry point for dagger.internal.Provider arguments. They are kept exactly as passed.
   */
  public static MembershipTodayAccessAchievementStatusRepositoryImpl_Factory create(
      Provider<AuthRepository> accessTokenRepositoryProvider,
      Provider<WeatherCheckTodayResultApi> apiProvider) {
    return new MembershipTodayAccessAchievementStatusRepositoryImpl_Factory(accessTokenRepositoryProvider, apiProvider);
  }

  /**
   * Builds the repository directly from concrete dependencies. The argument order matches the
   * constructor's, which get() relies on.
   */
  public static MembershipTodayAccessAchievementStatusRepositoryImpl newInstance(
      AuthRepository accessTokenRepository, WeatherCheckTodayResultApi api) {
    return new MembershipTodayAccessAchievementStatusRepositoryImpl(accessTokenRepository, api);
  }
}
