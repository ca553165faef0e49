/*
 * Restores purchases through RevenueCatWrapper, turning any exception it throws into a failed
 * Result instead of letting it propagate.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase

import jwa.or.jp.valnoria.others.model.billing.RestorePurchasesState
import jwa.or.jp.valnoria.others.model.billing.RevenueCatWrapper

class RestorePurchasesUseCaseImpl : RestorePurchasesUseCase {
    override suspend fun execute(param: Unit): Result<RestorePurchasesState> = runCatching {
        RevenueCatWrapper.restorePurchases()
    }
}
