/*
 * Declares a use case contract whose input is an Android Activity and whose output is a Kotlin
 * Result wrapping a SubscSkuType.
 */
package jwa.or.jp.valnoria.others.model.billing.usecase;

import android.app.Activity;

import jwa.or.jp.valnoria.others.model.billing.SubscSkuType;
import jwa.or.jp.valnoria.others.model.usecase.UseCase;

import kotlin.Metadata;
import kotlin.Result;

@Metadata
public interface StartBillingUseCase extends UseCase<Activity, Result<? extends SubscSkuType>> {
}
