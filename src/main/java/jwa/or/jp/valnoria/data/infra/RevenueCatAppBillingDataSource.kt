/*
 * Implements AppBillingDataSource by forwarding each call to a RevenueCatWrapper and passing its
 * results through unchanged.
 */
package jwa.or.jp.valnoria.data.infra

import android.app.Activity

import jwa.or.jp.valnoria.data.datasource.AppBillingDataSource

import unnamed.RevenueCatWrapper
import unnamed.SubscriptionPackage
import jwa.or.jp.valnoria.others.contents.menu.SubscriptionState

class RevenueCatAppBillingDataSource(
  private val wrapper: RevenueCatWrapper
) : AppBillingDataSource {
  override suspend fun logIn(uid: String) {
    wrapper.logIn(uid)
  }

  override suspend fun logOut() {
    wrapper.logOut()
  }

  override suspend fun fetchSubscriptionState(): Result<SubscriptionState> = wrapper.fetchSubscriptionState()

  override suspend fun startSubscription(
    activity: Activity,
    subscriptionPackage: SubscriptionPackage
  ): Result<SubscriptionState> = wrapper.startSubscription(activity, subscriptionPackage)

  /**
   * Only this call is wrapped in runCatching, so an exception thrown by the wrapper comes back as
   * a failed Result instead of propagating to the caller.
   */
  override suspend fun restorePurchases(): Result<SubscriptionState> = runCatching {
    wrapper.restorePurchases()
  }
}
