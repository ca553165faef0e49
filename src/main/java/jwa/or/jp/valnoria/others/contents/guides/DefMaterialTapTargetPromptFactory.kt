/*
 * Builds preset MaterialTapTargetPrompt builders for guide prompts. Each builder gets a
 * rectangular focal, a text width tied to the current window width, and colours chosen by the
 * PromptStyle given to the constructor. create reads the window size through
 * currentWindowMetricsPointCompat, applies the shared settings, then overwrites the three colours
 * according to the style. It returns the builder without setting a target or text and without
 * showing it.
 */
package jwa.or.jp.valnoria.others.contents.guides

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import jwa.or.jp.valnoria.others.R
import jwa.or.jp.valnoria.others.util.Utils
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import kotlin.math.roundToInt

/**
 * The style is fixed per instance, so every call to create on one instance yields the same colour
 * scheme.
 */
abstract class DefMaterialTapTargetPromptFactory(private val promptStyle: PromptStyle) {
    enum class PromptStyle {
        DARK,
        LIGHT,
        ATTENTION,
    }

    /**
     * isDismissible only feeds setAutoDismiss. Auto finish is always off, so a tap on the target
     * does not close the prompt by itself.
     */
    fun create(activity: Activity, isDismissible :Boolean): MaterialTapTargetPrompt.Builder {

        val windowManager = activity.windowManager
        val realPoint = currentWindowMetricsPointCompat(windowManager)
        // Text may span 80 percent of the window width in pixels; for a 1080 px wide window,
        // maxWidth is 864 px.
        val maxWidth = 0.8f * realPoint.x
        Timber.d("create() maxTextWidth = ${Utils.convertPixelToDp(maxWidth.roundToInt(),activity)}")
        // The colours set here match the LIGHT branch, and every branch of the when below sets all
        // three colours again, so changing them here alone has no visible effect.
        val builder = MaterialTapTargetPrompt.Builder(activity)
                .setPromptFocal(RectanglePromptFocal())
                .setBackgroundColour(
                        Utils.getColorResource(R.color.m3_sys_secondary,activity))
                .setPrimaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_secondary_primary_text,activity))
                .setSecondaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_secondary_secondary_text,activity))
                .setFocalPadding(0F + Utils.convertDpToPixel(40,activity))
                .setAnimationInterpolator(FastOutSlowInInterpolator())
                .setMaxTextWidth(maxWidth) // Maximum width of the prompt text.
                .setAutoDismiss(isDismissible)
                .setAutoFinish(false)
                .setCaptureTouchEventOutsidePrompt(true)
        // Each style sets the background, primary text and secondary text colours together on the
        // same builder.
        when (promptStyle) {
            // DARK pairs the primary background with the on-primary text colours.
            PromptStyle.DARK -> {
                builder.setBackgroundColour(
                    Utils.getColorResource(R.color.m3_sys_primary, activity))
                    .setPrimaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_primary_primary_text, activity))
                    .setSecondaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_primary_secondary_text, activity))
            }

            PromptStyle.LIGHT -> {
                builder.setBackgroundColour(
                    Utils.getColorResource(R.color.m3_sys_secondary,activity))
                    .setPrimaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_secondary_primary_text,activity))
                    .setSecondaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_secondary_secondary_text, activity))
            }

            // ATTENTION keeps the on-primary text colours used by DARK and changes only the
            // background to the attention colour.
            PromptStyle.ATTENTION -> {
                builder.setBackgroundColour(
                    Utils.getColorResource(R.color.m3_sys_attention, activity))
                    .setPrimaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_primary_primary_text, activity))
                    .setSecondaryTextColour(
                        Utils.getColorResource(R.color.m2_sys_on_primary_secondary_text, activity))
            }

            else -> {}
        }

    // The style setters change this builder in place, so the same instance is returned without
    // reassigning their results.
    return builder
    }


    // Current window size in pixels, using WindowMetrics on API 30+.
    private fun currentWindowMetricsPointCompat(windowManager :WindowManager): Point {
        // currentWindowMetrics exists only from API 30 (R), so older versions fall back to the
        // size of the default display.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            val display = windowManager.defaultDisplay
            Point().also { display.getSize(it) }
        } else {
            // x holds the width and y the height, matching the Point that getSize fills on the
            // older path.
            Point(windowManager.currentWindowMetrics.bounds.width(),
                windowManager.currentWindowMetrics.bounds.height())
        }
    }
}
