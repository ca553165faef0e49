/*
 * Adapts RevenueCatWrapper to AppBillingDataSource, translating each billing call into a Result.
 * Purchase and state queries pass the wrapper's Result through. Restoring purchases wraps a direct
 * call in runCatching.
 */
package jwa.or.jp.valnoria.others.infra

import android.app.Activity
import jwa.or.jp.valnoria.others.infra.datasource.AppBillingDataSource
import jwa.or.jp.valnoria.others.model.billing.BillingState
import jwa.or.jp.valnoria.others.model.billing.RestorePurchasesState
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

class RevenueCatAppBillingDataSource(
	private val wrapper: RevenueCatWrapper,
) : AppBillingDataSource {
	override suspend fun startSubscription(
		activity: Activity,
		type: SubscSkuType
	): Result<Unit> {
		// map { } replaces the wrapper's success value with Unit. A failure passes through
		// unchanged.
		return wrapper.startSubscriptionBilling(activity, type).map { }
	}

	/**
	 * restorePurchases returns its state directly, so runCatching turns any exception it throws
	 * into a failed Result.
	 */
	override suspend fun restorePurchases(): Result<RestorePurchasesState> = runCatching {
		wrapper.restorePurchases()
	}

	override suspend fun fetchSubscriptionState(): Result<BillingState> {
		return wrapper.fetchBillingState()
	}
}
