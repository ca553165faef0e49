/*
 * Runs the first step of the point-registration guide as a process-wide singleton.
 * startStep1IfConditionsWasMet reads the step from PointGuideStepRepository and advances it once
 * if it still equals the initial value of POINT_GUIDE_STEP. Only when the step is then 1 does it
 * show a BalloonGuide anchored on the activity's content view, using the two step-1 strings. The
 * balloon's completion callback, AdvanceStepCallback, launches a coroutine in the activity's
 * lifecycleScope that advances the stored step again. All calls share the single repository
 * reference, so they read the same step state.
 */
package jwa.or.jp.valnoria.others.contents.guides

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.model.db.room.step.StepType
import jwa.or.jp.valnoria.others.model.repository.step.PointGuideStepRepository

import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.launch

/** Handles Show Coach Marks about Point Registration. */
class PointRegistrationGuide private constructor() {

        /** Repository to keep the guide state. */
        private val repository = PointGuideStepRepository.getInstance()

        companion object {
                private var instance: PointRegistrationGuide? = null

                /**
                 * Gets the PointRegistrationGuide instance.
                 *
                 * @return A [PointRegistrationGuide] instance.
                 */
                @Synchronized
                fun getInstance(): PointRegistrationGuide {
                        // Because the method is synchronized, concurrent first calls cannot create
                        // two instances. The first call creates the instance and later calls reuse
                        // it.
                        return instance ?: PointRegistrationGuide().also { instance = it }
                }
        }

        /**
         * Callback invoked when STEP1 was ended.
         */
        private class AdvanceStepCallback(
                private val activity: AppCompatActivity,
                private val guide: PointRegistrationGuide
        ) : () -> Unit {

                /**
                 * BalloonGuide calls this as its onBalloonCompleted callback.
                 */
                override fun invoke() {
                        launchNextStep()
                }

                fun launchNextStep() {
                        // invoke is not a suspend function, so the suspending toNextStep needs its
                        // own coroutine. lifecycleScope cancels that coroutine if the activity is
                        // destroyed.
                        activity.lifecycleScope.launch {
                                guide.repository.toNextStep()
                        }
                }
        }

        /**
         * Invoked when point is registered.
         *
         * @return false if the conditions were not met; otherwise suspends while the guide is shown.
         */
        suspend fun startStep1IfConditionsWasMet(activity: AppCompatActivity): Boolean {
                // A user still at the initial value is moved forward one step before the check
                // below.
                if (repository.getCurrentStep() == StepType.POINT_GUIDE_STEP.initialValue) {
                        repository.toNextStep()
                }
                // The step is read again because toNextStep above may have changed it.
                val nextStep = repository.getCurrentStep()
                // Any other step, including steps already passed, returns false without showing
                // anything.
                if (nextStep != 1) return false
                // suspendCoroutine runs this block at once in the caller's context, so the balloon
                // is created and shown before the function suspends.
                return suspendCoroutine<Boolean> { _ ->
                        val bg = BalloonGuide(
                                activity,
                                // Set balloon dismiss callback.
                                AdvanceStepCallback(activity, this)
                        )
                        // android.R.id.content is the activity's root content frame, so the
                        // balloon is placed against the whole content area rather than a
                        // particular control.
                        val anchor = activity.findViewById<View>(android.R.id.content)
                        bg.show(
                                anchor = anchor,
                                title = activity.getString(R.string.point_registration_modal_msg1_cap),
                                message = activity.getString(R.string.point_registration_modal_msg1)
                        )
                }
        }
}
