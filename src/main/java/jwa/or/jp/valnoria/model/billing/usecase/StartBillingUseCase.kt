/*
 * Use case contract that takes an Activity and returns no result.
 */
package jwa.or.jp.valnoria.model.billing.usecase

import android.app.Activity
import jwa.or.jp.valnoria.model.usecase.UseCase

interface StartBillingUseCase: UseCase<Activity, Unit>
