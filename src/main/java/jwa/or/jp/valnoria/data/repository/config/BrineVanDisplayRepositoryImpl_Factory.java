/*
 * Supplies BrineVanDisplayRepositoryImpl objects, combining a background-mode database data source
 * with the LiteMonthlyPlanRepository abstraction taken from two held providers.
 */
package jwa.or.jp.valnoria.data.repository.config;

import jwa.or.jp.valnoria.data.datasource.local.db.BackgroundModeDataBaseDataSource;

import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository;
import dagger.internal.Factory;

public final class BrineVanDisplayRepositoryImpl_Factory implements Factory<BrineVanDisplayRepositoryImpl> {
  private final Factory<BackgroundModeDataBaseDataSource> localDataSourceProvider;

  private final Factory<LiteMonthlyPlanRepository> liteMonthlyPlanRepositoryProvider;

  private BrineVanDisplayRepositoryImpl_Factory(
      Factory<BackgroundModeDataBaseDataSource> localDataSourceProvider,
      Factory<LiteMonthlyPlanRepository> liteMonthlyPlanRepositoryProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.liteMonthlyPlanRepositoryProvider = liteMonthlyPlanRepositoryProvider;
  }

  @Override
  public BrineVanDisplayRepositoryImpl get() {
    // Resolves the data source before the plan repository, once each per call, and passes them in
    // that order to a new repository.
    return newInstance(localDataSourceProvider.get(), liteMonthlyPlanRepositoryProvider.get());
  }

  /**
   * Entry point for building the factory; the providers are stored and are not called until get
   * runs.
   */
  public static BrineVanDisplayRepositoryImpl_Factory create(
      Factory<BackgroundModeDataBaseDataSource> localDataSourceProvider,
      Factory<LiteMonthlyPlanRepository> liteMonthlyPlanRepositoryProvider) {
    return new BrineVanDisplayRepositoryImpl_Factory(localDataSourceProvider, liteMonthlyPlanRepositoryProvider);
  }

  /**
   * The argument order here must match the repository constructor: data source first, plan
   * repository second.
   */
  public static BrineVanDisplayRepositoryImpl newInstance(
      BackgroundModeDataBaseDataSource localDataSource,
      LiteMonthlyPlanRepository liteMonthlyPlanRepository) {
    return new BrineVanDisplayRepositoryImpl(localDataSource, liteMonthlyPlanRepository);
  }
}
