/*
 * Fetches the billing state and maps a successful fetch to a Boolean with toLitePlanResult and
 * LitePlanMapper; a failed fetch becomes a new Exception that keeps the original error as its
 * cause.
 */
package jwa.or.jp.valnoria.data.billing.usecase

import unnamed.BillingStateSource
import jwa.or.jp.valnoria.others.model.billing.usecase.CheckLitePlanSubscriptionUseCase
import unnamed.LitePlanMapper
import unnamed.toLitePlanResult

class CheckLitePlanSubscriptionUseCaseImpl : CheckLitePlanSubscriptionUseCase {

    override suspend fun execute(): Result<Boolean> =
        BillingStateSource.fetchBillingState().fold(
            onSuccess = { state ->
                Result.success(state.toLitePlanResult(LitePlanMapper))
            },
            onFailure = { t ->
                val ex = Exception("Failed to fetch billing state", t)
                Result.failure(ex)
            }
        )
}
