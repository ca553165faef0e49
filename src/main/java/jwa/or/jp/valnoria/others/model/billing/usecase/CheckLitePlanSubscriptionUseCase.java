/*
 * Declares a use case contract that takes no input (Unit) and yields a Kotlin Result wrapping a
 * Boolean.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase;

import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.Result;

@Metadata
public interface CheckLitePlanSubscriptionUseCase extends UseCase<Unit, Result<? extends Boolean>> {
}
