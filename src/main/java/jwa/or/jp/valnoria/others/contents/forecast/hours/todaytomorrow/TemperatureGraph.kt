/*
 * Draws one hourly cell of a temperature line graph on a 56dp square canvas. TemperatureGraph
 * resolves theme colors and the point's vertical fraction, then passes everything to
 * drawGraphPoint inside the Canvas draw block. drawGraphPoint draws a dot, half-segments out to
 * both cell edges, and the rounded value as text. Neighbouring cells join seamlessly because each
 * computes the same averaged height at their shared edge.
 */
package jwa.or.jp.valnoria.others.contents.forecast.hours.todaytomorrow

import android.graphics.Paint
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import jwa.or.jp.valnoria.others.contents.theme.AppPalette
import jwa.or.jp.valnoria.others.contents.theme.AppTheme
import kotlin.math.roundToInt

@Composable
fun TemperatureGraph(
    temperature: Float,
    previousTemperature: Float?,
    nextTemperature: Float?,
    mid: Float,
    max: Float,
    min: Float,
    isActive: Boolean,
    isHighlighted: Boolean = false,
) {
    // With mid 20, max 30, min 10, a temperature of 25 gives 0.5 - 5 * (0.5 / 10) * 0.9 = 0.275,
    // so the dot sits 27.5% down the canvas.
    val scaleValue = valueToFraction(temperature, mid, max, min)
    val colorDivider = AppTheme.colors.graphLine
    val textColorActive = AppTheme.colors.graphText.active.toArgb()
    val textColorInactive = AppTheme.colors.graphText.inactive.toArgb()

    Canvas(modifier = Modifier.size(56.dp, 56.dp)) {
        drawGraphPoint(
            scaleValue,
            isActive,
            colorDivider,
            previousTemperature,
            temperature,
            mid,
            max,
            min,
            isHighlighted,
            nextTemperature,
            textColorActive,
            textColorInactive,
            this
        )
    }
}

private fun drawGraphPoint(
    scaleValue: Float,
    isActive: Boolean,
    colorDivider: Color,
    previousTemperature: Float?,
    temperature: Float,
    mid: Float,
    max: Float,
    min: Float,
    isHighlighted: Boolean,
    nextTemperature: Float?,
    textColorActive: Int,
    textColorInactive: Int,
    drawScope: DrawScope
) = with(drawScope) {
    val w = drawScope.size.width
    val h = drawScope.size.height
    val center = Offset(w / 2, h * scaleValue)
    // Active cells draw the line and dot in the graph line color; inactive ones use the surface
    // color.
    val backgroundColor = if (isActive) colorDivider else AppPalette.surface
    val graphOffset = 2.dp

    // before line
    previousTemperature?.let {
        // The edge height comes from the average with the previous hour. The previous cell's
        // after-line ends at that same height, so the segments meet.
        val prevVal = valueToFraction((temperature + it) / 2, mid, max, min)
        // Only this before-segment switches to the divider color when highlighted; the
        // after-segment always uses backgroundColor.
        drawScope.drawLine(
            color = if (isHighlighted) colorDivider else backgroundColor,
            start = Offset(0F, h * prevVal),
            end = center,
            strokeWidth = 2f
        )
    }

    // center dot
    drawScope.drawCircle(
        color = backgroundColor,
        radius = graphOffset.toPx(),
        center = center
    )

    // after line
    nextTemperature?.let {
        val nextVal = valueToFraction((temperature + it) / 2, mid, max, min)
        drawScope.drawLine(
            color = backgroundColor,
            start = center,
            end = Offset(w, h * nextVal),
            strokeWidth = 2f
        )
    }

    // text: placed below the point when it is too close to the top edge
    val textY =
        if (center.y < 28.dp.toPx()) {
            // The y passed to drawText is the text baseline, so going below the dot needs a larger
            // offset than going above it.
            center.y + 18.dp.toPx()
        } else {
            center.y - 10.dp.toPx()
        }

    drawScope.drawContext.canvas.nativeCanvas.drawText(
        temperature.roundToInt().toString(),
        center.x,
        textY,
        Paint().apply {
            // A new Paint is built on every draw. The x passed is center.x, which stays centred
            // because of the CENTER alignment.
            color = if (isActive) textColorActive else textColorInactive
            textSize = 11.sp.toPx()
            textAlign = Paint.Align.CENTER
        }
    )
}

// Maps a temperature to a vertical fraction of the canvas height: mid sits at 0.5, max at 0.05 and min at 0.95.
fun valueToFraction(temperature: Float, mid: Float, max: Float, min: Float): Float {
    // The result is not clamped. Temperatures above max or below min map outside 0.05 to 0.95 and
    // can leave the canvas.
    return if (temperature >= mid) {
        (0.5f - (temperature - mid) * (0.5f / (max - mid)) * 0.9f)
    } else {
        (0.5f) + (mid - temperature) * (0.5f / (mid - min)) * 0.9f
    }
}
