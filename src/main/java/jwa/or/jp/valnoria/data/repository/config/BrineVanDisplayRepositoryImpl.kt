/*
 * Decides whether the background jack is shown by combining the stored BackgroundMode with the
 * NORMAL lite monthly plan. An explicit ON or OFF wins; only NONE consults
 * LiteMonthlyPlanRepository. update only ever writes ON or OFF, so after the first update, read no
 * longer depends on the plan.
 */
package jwa.or.jp.valnoria.data.repository.config

import jwa.or.jp.valnoria.data.datasource.local.db.BackgroundModeDataBaseDataSource
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundMode
import jwa.or.jp.valnoria.data.db.room.backgroundmode.BackgroundModeEntity
import unnamed.BackgroundJackDisplay
import jwa.or.jp.valnoria.others.model.repository.config.BackgroundJackDisplayRepository
import unnamed.LiteMonthlyPlanNone
import jwa.or.jp.valnoria.others.model.repository.billing.LiteMonthlyPlanRepository
import unnamed.LiteMonthlyPlanSuccess
import unnamed.LiteMonthlyPlanType

class BrineVanDisplayRepositoryImpl(
    private val localDataSource: BackgroundModeDataBaseDataSource,
    private val liteMonthlyPlanRepository: LiteMonthlyPlanRepository,
) : BackgroundJackDisplayRepository {

    override suspend fun read(): Result<BackgroundJackDisplay> = runCatching {
        val mode = localDataSource.read().backgroundMode
        when (mode) {
            BackgroundMode.NONE -> {
                // Example: NONE with a plan value of LiteMonthlyPlanNone gives NO_NEED_TO_DISPLAY.
                // NONE with any other plan, or with a result that is not LiteMonthlyPlanSuccess,
                // gives NEED_TO_DISPLAY, because the null value differs from LiteMonthlyPlanNone.
                val liteMonthlyPlanResult = liteMonthlyPlanRepository
                    .read(LiteMonthlyPlanType.NORMAL)
                // 読み込み失敗時は表示する側にフォールバックする。
                val liteMonthlyPlan = (liteMonthlyPlanResult as? LiteMonthlyPlanSuccess)?.value
                if (liteMonthlyPlan == LiteMonthlyPlanNone) {
                    BackgroundJackDisplay.NO_NEED_TO_DISPLAY
                } else {
                    BackgroundJackDisplay.NEED_TO_DISPLAY
                }
            }

            BackgroundMode.ON -> BackgroundJackDisplay.NEED_TO_DISPLAY
            BackgroundMode.OFF -> BackgroundJackDisplay.NO_NEED_TO_DISPLAY
        }
    }

    /**
     * NONE is never written, since each display value maps to ON or OFF. Exceptions from the data
     * source become Result.failure.
     */
    override suspend fun update(display: BackgroundJackDisplay): Result<Unit> = runCatching {
        val mode = when (display) {
            BackgroundJackDisplay.NEED_TO_DISPLAY -> BackgroundMode.ON
            BackgroundJackDisplay.NO_NEED_TO_DISPLAY -> BackgroundMode.OFF
        }
        localDataSource.update(
            BackgroundModeEntity(backgroundMode = mode),
        )
    }
}
