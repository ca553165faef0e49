/*
 * Refreshes RevenueCatWrapper's RevenueCat info, returning nothing and letting any thrown
 * exception reach the caller.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper

class UpdateBillingStateUseCaseImpl : UpdateBillingStateUseCase {
    override suspend fun execute(param: Unit) {
        RevenueCatWrapper.updateRevenueCatInfo()
    }
}
