/*
 * Keeps one stored progress value per step type and advances it through that type's step sequence.
 * Reads come from a DAO flow with null rows filtered out, so a read suspends until a row exists.
 * Writes go through save, which rejects values outside the initial-to-finish range before
 * upserting; toNextStep reads the current value, finds its successor and saves it.
 */
package jwa.or.jp.valnoria.others.model.repository.step

import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.db.room.step.StepsDao
import jwa.or.jp.valnoria.others.model.db.room.step.StepsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Stepの進捗をDBへ記録します。
 * @param stepDao 進捗データベース
 * @param stepType 進捗のタイプ
 */
abstract class StepRepository(private val stepDao: StepsDao, val stepType: StepType) {
    class StepOutOfRangeThrowable(step: Int) : Throwable("範囲外のstep($step)です")

    /**
     * 現在のStep
     */
    val dataFlow: Flow<Int> = stepDao
        .findAsFlow(stepType)
        .flowOn(Dispatchers.IO)
        .filterNotNull()
        .map {
            // Each emission from the database is reduced to the bare step number.
            it.step
        }

    /**
     * Step: 次の状態があるかを返します。
     * @return 次の状態が存在するならtrue
     */
    private suspend fun hasNextStep(): Boolean = this.dataFlow.first() != stepType.finishValue

    /**
     * Step: DBに新しい状態を記録します。
     * @param step 最新の状態のステップ値
     * @throws StepOutOfRangeThrowable ステップとして範囲外の数値だった
     */
    private suspend fun save(step: Int) = withContext(Dispatchers.IO) {
        // Both bounds are inclusive: with an initial value of 0 and a finish value of 3, a step of
        // 3 is stored, while 4 or -1 throws.
        if (step <stepType.initialValue || step > stepType.finishValue) throw StepOutOfRangeThrowable(step)
        stepDao.upsert(StepsEntity(stepType, step))
    }

    /**
     * DBから直近の状態を取り出します。
     * @return 直近の状態
     */
    suspend fun getCurrentStep(): Int = dataFlow.first()


    /**
     * 最終状態へ移行する
     */
    suspend fun stepToFinish() {
        save(stepType.finishValue)
    }

    /**
     * 初期状態へ戻す
     */
    suspend fun stepToInitial() {
        save(stepType.initialValue)
    }


    /**
     * 次のステップへ進め、その状態を記録します。
     * @return 次のステップの数値
     */
    suspend fun toNextStep() = withContext(Dispatchers.IO) {
        // Once at the finish value, this returns it without writing anything.
        if (!hasNextStep()) return@withContext stepType.finishValue
        val current = dataFlow.first()
        val numberSteps = stepType.numberOfSteps
        // A current value not found in numberOfSteps falls back to the finish value; with the
        // sequence [0, 1, 2] and a current value of 1, it saves 2.
        val nextValue = numberSteps.indexOf(current).takeIf { it != -1 }?.run {
            numberSteps[this + 1]
        } ?: stepType.finishValue
        save(nextValue)

        return@withContext nextValue
    }
}
