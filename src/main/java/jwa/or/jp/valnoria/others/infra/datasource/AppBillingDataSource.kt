/*
 * Store billing is exposed as suspend calls, and each one reports its outcome as a Result.
 */
package jwa.or.jp.valnoria.others.infra.datasource

import android.app.Activity
import jwa.or.jp.valnoria.others.model.billing.BillingState
import jwa.or.jp.valnoria.others.model.billing.RestorePurchasesState
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

/**
 * The store's billing: subscriptions, purchase and restore.
 */
interface AppBillingDataSource {
    suspend fun startSubscription(activity: Activity, type: SubscSkuType): Result<Unit>

    suspend fun restorePurchases(): Result<RestorePurchasesState>

    /**
     * The result is a SubscSkuType through the BillingState alias.
     */
    suspend fun fetchSubscriptionState(): Result<BillingState>
}
