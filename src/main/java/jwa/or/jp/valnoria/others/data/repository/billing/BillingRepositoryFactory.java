/*
 * Produces LiteMonthlyPlanRepositoryImpl for injection by handing the AppBillingDataSource from
 * its single provider to the constructor. Each get() makes a new repository.
 */
package jwa.or.jp.valnoria.others.data.repository.billing;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.infra.datasource.AppBillingDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingRepositoryFactory implements Factory<LiteMonthlyPlanRepositoryImpl> {
  /**
   * Named for a billing client but typed as AppBillingDataSource. Its result is the repository's
   * only constructor argument.
   */
  private Provider<AppBillingDataSource> billingClientProvider;

  @Override
  public LiteMonthlyPlanRepositoryImpl get() {
    return newInstance(billingClientProvider.get());
  }

  public static LiteMonthlyPlanRepositoryImpl newInstance(AppBillingDataSource billingClient) {
    return new LiteMonthlyPlanRepositoryImpl(billingClient);
  }
}
