package jwa.or.jp.valnoria.others.model.repository.billing

import android.app.Activity
import subscription.Subscription
import subscription.Subscription.RestoreMode

/**
 * The lite monthly plan subscription: its state, purchase and restore.
 */
interface LiteMonthlyPlanRepository {
    suspend fun read(mode: RestoreMode = RestoreMode.NORMAL): Result<Subscription>

    suspend fun update(activity: Activity): Result<Subscription>
}
