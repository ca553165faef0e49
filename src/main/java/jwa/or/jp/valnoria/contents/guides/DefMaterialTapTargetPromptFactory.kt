/*
 * Builds a MaterialTapTargetPrompt builder with a shared look and behaviour, then recolours it
 * according to the style given at construction. The colours set first match LIGHT. Whichever style
 * branch runs replaces them, since every branch sets all three colours on the same builder.
 */
package jwa.or.jp.valnoria.contents.guides

import android.app.Activity
import android.graphics.Point
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import jwa.or.jp.valnoria.R
import jwa.or.jp.valnoria.util.Utils
import timber.log.Timber
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal
import kotlin.math.roundToInt

/**
 * MaterialTapTargetPromptが基づく、基本オブジェクトを生成する抽象クラス
 * 継承するクラスにて、ターゲットなどを指定する
 */
abstract class DefMaterialTapTargetPromptFactory(private val promptStyle: PromptStyle) {
    /**
     * Chooses the background and text colours. DARK uses the guide background with light text,
     * LIGHT uses the accent colour and ATTENTION the attention colour, both with dark text.
     */
    enum class PromptStyle{
        DARK, LIGHT, ATTENTION
    }

    /**
     * PromptBuilderの生成
     */
    fun create(activity: Activity): MaterialTapTargetPrompt.Builder {
        val display = Point()
        activity.windowManager.defaultDisplay.getSize(display)
        // Text may use up to 80% of the screen width in pixels, so a screen 1080 px wide gives 864
        // px.
        val maxTextWidth = display.x * 0.8f
        Timber.d("create() maxTextWidth = ${Utils.convertPixelToDp(maxTextWidth.roundToInt())}")

        // The prompt neither dismisses nor finishes itself and takes touches outside it, so
        // whoever shows it has to end it.
        val tapTargetPrompt = MaterialTapTargetPrompt.Builder(activity)
                // 基本設定
                .setPromptFocal(RectanglePromptFocal())
                .setBackgroundColour(Utils.getColorResource(R.color.colorAccent))
                .setPrimaryTextColour(Utils.getColorResource(R.color.material_primary_dark_text))
                .setSecondaryTextColour(Utils.getColorResource(R.color.material_secondary_dark_text))
                .setFocalPadding(Utils.convertDpToPixel(40).toFloat())
                .setAnimationInterpolator(FastOutSlowInInterpolator())
                .setMaxTextWidth(maxTextWidth)
                .setAutoDismiss(false)
                .setAutoFinish(false)
                .setCaptureTouchEventOutsidePrompt(true)
        // The result of the when is unused, because each branch only changes the builder that is
        // returned below.
        when(promptStyle){
            PromptStyle.DARK -> {
                tapTargetPrompt
                    .setBackgroundColour(Utils.getColorResource(R.color.material_guide_background))
                    .setPrimaryTextColour(Utils.getColorResource(R.color.material_primary_light_text))
                    .setSecondaryTextColour(Utils.getColorResource(R.color.material_secondary_light_text))
            }
            PromptStyle.LIGHT -> {
                tapTargetPrompt
                    .setBackgroundColour(Utils.getColorResource(R.color.colorAccent))
                    .setPrimaryTextColour(Utils.getColorResource(R.color.material_primary_dark_text))
                    .setSecondaryTextColour(Utils.getColorResource(R.color.material_secondary_dark_text))
            }
            PromptStyle.ATTENTION -> {
                tapTargetPrompt
                    .setBackgroundColour(Utils.getColorResource(R.color.colorAttention))
                    .setPrimaryTextColour(Utils.getColorResource(R.color.material_primary_dark_text))
                    .setSecondaryTextColour(Utils.getColorResource(R.color.material_secondary_dark_text))
            }
        }
        return tapTargetPrompt
    }
}
