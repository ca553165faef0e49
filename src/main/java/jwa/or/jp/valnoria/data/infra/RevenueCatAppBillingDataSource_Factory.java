/*
 * Supplies RevenueCatAppBillingDataSource instances: each get() pulls a PurchasesWrapper from the
 * held provider and hands it to newInstance, create() wraps a provider, and newInstance() builds
 * from a wrapper already in hand.
 */
package jwa.or.jp.valnoria.data.infra;

import unnamed.DaggerProvider;
import unnamed.PurchasesWrapper;

public final class RevenueCatAppBillingDataSource_Factory implements DaggerProvider {
  private final DaggerProvider wrapperProvider;

  private RevenueCatAppBillingDataSource_Factory(DaggerProvider wrapperProvider) {
    this.wrapperProvider = wrapperProvider;
  }

  @Override
  public RevenueCatAppBillingDataSource get() {
    // The untyped provider value is cast, so anything that is neither a PurchasesWrapper nor null
    // throws ClassCastException here.
    return newInstance((PurchasesWrapper) wrapperProvider.get());
  }

  public static RevenueCatAppBillingDataSource_Factory create(
      DaggerProvider wrapperProvider) {
    return new RevenueCatAppBillingDataSource_Factory(wrapperProvider);
  }

  public static RevenueCatAppBillingDataSource newInstance(PurchasesWrapper wrapper) {
    return new RevenueCatAppBillingDataSource(wrapper);
  }
}
