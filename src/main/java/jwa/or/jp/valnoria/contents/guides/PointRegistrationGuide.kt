/*
 * Walks the user through registering a forecast point as a four-step guide of tap-target prompts,
 * with progress kept in PointGuideStepRepository. Each startStepN method is called from the screen
 * that owns its target view. It checks that the stored step equals N, waits, shows a prompt over
 * that view and suspends until the user presses the target or dismisses the prompt. Only a press
 * advances the stored step, which lets the next method, on the next screen, fire; a dismissal
 * returns false and leaves the step unchanged. isCurrentStep2 mirrors the stored step so code that
 * cannot suspend can ask whether step 2 is pending.
 */
package jwa.or.jp.valnoria.contents.guides

import android.app.Activity
import java.util.concurrent.atomic.AtomicBoolean
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.contents.forecast.MainActivity
import jwa.or.jp.valnoria.contents.settings.point.ForecastPointRegistrationActivity
import jwa.or.jp.valnoria.databinding.ActivityMainBinding
import jwa.or.jp.valnoria.databinding.ActivitySettingsPointRegistrationBinding
import jwa.or.jp.valnoria.databinding.FragmentSettingsTopBinding
import jwa.or.jp.valnoria.model.db.room.step.StepType
import jwa.or.jp.valnoria.model.repository.step.PointGuideStepRepository
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.CirclePromptFocal

object PointRegistrationGuide {
    private class GuideMaterialTapTargetPromptFactory(promptStyle: DefMaterialTapTargetPromptFactory.PromptStyle) : DefMaterialTapTargetPromptFactory(promptStyle) {
        /**
         * The step number is accepted but not used; every prompt is built from
         * super.create(activity) with the dark style chosen below.
         */
        fun create(step: Int, activity: Activity) = super.create(activity)
    }
    /**
     * Default wait before each prompt appears, in milliseconds; callers may pass their own
     * startDelayMillis.
     */
    private const val DEF_START_DELAY_MILLIS = 500L

    private val promptFactory = GuideMaterialTapTargetPromptFactory(DefMaterialTapTargetPromptFactory
            .PromptStyle.DARK)

    private val pointGuideStepRepo = PointGuideStepRepository

    /**
     * Atomic because the collector coroutine writes it on a GlobalScope thread while other threads
     * may read it; it stays false until dataFlow first emits.
     */
    val isCurrentStep2 = AtomicBoolean(false)

    init {
        // Keep isCurrentStep2 in sync with the stored guide step
        GlobalScope.launch {
            // Launched once when the object is first used and never cancelled, so the collection
            // lasts as long as the process; each emitted step sets the flag, e.g. 2 sets true and
            // 3 sets false.
            pointGuideStepRepo.dataFlow
                    .collect {
                        isCurrentStep2.set(it == 2)
                    }
        }
    }

    /**
     * Returns true only when the user pressed the toolbar's navigation button in the prompt and
     * the stored step was advanced; returns false when the step is not 1 or the prompt was
     * dismissed.
     */
    suspend fun startStep1IfConditionsWasMet(
            activity: MainActivity,
            binding: ActivityMainBinding,
            startDelayMillis: Long = DEF_START_DELAY_MILLIS
    ): Boolean {
        // A guide still at its initial value is moved forward once before the check, so a first
        // launch can reach step 1 here without another caller starting it.
        if (pointGuideStepRepo.getCurrentStep() == StepType.POINT_GUIDE_STEP.initialValue) pointGuideStepRepo.toNextStep()
        // Any other step, earlier or later, means step 1 is not due, so nothing is shown.
        if (pointGuideStepRepo.getCurrentStep() != 1) return false

        // delay suspends without blocking, giving the screen time to lay out the target view
        // before the prompt is shown.
        delay(startDelayMillis)
        // suspendCoroutine turns the prompt's listener callbacks into a Boolean result; the
        // coroutine stays suspended until the focal-pressed or dismissed state arrives, and other
        // states are ignored.
        val wasPushedHamburger1 = suspendCoroutine<Boolean> {continuation ->
            val icon = binding.toolBar.navigationIcon?.constantState?.newDrawable()?.mutate()
            // The target is the toolbar's first child view. The icon built above is a separate
            // mutable copy of the navigation icon, so the prompt can draw it without altering the
            // toolbar's own drawable; if the toolbar has no icon, null is passed.
            promptFactory.create(1, activity)
                    .setTarget((binding.toolBar.getChildAt(0)))
                    .setPrimaryText(R.string.guide_point_step1_primary)
                    .setSecondaryText(R.string.guide_point_step1_secondary)
                    .setPromptFocal(CirclePromptFocal())
                    .setIconDrawable(icon)
                    .setPromptStateChangeListener { prompt, state ->
                        when (state) {
                            MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> {
                                Timber.d("step1 MaterialTapTargetPrompt.STATE_FOCAL_PRESSED")
                                // The prompt is closed with finish() here, and true tells the
                                // caller to advance the step.
                                prompt.finish()
                                continuation.resume(true)
                            }
                            MaterialTapTargetPrompt.STATE_DISMISSED -> {
                                Timber.d("step1 MaterialTapTargetPrompt.STATE_DISMISSED")
                                // Dismissal only resumes; the prompt is not finished here and the
                                // step is not advanced.
                                continuation.resume(false)
                            }
                        }
                    }
                    .show()
        }
        if (!wasPushedHamburger1) return false
        // Advanced only after a press, so a dismissed guide is offered again the next time this
        // method runs with step 1 stored.
        pointGuideStepRepo.toNextStep()
        return true
    }

    suspend fun startStep2IfConditionsWasMet(
            activity: MainActivity,
            binding: ActivityMainBinding,
            startDelayMillis: Long = DEF_START_DELAY_MILLIS
    ): Boolean {
        // Step 2 works in the drawer and is reached only after step 1's press advanced the stored
        // step.
        if (pointGuideStepRepo.getCurrentStep() != 2) return false
        val instructedSettingsText =
                activity.getString(R.string.drawer_settings)
        delay(startDelayMillis)
        // Same suspend-until-press-or-dismiss pattern as step 1, with no custom icon or focal. The
        // target is the sixth child currently laid out in the drawer's menu list, and the
        // secondary text inserts the drawer's settings label into a format string.
        val wasPushedHamburger2 = suspendCoroutine<Boolean> { continuation ->
            promptFactory.create(2, activity)
                    .setTarget((binding.drawerMenu.binding.mainMenuEpoxyRecyclerView.getChildAt(5)))
                    .setPrimaryText(R.string.guide_point_step2_primary)
                    .setSecondaryText(String.format(
                            activity.getString(R.string.guide_point_step2_secondary),
                            instructedSettingsText))
                    .setPromptStateChangeListener { prompt, state ->
                        when (state) {
                            MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> {
                                Timber.d("step2 MaterialTapTargetPrompt.STATE_FOCAL_PRESSED")
                                prompt.finish()
                                continuation.resume(true)
                            }
                            MaterialTapTargetPrompt.STATE_DISMISSED -> {
                                Timber.d("step2 MaterialTapTargetPrompt.STATE_DISMISSED")
                                continuation.resume(false)
                            }
                        }
                    }
                    .show()
        }
        if (!wasPushedHamburger2) return false
        pointGuideStepRepo.toNextStep()
        return true
    }

    suspend fun startStep3IfConditionsWasMet(
            activity: Activity,
            binding: FragmentSettingsTopBinding,
            startDelayMillis: Long = DEF_START_DELAY_MILLIS
    ): Boolean {
        // Step 3 is shown on the settings top screen and targets the point-registration row, with
        // that menu label inserted into the secondary text.
        if (pointGuideStepRepo.getCurrentStep() != 3) return false
        val menuOfPointSetting = activity.getString(R.string.settings_registration_point)
        delay(startDelayMillis)
        val wasPushedHamburger3 = suspendCoroutine<Boolean> { continuation ->
            promptFactory.create(3, activity)
                    .setTarget(binding.settingsCity.root)
                    .setPrimaryText(R.string.guide_point_step3_primary)
                    .setSecondaryText(
                            String.format(activity.getString(R.string.guide_point_step3_secondary),
                            menuOfPointSetting))
                    .setPromptStateChangeListener { prompt, state ->
                        when (state) {
                            MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> {
                                Timber.d("step3 MaterialTapTargetPrompt.STATE_FOCAL_PRESSED")
                                prompt.finish()
                                continuation.resume(true)
                            }
                            MaterialTapTargetPrompt.STATE_DISMISSED -> {
                                Timber.d("step2 MaterialTapTargetPrompt.STATE_DISMISSED")
                                continuation.resume(false)
                            }
                        }
                    }
                    .show()
        }
        if (!wasPushedHamburger3) return false
        // Advancing here is what lets startStep4IfConditionsWasMet pass its step check when the
        // registration screen opens.
        pointGuideStepRepo.toNextStep()
        return true
    }

    suspend fun startStep4IfConditionsWasMet(
            activity: ForecastPointRegistrationActivity,
            binding: ActivitySettingsPointRegistrationBinding,
            startDelayMillis: Long = DEF_START_DELAY_MILLIS
    ): Boolean {
        // The last step targets the add-city button on the point registration screen.
        if (pointGuideStepRepo.getCurrentStep() != 4) return false
        val addPoint = activity.getString(R.string.settings_point_add_city)
        delay(startDelayMillis)
        val wasPushedHamburger4 = suspendCoroutine<Boolean> { continuation ->
            promptFactory.create(4, activity)
                    .setTarget(binding.addCityButton)
                    .setPrimaryText(R.string.guide_point_step4_primary)
                    .setSecondaryText(
                            String.format(activity.getString(R.string.guide_point_step4_secondary),
                                    addPoint))
                    .setPromptStateChangeListener { prompt, state ->
                        when (state) {
                            MaterialTapTargetPrompt.STATE_FOCAL_PRESSED -> {
                                Timber.d("step4 MaterialTapTargetPrompt.STATE_FOCAL_PRESSED")
                                prompt.finish()
                                continuation.resume(true)
                            }
                            MaterialTapTargetPrompt.STATE_DISMISSED -> {
                                Timber.d("step2 MaterialTapTargetPrompt.STATE_DISMISSED")
                                continuation.resume(false)
                            }
                        }
                    }
                    .show()
        }
        if (!wasPushedHamburger4) return false
        // As in the earlier steps, only a press reaches this call; a dismissal leaves step 4
        // stored, so the prompt can be offered again.
        pointGuideStepRepo.toNextStep()
        return true
    }
}
