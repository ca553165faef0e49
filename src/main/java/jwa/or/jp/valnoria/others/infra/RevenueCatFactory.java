/*
 * Produces RevenueCatAppBillingDataSource objects from a RevenueCatWrapper taken from
 * wrapperProvider. get() leaves construction to the static createBillingRepository, so both paths
 * build the data source the same way.
 */
package jwa.or.jp.valnoria.others.infra;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevenueCatFactory implements Factory<RevenueCatAppBillingDataSource> {
  private Provider<RevenueCatWrapper> wrapperProvider;

  @Override
  public RevenueCatAppBillingDataSource get() {
    // Each call asks the provider again and builds another data source; nothing is kept here.
    return createBillingRepository(wrapperProvider.get());
  }

  public static RevenueCatAppBillingDataSource createBillingRepository(RevenueCatWrapper wrapper) {
    return new RevenueCatAppBillingDataSource(wrapper);
  }
}
