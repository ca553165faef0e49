/*
 * Reports whether the user holds the lite plan, answering true on the Sugotoku platform and
 * otherwise comparing the fetched billing state with LightMonthly.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType
import auth.platform.PlatformHolder

class CheckLitePlanSubscriptionUseCaseImpl : CheckLitePlanSubscriptionUseCase {
    override suspend fun execute(param: Unit): Result<Boolean> {
        // スゴ得経由の利用では常に加入済みとして扱う
        if (PlatformHolder.isSugotoku()) return Result.success(true)
        // Any other state yields success(false); a fetch failure stays a failure, wrapped with its
        // cause.
        return RevenueCatWrapper.fetchBillingState().fold(
            onSuccess = { billingState ->
                Result.success(billingState == SubscSkuType.LightMonthly)
            },
            onFailure = { throwable ->
                Result.failure(Exception("Failed to fetch billing state", throwable))
            },
        )
    }
}
