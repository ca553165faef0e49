/*
 * Starts subscription billing by handing the input Activity to RevenueCatWrapper; holds no state.
 */
package jwa.or.jp.valnoria.model.billing.usecase

import android.app.Activity
import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper

class StartBillingUseCaseImpl : StartBillingUseCase {
    override suspend fun execute(input: Activity) {
        RevenueCatWrapper.startSubscriptionBilling(activity = input)
    }
}
