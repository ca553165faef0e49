/*
 * Constructs ForecastPointRepositoryImpl for Dagger from three providers: the Room database, the
 * ForecastPointDaoV3 and the UsefulInformationDaoV2. create stores the three providers. Each get
 * asks each provider for a value in constructor order and passes the values to newInstance, which
 * builds a new repository.
 */
package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2;

import dagger.internal.Factory;

public final class ForecastPointRepositoryImpl_Factory implements Factory {
  private final Factory dbProvider;

  private final Factory forecastPointDaoProvider;

  private final Factory usefulInformationDaoV2Provider;

  private ForecastPointRepositoryImpl_Factory(Factory dbProvider,
      Factory forecastPointDaoProvider,
      Factory usefulInformationDaoV2Provider) {
    this.dbProvider = dbProvider;
    this.forecastPointDaoProvider = forecastPointDaoProvider;
    this.usefulInformationDaoV2Provider = usefulInformationDaoV2Provider;
  }

  @Override
  public ForecastPointRepositoryImpl get() {
    // The providers are called left to right, database first. Each result is cast from the raw
    // Factory type, so a provider wired to the wrong type throws ClassCastException here.
    return newInstance((MyRoomDatabase) dbProvider.get(), (ForecastPointDaoV3) forecastPointDaoProvider.get(),
        (UsefulInformationDaoV2) usefulInformationDaoV2Provider.get());
  }

  /**
   * Argument order must match the constructor: database, then forecast point DAO, then useful
   * information DAO. Swapping two providers is not caught until get casts the values.
   */
  public static ForecastPointRepositoryImpl_Factory create(Factory dbProvider,
      Factory forecastPointDaoProvider,
      Factory usefulInformationDaoV2Provider) {
    return new ForecastPointRepositoryImpl_Factory(dbProvider, forecastPointDaoProvider, usefulInformationDaoV2Provider);
  }

  public static ForecastPointRepositoryImpl newInstance(MyRoomDatabase db,
      ForecastPointDaoV3 forecastPointDao, UsefulInformationDaoV2 usefulInformationDaoV2) {
    return new ForecastPointRepositoryImpl(db, forecastPointDao, usefulInformationDaoV2);
  }
}
