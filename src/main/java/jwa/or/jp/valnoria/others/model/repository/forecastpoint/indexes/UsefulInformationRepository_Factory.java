/*
 * Creates UsefulInformationRepository instances for Dagger from three dependencies: the
 * Application, a CommonUsefulInformationDao and a UsefulInformationDao. Providers for these are
 * captured once in the constructor. Each get() call queries all three and passes the values, in
 * that fixed order, to newInstance, which calls the repository constructor. The javax.inject
 * create overload wraps each provider with Providers.asDaggerProvider first, while the other
 * overload passes them through unchanged.
 */
package jwa.or.jp.valnoria.others.model.repository.forecastpoint.indexes;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDao;
import jwa.or.jp.valnoria.others.model.db.room.forecastpoint.daysIndexes.UsefulInformationDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class UsefulInformationRepository_Factory implements Factory<UsefulInformationRepository> {
  /**
   * Supplies the Android Application that becomes the repository's first constructor argument.
   */
  private final Provider<Application> appProvider;

  private final Provider<CommonUsefulInformationDao> commonUsefulInformationDaoProvider;

  private final Provider<UsefulInformationDao> usefulInformationDaoProvider;

  public UsefulInformationRepository_Factory(Provider<Application> appProvider,
      Provider<CommonUsefulInformationDao> commonUsefulInformationDaoProvider,
      Provider<UsefulInformationDao> usefulInformationDaoProvider) {
    this.appProvider = appProvider;
    this.commonUsefulInformationDaoProvider = commonUsefulInformationDaoProvider;
    this.usefulInformationDaoProvider = usefulInformationDaoProvider;
  }

  @Override
  public UsefulInformationRepository get() {
    // Providers are queried left to right: Application, then CommonUsefulInformationDao, then
    // UsefulInformationDao. This factory keeps no instance between calls, so each get() returns a
    // new repository.
    return newInstance(appProvider.get(), commonUsefulInformationDaoProvider.get(), usefulInformationDaoProvider.get());
  }

  public static UsefulInformationRepository_Factory create(javax.inject.Provider<Application> appProvider,
      javax.inject.Provider<CommonUsefulInformationDao> commonUsefulInformationDaoProvider,
      javax.inject.Provider<UsefulInformationDao> usefulInformationDaoProvider) {
    return new UsefulInformationRepository_Factory(Providers.asDaggerProvider(appProvider), Providers.asDaggerProvider(commonUsefulInformationDaoProvider), Providers.asDaggerProvider(usefulInformationDaoProvider));
  }

  /**
   * Takes Dagger providers directly and skips the wrapping step of the javax.inject overload.
   */
  public static UsefulInformationRepository_Factory create(Provider<Application> appProvider,
      Provider<CommonUsefulInformationDao> commonUsefulInformationDaoProvider,
      Provider<UsefulInformationDao> usefulInformationDaoProvider) {
    return new UsefulInformationRepository_Factory(appProvider, commonUsefulInformationDaoProvider, usefulInformationDaoProvider);
  }

  /**
   * Builds a repository straight from ready values, without going through any provider.
   */
  public static UsefulInformationRepository newInstance(Application app,
      CommonUsefulInformationDao commonUsefulInformationDao,
      UsefulInformationDao usefulInformationDao) {
    return new UsefulInformationRepository(app, commonUsefulInformationDao, usefulInformationDao);
  }
}
