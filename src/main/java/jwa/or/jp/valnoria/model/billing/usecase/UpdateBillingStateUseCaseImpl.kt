/*
 * Refreshes billing state by asking RevenueCatWrapper to update its info; takes no input.
 */
package jwa.or.jp.valnoria.model.billing.usecase

import jwa.or.jp.valnoria.model.billing.RevenueCatWrapper

class UpdateBillingStateUseCaseImpl : UpdateBillingStateUseCase {
    override suspend fun execute(input: Unit) {
        RevenueCatWrapper.updateRevenueCatInfo()
    }
}
