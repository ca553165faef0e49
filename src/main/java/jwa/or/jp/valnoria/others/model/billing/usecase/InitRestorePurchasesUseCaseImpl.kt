/*
 * Use case whose execute takes no real input and passes straight to
 * RevenueCatWrapper.initRestorePurchases.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper

class InitRestorePurchasesUseCaseImpl: InitRestorePurchasesUseCase {

    override suspend fun execute(input: Unit) {
        RevenueCatWrapper.initRestorePurchases()
    }
}
