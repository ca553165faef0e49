/*
 * Reads the stored background mode through the DAO and turns it into a display decision, and saves
 * a decision back as a mode. A NONE mode is settled by the monthly plan subscription state
 * instead. Both methods wrap their work in runCatching, so anything thrown comes back as a failed
 * Result.
 */
package jwa.or.jp.valnoria.others.data.repository.config

import jwa.or.jp.valnoria.others.infra.datasource.BackgroundModeDao2
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.others.model.db.room.backgroundmode.BackgroundModeEntity
import app.theme.DisplayDecision
import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository
import jwa.or.jp.valnoria.others.model.repository.config.BackgroundJackDisplayRepository
import subscription.Subscription

/**
 * [BrineVanDisplayRepositoryImpl] は [BackgroundModeDao2] を利用して
 * ローカル DB (Room) の背景ジャック表示設定を読み出し / 更新します。
 * 設定が未指定の場合はサブスクリプションの状態から表示要否を判断します。
 */
class BrineVanDisplayRepositoryImpl(
    private val localDataSource: BackgroundModeDao2,
    private val liteMonthlyPlanRepository: LiteMonthlyPlanRepository,
) : BackgroundJackDisplayRepository {
    override suspend fun read(): Result<DisplayDecision> = runCatching {
        // The !! turns a missing stored row into an exception, which runCatching returns as a
        // failure rather than as a default decision.
        localDataSource.getBackgroundMode()!!.let {
            when (it.backgroundMode) {
                // If the plan read fails, getOrNull gives null, which is not SUBSCRIBED, so the
                // result falls back to NEED_TO_DISPLAY.
                BackgroundMode.NONE -> {
                    // サブスクリプションが有効なら表示不要で返して、有効でないなら表示必要で返す
                    val isSubscribed = liteMonthlyPlanRepository.read().getOrNull() == Subscription.Subscribed.SUBSCRIBED
                    if (isSubscribed) DisplayDecision.NO_NEED_TO_DISPLAY else DisplayDecision.NEED_TO_DISPLAY
                }
                BackgroundMode.ON -> DisplayDecision.NEED_TO_DISPLAY
                BackgroundMode.OFF -> DisplayDecision.NO_NEED_TO_DISPLAY
            }
        }
    }


    /**
     * update only ever saves ON or OFF, never NONE. A value it writes is therefore mapped directly
     * on read, without the subscription check.
     */
    override suspend fun update(decision: DisplayDecision): Result<Unit> = runCatching {
        val backgroundMode = when (decision) {
            DisplayDecision.NEED_TO_DISPLAY -> {
                BackgroundMode.ON
            }
            DisplayDecision.NO_NEED_TO_DISPLAY -> {
                BackgroundMode.OFF
            }
        }
        localDataSource.saveBackgroundMode(
            BackgroundModeEntity(
                backgroundMode = backgroundMode
            )
        )
    }
}
