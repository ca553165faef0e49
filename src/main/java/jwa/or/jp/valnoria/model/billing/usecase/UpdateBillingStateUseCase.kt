/*
 * Use case contract that takes no input and returns no result.
 */
package jwa.or.jp.valnoria.model.billing.usecase

import jwa.or.jp.valnoria.model.usecase.UseCase

interface UpdateBillingStateUseCase : UseCase<Unit, Unit>
