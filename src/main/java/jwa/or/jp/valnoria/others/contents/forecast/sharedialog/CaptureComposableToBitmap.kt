/*
 * Draws a composable into an invisible ComposeView that sits inside a zero-sized AndroidView, then
 * turns that view into a Bitmap. The AndroidView factory builds the view once. Its content
 * composes under either the spec's scale as density or the surrounding density. A callback posted
 * for the next animation frame then measures, lays out and draws the view, and hands the bitmap to
 * onCaptured.
 */
package jwa.or.jp.valnoria.others.contents.forecast.sharedialog

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.drawToBitmap

/**
 * Composable を Bitmap に変換します。
 *
 * - 非表示の ComposeView に描画し、次のアニメーションフレームで計測・描画した結果を onCaptured に渡す。
 * - spec が null の場合はコンテンツのサイズと現在の Density を使用する。
 *
 */
@Composable
fun CaptureComposableToBitmap(
    spec: BitmapCaptureSpec? = null,
    onCaptured: (Bitmap) -> Unit,  // キャプチャした Bitmap を受け取る
    content: @Composable (Modifier) -> Unit,
) {
    // The zero size keeps the host from taking up space in the caller's layout.
    AndroidView(
        factory = { ctx -> createComposeView(spec, onCaptured, content, ctx) },
        modifier = Modifier.size(0.dp)
    )
}

private fun createComposeView(
    spec: BitmapCaptureSpec?,
    onCaptured: (Bitmap) -> Unit,
    content: @Composable (Modifier) -> Unit,
    ctx: Context,
) = ComposeView(ctx).apply {
    visibility = View.INVISIBLE
    setContent {
        // The scale is used directly as the pixel density, so with scale 3f, 1 dp becomes 3 px.
        val density = spec?.let { Density(it.scale) } ?: LocalDensity.current
        CompositionLocalProvider(LocalDensity provides density) {
            val modifier = spec?.let { Modifier.width(it.widthDp).height(it.heightDp) }
                ?: Modifier.wrapContentSize()
            content(modifier)
        }
        // The callback is posted from the composable body, so it runs after this composition and
        // is posted again on every recomposition.
        postOnAnimation {
            measureAndDraw(spec, density, this@apply, onCaptured)
        }
    }
}

private fun measureAndDraw(
    spec: BitmapCaptureSpec?,
    density: Density,
    view: ComposeView,
    onCaptured: (Bitmap) -> Unit,
) {
    if (spec != null) {
        // For example, a width of 100.dp at scale 3f gives 300 px, which becomes the bitmap width.
        val widthPx = with(density) { spec.widthDp.roundToPx() }
        val heightPx = with(density) { spec.heightDp.roundToPx() }
        view.measure(
            View.MeasureSpec.makeMeasureSpec(widthPx, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(heightPx, View.MeasureSpec.EXACTLY)
        )
    } else {
        // UNSPECIFIED lets the view report its content's own size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
    }
    // drawToBitmap needs a laid-out view, so layout must come after measure.
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    onCaptured(view.drawToBitmap())
}
