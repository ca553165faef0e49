/*
 * Declares a use case contract from Unit to Unit, so callers receive no result.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public interface UpdateBillingStateUseCase extends UseCase<Unit, Unit> {
}
