/*
 * Maps the billing data source's results onto the lite monthly plan's read and update results.
 * `read` either fetches the current subscription state or first restores purchases and then reads,
 * and `update` launches the monthly purchase flow from an `Activity`. Failures are returned as
 * result values instead of being thrown. Every call goes through the single data source, and no
 * state is kept between calls.
 */
package jwa.or.jp.valnoria.data.repository.billing

import android.app.Activity

import jwa.or.jp.valnoria.data.datasource.AppBillingDataSource

import unnamed.BillingException
import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository
import unnamed.LitePlanState
import unnamed.LiteProducts
import unnamed.NothingToRestore
import unnamed.PurchaseResult
import unnamed.PurchaseState
import unnamed.ReadError
import unnamed.ReadMode
import unnamed.ReadResult
import unnamed.ReadSuccess
import unnamed.RestoreEmpty
import unnamed.RestoreError
import unnamed.RestoreFailed
import unnamed.RestoreSuccessful
import unnamed.SubscribedLitePlan
import unnamed.UnsubscribedLitePlan
import unnamed.UpdateFailure
import unnamed.UpdateRejected
import unnamed.UpdateResult
import unnamed.UpdateSuccess

class LiteMonthlyPlanRepositoryImpl(
    private val appBillingDataSource: AppBillingDataSource,
) : LiteMonthlyPlanRepository {
    /**
     * Any fetched product other than `LiteProducts.MONTHLY` counts as unsubscribed, and a fetch
     * failure passes through unchanged.
     */
    private suspend fun fetchLiteMonthlyPlanState(): Result<LitePlanState> {
        return appBillingDataSource.fetchSubscriptionState().fold(
            onSuccess = {
                if (it == LiteProducts.MONTHLY) {
                    Result.success(SubscribedLitePlan)
                } else {
                    Result.success(UnsubscribedLitePlan)
                }
            },
            onFailure = { Result.failure(it) },
        )
    }

    private suspend fun readCurrentState(): ReadResult {
        return fetchLiteMonthlyPlanState().fold(
            onSuccess = { ReadSuccess(it) },
            onFailure = { ReadError(it) },
        )
    }

    /**
     * A fresh read happens only after `RestoreSuccessful`. An empty restore yields
     * `NothingToRestore`, and a restore error yields `RestoreFailed`, neither querying the state.
     * Any other state is turned into a `ReadError`.
     */
    private suspend fun restoreAndRead(): ReadResult {
        return appBillingDataSource.restorePurchases().fold(
            onSuccess = { restoreState ->
                when (restoreState) {
                    is RestoreSuccessful -> readCurrentState()
                    is RestoreEmpty -> NothingToRestore
                    is RestoreError -> RestoreFailed(restoreState.error)
                    else -> ReadError(
                        IllegalStateException("Unexpected restore state: $restoreState")
                    )
                }
            },
            onFailure = { ReadError(it) },
        )
    }

    override suspend fun read(mode: ReadMode): ReadResult = when (mode) {
        ReadMode.CURRENT -> readCurrentState()
        ReadMode.RESTORE_THEN_READ -> restoreAndRead()
    }

    override suspend fun update(activity: Activity): UpdateResult {
        return appBillingDataSource.startSubscription(activity, LiteProducts.MONTHLY).fold(
            onSuccess = { UpdateSuccess(it.toPurchaseState()) },
            onFailure = { throwable ->
                // A billing error that carries a detail is reported as a rejection
                when (val reason = (throwable as? BillingException)?.detail) {
                    // A throwable that is not a `BillingException` also lands here, because the
                    // safe cast yields null.
                    null -> UpdateFailure(throwable)
                    else -> UpdateRejected(reason, throwable)
                }
            },
        )
    }

    /**
     * With no else branch, every `PurchaseResult` value must be listed here for the `when` to
     * compile.
     */
    private fun PurchaseResult.toPurchaseState(): PurchaseState = when (this) {
        PurchaseResult.COMPLETED -> PurchaseState.COMPLETED
        PurchaseResult.CANCELLED -> PurchaseState.CANCELLED
        PurchaseResult.ALREADY_PURCHASED -> PurchaseState.ALREADY_PURCHASED
    }
}
