package jwa.or.jp.valnoria.data.repository.location;

import jwa.or.jp.valnoria.data.db.room.MyRoomDatabase;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.ForecastPointDaoV3;
import jwa.or.jp.valnoria.data.db.room.forecastpoint.daysIndexes.UsefulInformationDaoV2;

import unnamed.mu5;

public final class ForecastPointRepositoryImpl_Factory implements mu5 {
  private final mu5 dbProvider;

  private final mu5 forecastPointDaoProvider;

  private final mu5 usefulInformationDaoV2Provider;

  private ForecastPointRepositoryImpl_Factory(mu5 dbProvider,
      mu5 forecastPointDaoProvider,
      mu5 usefulInformationDaoV2Provider) {
    this.dbProvider = dbProvider;
    this.forecastPointDaoProvider = forecastPointDaoProvider;
    this.usefulInformationDaoV2Provider = usefulInformationDaoV2Provider;
  }

  @Override
  public ForecastPointRepositoryImpl get() {
    // All three providers are called on every get(), in constructor order: database, point DAO,
    // useful-information DAO. A value of the wrong type throws ClassCastException at its cast.
    return newInstance((MyRoomDatabase) dbProvider.get(), (ForecastPointDaoV3) forecastPointDaoProvider.get(),
        (UsefulInformationDaoV2) usefulInformationDaoV2Provider.get());
  }

  public static ForecastPointRepositoryImpl_Factory create(mu5 dbProvider,
      mu5 forecastPointDaoProvider,
      mu5 usefulInformationDaoV2Provider) {
    return new ForecastPointRepositoryImpl_Factory(dbProvider, forecastPointDaoProvider, usefulInformationDaoV2Provider);
  }

  /**
   * Parameter order must match the ForecastPointRepositoryImpl constructor. The database and both
   * DAOs are passed straight through.
   */
  public static ForecastPointRepositoryImpl newInstance(MyRoomDatabase db,
      ForecastPointDaoV3 forecastPointDao, UsefulInformationDaoV2 usefulInformationDaoV2) {
    return new ForecastPointRepositoryImpl(db, forecastPointDao, usefulInformationDaoV2);
  }
}
