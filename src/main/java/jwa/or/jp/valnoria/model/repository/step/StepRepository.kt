/*
 * Tracks one progress step per StepType in a Room table. dataFlow watches the row for stepType,
 * and the suspend methods read its first value or write a new one through save. save rejects
 * values outside initialValue..finishValue before upserting, so callers see each accepted change
 * on dataFlow.
 */
package jwa.or.jp.valnoria.model.repository.step

import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.model.db.room.step.StepsDao
import jwa.or.jp.valnoria.model.db.room.step.StepsEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

abstract class StepRepository(
    protected  val stepDao: StepsDao = MyRoomDatabase.instance.stepsDao,
    val stepType: StepType
) {

    /**
     * Null rows are dropped, so first() on this flow suspends until a row for stepType exists.
     */
    val dataFlow: Flow<Int> = stepDao.findAsFlow(stepType)
        .flowOn(Dispatchers.IO)
        .filterNotNull()
        .map { it.step }

    suspend fun getCurrentStep(): Int {
        return dataFlow.first()
    }
    suspend fun hasNextStep(): Boolean {
        var step = dataFlow.first()
        return step != stepType.finishValue
    }

    /**
     * 次のstepに移動する
     * 移動したstepを保存し返す
     */
    suspend fun toNextStep(): Int {
        return withContext(Dispatchers.IO) {
            if (!hasNextStep()) {
                // 次がもう無い場合は最終stepを返す
                return@withContext stepType.finishValue
            }
            val currentStep = dataFlow.first()
            // The next step is the following entry of numberOfSteps; a current value missing from
            // that list jumps straight to finishValue.
            val nextPoint = stepType.numberOfSteps.indexOf(currentStep)
            val nextStep = if (nextPoint != -1) {
                stepType.numberOfSteps[nextPoint+1]
            } else {
                stepType.finishValue
            }
            save(nextStep)
            return@withContext nextStep
        }
    }

    suspend fun stepToInitial() {
        save(stepType.initialValue)
    }

    suspend fun stepToFinish() {
        save(stepType.finishValue)
    }

    /**
     * @param step :保存するStep
     */
    private suspend fun save(step: Int) {
        return withContext(Dispatchers.IO){

            // Both bounds are inclusive: with initialValue 0 and finishValue 5, values 0 to 5 are
            // saved and 6 throws.
            if (step < stepType.initialValue || step > stepType.finishValue) {
                throw StepOutOfRangeThrowable(step)
            }

            val nextStep = StepsEntity(stepType,step)
            stepDao.upsert(nextStep)
        }
    }

    class StepOutOfRangeThrowable(step:Int): Throwable(message = "範囲外のstep(${step})です")
}
