/*
 * Small Compose helpers for converting between dp, px and sp with the current density, getting the
 * Application from a Context, checking for a tablet by window width class, measuring text width
 * and adding a click without ripple. Helpers that read composition locals are composable, so they
 * can only be called during composition.
 */
package jwa.or.jp.valnoria.others.contents.base

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.rememberTextMeasurer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * DPをPXに変換します
 */
@Composable
fun dpToPx(dp: Dp) : Float {
    // For example, at a density of 2.0, 8.dp gives 16f.
    return with(LocalDensity.current) { dp.toPx() }
}

/**
 * PXをDPに変換します
 */
@Composable
fun pxToDp(px: Int) : Dp {
    // For example, at a density of 3.0, 30 px gives 10.dp.
    return with(LocalDensity.current) { px.toDp() }
}

/**
 * ContextからApplicationを取得
 */
val Context.application: Application
    /**
     * The getter is composable, so this property can only be read during composition; the cast
     * throws if applicationContext is not an Application.
     */
    @Composable
    get() = this.applicationContext as Application

/**
 * ContextからApplicationを取得 (the same cast, for callers outside a composition's getter)
 */
fun getApplication(context: Context): Application = context.applicationContext as Application

/**
 * The renamed JVM method keeps this extension from clashing with the top-level
 * getApplication(Context), which would otherwise compile to the same static signature.
 */
@JvmName("getApplicationOfReceiver")
fun Context.getApplication(): Application = getApplication(this)

/**
 * The size in sp that stays the same whatever font scale the user has set.
 */
@Composable
fun TextUnit.getNonScaledSp(): TextUnit = (value / LocalDensity.current.fontScale).sp

/**
 * For example, at a font scale of 1.5, 18.sp becomes 12.sp, which the scaling turns back into the
 * size of 18sp at scale 1.0.
 */
@Composable
@JvmName("getNonScaledSpOf")
fun getNonScaledSp(size: TextUnit): TextUnit = size.getNonScaledSp()

/**
 * タブレットかどうかを判別します
 * @return true: タブレットサイズ false: sm以下のサイズ
 */
@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun isTablet(): Boolean {
    // The cast throws when there is no current Activity.
    val activity = (LocalActivity.current as Activity)
    val windowSizeClass = calculateWindowSizeClass(activity)
    // Medium and Expanded widths both count as tablet; only Compact, which is narrower than 600dp,
    // does not.
    return windowSizeClass.widthSizeClass != WindowWidthSizeClass.Compact
}

@Composable
fun measureTextWidth(
    text: String,
    style: TextStyle
): Dp {
    val textMeasurer = rememberTextMeasurer()
    val result = textMeasurer.measure(
        text = text,
        style = style
    )
    val widthPx = result.size.width
    return with(LocalDensity.current) { widthPx.toDp() }
}

@Composable
fun Modifier.noRippleClickable(
    onClick: () -> Unit
): Modifier {
    // Remembering the interaction source keeps the same instance across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    return this.clickable(
        interactionSource = interactionSource,
        indication = null, // これでエフェクト完全削除
        onClick = onClick
    )
}
