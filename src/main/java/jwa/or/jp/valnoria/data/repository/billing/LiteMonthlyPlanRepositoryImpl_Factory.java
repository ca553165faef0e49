/*
 * Supplies LiteMonthlyPlanRepositoryImpl objects to dependency injection, pulling the billing data
 * source from a held provider each time one is requested.
 */
package jwa.or.jp.valnoria.data.repository.billing;

import jwa.or.jp.valnoria.data.datasource.AppBillingDataSource;

import dagger.internal.Factory;

public final class LiteMonthlyPlanRepositoryImpl_Factory implements Factory<LiteMonthlyPlanRepositoryImpl> {
    /**
     * The provider is asked for a data source once per get() call, not once when the factory is
     * built.
     */
    private final Factory<AppBillingDataSource> appBillingDataSourceProvider;

    private LiteMonthlyPlanRepositoryImpl_Factory(Factory<AppBillingDataSource> appBillingDataSourceProvider) {
        this.appBillingDataSourceProvider = appBillingDataSourceProvider;
    }

    public static LiteMonthlyPlanRepositoryImpl_Factory create(
            Factory<AppBillingDataSource> appBillingDataSourceProvider) {
        return new LiteMonthlyPlanRepositoryImpl_Factory(appBillingDataSourceProvider);
    }

    public static LiteMonthlyPlanRepositoryImpl newInstance(
            AppBillingDataSource appBillingDataSource) {
        return new LiteMonthlyPlanRepositoryImpl(appBillingDataSource);
    }

    @Override
    public LiteMonthlyPlanRepositoryImpl get() {
        // Builds a new repository on each call; newInstance can also be called directly when a
        // data source is already at hand.
        return newInstance(appBillingDataSourceProvider.get());
    }
}
