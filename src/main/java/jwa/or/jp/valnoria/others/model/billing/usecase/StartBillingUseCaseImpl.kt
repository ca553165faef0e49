/*
 * Starts subscription billing from the given Activity and returns RevenueCatWrapper's Result
 * unchanged; without runCatching, thrown exceptions reach the caller.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import android.app.Activity
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper
import jwa.or.jp.valnoria.others.model.billing.SubscSkuType

class StartBillingUseCaseImpl : StartBillingUseCase {
    override suspend fun execute(param: Activity): Result<SubscSkuType> =
        RevenueCatWrapper.startSubscriptionBilling(param)
}
