/*
 * Tracks a step counter for one step type stored in Room and moves it forward through that type's
 * defined steps. Construction blocks until the first stored row arrives, and every later emission
 * updates currentStep. Writes go through saveAsCompletable, and the subscription is added to the
 * given CompositeDisposable.
 */
package jwa.or.jp.valnoria.model.repository.step

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jwa.or.jp.valnoria.model.db.room.MyRoomDatabase
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.model.db.room.step.StepsEntity
import timber.log.Timber

abstract class RxStepRepository(compositeDisposable: CompositeDisposable, val stepType: StepType) {

    private val dao = MyRoomDatabase.instance.stepsDao
    val observable = dao.findAsObservable(stepType).subscribeOn(Schedulers.io())
    /**
     * Blocks the constructing thread until the DAO emits. The init block below then keeps this
     * value current.
     */
    var currentStep: Int = observable.blockingFirst().step
        private set

    fun hasNextStep() = currentStep != stepType.finishValue

    fun toNextStep(): Single<Int> {
        return if (hasNextStep()) {
            val next: Int
            val index = stepType.numberOfSteps.indexOf(currentStep)
            // A current step that is not in numberOfSteps jumps straight to finishValue. For
            // example, with steps [0,1,2] and current step 1, next is 2.
            next = if (index != -1) {
                stepType.numberOfSteps[index + 1]
            } else {
                stepType.finishValue
            }
            saveAsCompletable(next).toSingle { next }
        } else {
            Single.create { emitter -> emitter.onSuccess(currentStep) }
        }
    }

    fun saveAsCompletable(step: Int): Completable {
        // Throws at call time rather than through the returned Completable.
        if (!stepType.numberOfSteps.contains(step)) {
            throw Throwable("this step($step) is no defined. numberOfSteps = ${stepType.numberOfSteps}")
        }
        val e = StepsEntity(stepType, step)
        return dao.upsertAsCompletable(e)
                .subscribeOn(Schedulers.io())
    }

    init {
        observable
                .subscribeBy(
                        onError = {
                            Timber.e(it, "エラー ")
                        },
                        onNext = {
                            // 最新の状態を保持
                            currentStep = it.step
                        }
                )
                .addTo(compositeDisposable)
    }
}
