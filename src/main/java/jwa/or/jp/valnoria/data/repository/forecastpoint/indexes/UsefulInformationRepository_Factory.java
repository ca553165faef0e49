/*
 * Provides UsefulInformationRepository instances built from the Application and two Room DAOs,
 * CommonUsefulInformationDaoV2 and UsefulInformationDaoV2. create stores the three providers and
 * queries none of them, so no dependency is resolved when the factory is made.
 * ForecastPointRepositoryV3 takes a UsefulInformationRepository, so this factory can sit upstream
 * of ForecastPointRepositoryV3_Factory.
 */
package jwa.or.jp.valnoria.data.repository.forecastpoint.indexes;

import android.app.Application;

import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.CommonUsefulInformationDaoV2;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2;

import dagger.internal.Provider;

public final class UsefulInformationRepository_Factory implements Provider {
  private final Provider<Application> appProvider;

  private final Provider<CommonUsefulInformationDaoV2> commonUsefulInformationDaoV2Provider;

  private final Provider<UsefulInformationDaoV2> usefulInformationDaoV2Provider;

  private UsefulInformationRepository_Factory(Provider<Application> appProvider,
      Provider<CommonUsefulInformationDaoV2> commonUsefulInformationDaoV2Provider,
      Provider<UsefulInformationDaoV2> usefulInformationDaoV2Provider) {
    this.appProvider = appProvider;
    this.commonUsefulInformationDaoV2Provider = commonUsefulInformationDaoV2Provider;
    this.usefulInformationDaoV2Provider = usefulInformationDaoV2Provider;
  }

  @Override
  public UsefulInformationRepository get() {
    // Argument order follows the constructor: the Application, then the common DAO, then the
    // UsefulInformationDaoV2. Each call returns a new repository.
    return newInstance(appProvider.get(), commonUsefulInformationDaoV2Provider.get(), usefulInformationDaoV2Provider.get());
  }

  public static UsefulInformationRepository_Factory create(Provider<Application> appProvider,
      Provider<CommonUsefulInformationDaoV2> commonUsefulInformationDaoV2Provider,
      Provider<UsefulInformationDaoV2> usefulInformationDaoV2Provider) {
    return new UsefulInformationRepository_Factory(appProvider, commonUsefulInformationDaoV2Provider, usefulInformationDaoV2Provider);
  }

  /**
   * Skips providers entirely, for code that already holds the Application and both DAOs.
   */
  public static UsefulInformationRepository newInstance(Application app,
      CommonUsefulInformationDaoV2 commonUsefulInformationDaoV2,
      UsefulInformationDaoV2 usefulInformationDaoV2) {
    return new UsefulInformationRepository(app, commonUsefulInformationDaoV2, usefulInformationDaoV2);
  }
}
