/*
 * Renders an hourly temperature line graph into a PNG in the app cache and returns that file,
 * reusing an existing file when size, data and dark mode give the same key. On a miss,
 * getGraphFile calls drawGraph, which snaps the y range to multiples of 5 and sizes text, icons,
 * padding and markers through computeLayout and fitTextSize. It then draws the y-axis labels, the
 * line, every third hour's label, icon and grid line, and finally the max and min markers. The
 * layout data classes only carry pixel values from computeLayout to the drawing code, and no state
 * is kept between calls.
 */
package app.graph

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.os.Build
import android.util.TypedValue
import androidx.core.content.res.ResourcesCompat
import app.util.isDarkMode
import jwa.or.jp.valnoria.widget.temperature.HourlyTemperatureUiModel
import jwa.or.jp.valnoria.widget.temperature.TemperatureDisplayMode
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import kotlin.math.max

class HourlyGraphRenderer {
    /**
     * Pixel insets of the plot area. labelExtraStart is the width reserved left of the plot for
     * y-axis labels, and drawGraph subtracts it along with start and end when sizing the content
     * width.
     */
    data class GraphPaddingPx(
        val top: Float,
        val bottom: Float,
        val start: Float,
        val end: Float,
        val labelExtraStart: Float = 0f,
        val labelExtraEnd: Float = 0f,
    )

    /**
     * Sizes for the hour labels and weather icons under the plot; labelGapPx separates the label
     * baseline from the icon top.
     */
    data class AxisLabelLayout(
        val textSizePx: Float,
        val textHeightPx: Float,
        val iconSizePx: Int,
        val labelGapPx: Float,
    )

    /**
     * Pixel sizes drawMarker uses: a circle of radius pointSize outlined with width stroke, and a
     * rounded bubble shifted vertically by offset.
     */
    data class MarkerLayout(
        val textSizePx: Float,
        val stroke: Float,
        val bubbleWidth: Float,
        val bubbleHeight: Float,
        val bubbleCornerRadius: Float,
        val pointSize: Float,
        val offset: Float,
    )

    data class LayoutSpec(
        val axis: AxisLabelLayout,
        val padding: GraphPaddingPx,
        val marker: MarkerLayout,
        val yAxisLabelGap: Float,
    )

    /**
     * Derives every size from the bitmap dimensions and screen density, so the graph scales with
     * the widget. Fonts are fitted to the preview labels rather than the actual data. entryCount
     * is the number of hour labels that must share the width.
     */
    private fun computeLayout(
        context: Context,
        widthPx: Int,
        heightPx: Int,
        entryCount: Int,
        minLabelTemp: Int,
        maxLabelTemp: Int,
        previewTimeLabel: String = "23時",
        previewTempLabel: String = "-99℃",
    ): LayoutSpec {
        val density = context.resources.displayMetrics.density
        val baseGap = (8f * density)
        val width = widthPx.toFloat()
        val height = heightPx.toFloat()

        /**
         * Margins are 2% of the dimension but never below 8dp; for example, width 1000px at
         * density 2 gives max(16, 20) = 20px.
         */
        val safeWidthGap = max(baseGap, width * 0.02f)
        val safeHeightGap = max(baseGap, height * 0.02f)

        /**
         * Each hour label may take 70% of its share of the inner width: with 20px gaps and 8
         * labels that is (1000 - 40) / 8 * 0.7 = 84px. The max(1, ...) keeps an entryCount of 0
         * from dividing by zero.
         */
        val bottomLabelWidth = (width - safeWidthGap * 2f) / max(1, entryCount) * 0.7f
        val bottomLabelSize = fitTextSize(context, previewTimeLabel, bottomLabelWidth, height * 0.15f)

        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = bottomLabelSize }
        val bottomTextHeight = labelPaint.textHeight()
        /**
         * The icon is 1.4 times the label height, raised to at least 20dp and then capped at 16%
         * of the height, so the cap wins when the two bounds clash.
         */
        val iconSize = (bottomTextHeight * 1.4f).coerceAtLeast(20f * density)
            .coerceAtMost(height * 0.16f)
            .toInt()
        val labelGap = 4f * density
        val axisLayout = AxisLabelLayout(
            textSizePx = bottomLabelSize,
            textHeightPx = bottomTextHeight,
            iconSizePx = iconSize,
            labelGapPx = labelGap,
        )

        /**
         * Space below the plot must hold the hour label, the gap and the icon, which drawGraph
         * stacks in that order.
         */
        val bottomExtra = axisLayout.textHeightPx + axisLayout.labelGapPx + axisLayout.iconSizePx

        // marker layout (depends on container size) computed before padding to size markers safely
        val markerTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            textSize = axisLayout.textSizePx
        }
        val markerTextWidth = markerTextPaint.textWidth(previewTempLabel)
        val markerTextHeight = markerTextPaint.textHeight()
        val bubblePaddingX = 8f * density
        val bubblePaddingY = 4f * density
        val bubbleWidth = markerTextWidth + bubblePaddingX * 2f
        val bubbleHeight = markerTextHeight + bubblePaddingY * 2f
        val bubbleCornerRadius = bubbleHeight * 0.5f
        val stroke = max(6f * density, width * 0.012f)
        val pointSize = max(2f * density, width * 0.004f)
        val markerOffset = max(12f * density, height * 0.03f)
        val markerLayout = MarkerLayout(
            textSizePx = axisLayout.textSizePx,
            stroke = pointSize,
            bubbleWidth = bubbleWidth,
            bubbleHeight = bubbleHeight,
            bubbleCornerRadius = bubbleCornerRadius,
            pointSize = stroke,
            offset = markerOffset,
        )

        /**
         * Half a bubble plus the stroke and 2dp is kept on each side, so a bubble centred on the
         * first or last point stays inside the bitmap.
         */
        val markerGuard = markerLayout.bubbleWidth / 2f + markerLayout.stroke + 2f * density
        val leftPadding = max(safeWidthGap, markerGuard)

        // widest y-axis label
        val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = axisLayout.textSizePx }
        val maxLeftLabelWidth = max(
            axisPaint.measureText(minLabelTemp.toString()),
            axisPaint.measureText(maxLabelTemp.toString()),
        )
        val yAxisLabelGap = 4f * density
        /**
         * The y-axis label column fits the wider of the min and max labels plus the gap, but is
         * never narrower than max(8dp, 4% of width).
         */
        val topLeftExtra = max(max(8f * density, width * 0.04f), maxLeftLabelWidth + yAxisLabelGap)
        val rightPadding = max(safeWidthGap, markerGuard)

        val padding = GraphPaddingPx(
            top = safeHeightGap,
            bottom = bottomExtra + safeHeightGap,
            start = leftPadding,
            end = rightPadding,
            labelExtraStart = topLeftExtra,
            labelExtraEnd = 0f,
        )

        return LayoutSpec(axisLayout, padding, markerLayout, yAxisLabelGap)
    }

    /**
     * Binary-searches the largest text size between minDp and maxDp, scaled as sp, at which text
     * fits both limits. low only moves to sizes that fit, so after 16 halvings it is either a
     * fitting size or the lower bound itself. When even the minimum overflows, the minimum is
     * returned anyway.
     */
    private fun fitTextSize(
        context: Context,
        text: String,
        maxWidthPx: Float,
        maxHeightPx: Float,
        minDp: Float = 8f,
        maxDp: Float = 32f,
    ): Float {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        var low = minDp.spToPx(context)
        var high = maxDp.spToPx(context)
        repeat(16) {
            val mid = (low + high) / 2f
            paint.textSize = mid
            val width = paint.measureText(text)
            val height = paint.textHeight()
            if (width <= maxWidthPx && height <= maxHeightPx) {
                low = mid
            } else {
                high = mid
            }
        }
        return low
    }

    private fun Float.spToPx(context: Context): Float {
        // From API 34 the sp factor comes from TypedValue.applyDimension on 1sp; older versions
        // use scaledDensity.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                1f,
                context.resources.displayMetrics,
            ) * this
        } else {
            @Suppress("DEPRECATION")
            context.resources.displayMetrics.scaledDensity * this
        }
    }

    private fun Paint.textHeight(): Float {
        val metrics = fontMetrics
        // Full line height from ascent to descent; ascent is negative, so the difference is
        // positive.
        return metrics.descent - metrics.ascent
    }

    private fun Paint.textWidth(text: String): Float = measureText(text)
    private fun cacheKey(
        imageSize: Int,
        data: List<HourlyTemperatureUiModel>,
        isDark: Boolean,
    ): String {
        return "${imageSize}_${data.hashCode()}_${if (isDark) "dark" else "light"}"
    }

    /**
     * data must be non-empty, because maxOf and minOf throw on an empty list. The result is a new
     * ARGB_8888 bitmap of width by height pixels.
     */
    private fun drawGraph(
        context: Context,
        data: List<HourlyTemperatureUiModel>,
        palette: GraphPalette,
        width: Int,
        height: Int,
    ): Bitmap {
        val maxTemperature = data.maxOf { it.temperature }
        val minTemperature = data.minOf { it.temperature }
        // Snapping outward keeps every point within the axis; readings from -3 to 12 give labels
        // -5 and 15.
        val maxTemperatureLabel = ceilToStep(maxTemperature)
        val minTemperatureLabel = floorToStep(minTemperature)
        val safeMax: Int
        val safeMin: Int
        // A flat range would make temperatureToY divide by zero, so it is widened by 5 each way;
        // all readings of 10 give an axis from 5 to 15.
        if (maxTemperatureLabel == minTemperatureLabel) {
            safeMax = maxTemperatureLabel + 5
            safeMin = minTemperatureLabel - 5
        } else {
            safeMax = maxTemperatureLabel
            safeMin = minTemperatureLabel
        }

        // Only every third entry gets an hour label, so about a third of the entries compete for
        // width; 24 entries give 8.
        val layout = computeLayout(
            context,
            width,
            height,
            entryCount = max(1, data.size / 3),
            minLabelTemp = safeMin,
            maxLabelTemp = safeMax,
        )
        val padding = layout.padding
        val axisLayout = layout.axis
        val markerLayout = layout.marker
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val widthF = width.toFloat()
        val heightF = height.toFloat()
        // The label column is excluded here and restored by the canvas translate below, so plot x
        // coordinates start at padding.start.
        val contentWidth = widthF - (padding.start + padding.end + padding.labelExtraStart + padding.labelExtraEnd)
        val contentHeight = heightF - (padding.top + padding.bottom)
        // Points are spread evenly, and 24 entries leave 23 gaps. max(1, ...) covers a single
        // entry.
        val stepX = contentWidth / max(1, data.size - 1)

        // y 軸ラベルの右端 x 座標
        val axisLabelX = (padding.labelExtraStart - layout.yAxisLabelGap)

        val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.labelColor
            textAlign = Paint.Align.CENTER
            textSize = axisLayout.textSizePx
        }
        val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.lineColor
            strokeWidth = max(1f, widthF * 0.006f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
        }
        val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.gridColor
            strokeWidth = max(1f, widthF * 0.002f)
        }
        // Y 軸目盛り用の Paint
        val axisPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.axisLabelColor
            textAlign = Paint.Align.RIGHT
            textSize = axisLayout.textSizePx
        }

        // One label per multiple of 5 from safeMin to safeMax, drawn before the translate so they
        // sit right-aligned in the left label column.
        for (temperature in safeMin..safeMax step 5) {
            val y = temperatureToY(safeMin, safeMax, padding, contentHeight, temperature)
            val labelText = temperature.toString()
            val metrics = axisPaint.fontMetrics
            // Subtracting the mean of ascent and descent puts the text's vertical centre, not its
            // baseline, on the tick's y.
            val baseline = y - (metrics.ascent + metrics.descent) / 2
            canvas.drawText(labelText, axisLabelX, baseline, axisPaint)
        }

        // Shifts all later drawing right by the label column width, so indexToX and the markers
        // work in plot coordinates.
        canvas.translate(padding.labelExtraStart, 0f)

        data.forEachIndexed { index, entry ->
            val x = indexToX(padding, stepX, index)
            val y = temperatureToY(safeMin, safeMax, padding, contentHeight, entry.temperature)

            // Each segment joins the previous point to this one, so n entries draw n - 1 segments.
            if (index > 0) {
                val prevX = indexToX(padding, stepX, index - 1)
                val prevY = temperatureToY(safeMin, safeMax, padding, contentHeight, data[index - 1].temperature)
                canvas.drawLine(prevX, prevY, x, y, linePaint)
            }

            // Indices 0, 3, 6 and so on get an hour label, a weather icon and a vertical grid
            // line.
            if (index % 3 == 0) {
                // The label baseline sits one text height below the plot bottom, and the icon top
                // lies labelGapPx lower, matching the space reserved in padding.bottom.
                val labelY = (heightF - padding.bottom + axisLayout.textHeightPx)
                canvas.drawText(
                    "${entry.timeText}時",
                    x,
                    labelY,
                    labelPaint,
                )

                val drawable = ResourcesCompat.getDrawable(context.resources, entry.weatherIconRes, null)
                // When the drawable cannot be loaded, only the icon is skipped; the label and grid
                // line are still drawn.
                if (drawable != null) {
                    val size = axisLayout.iconSizePx
                    val iconTop = (labelY + axisLayout.labelGapPx).toInt()
                    val halfSize = (size / 2).toFloat()
                    // Bounds are centred on the point's x; size / 2 is integer division, so an odd
                    // size rounds down.
                    val left = (x - halfSize).toInt()
                    val top = iconTop
                    val right = (halfSize + x).toInt()
                    val bottom = iconTop + size
                    drawable.setBounds(left, top, right, bottom)
                    drawable.draw(canvas)
                }

                // Vertical grid line
                val gridX = x
                val gridTop = padding.top
                val gridBottom = padding.top + contentHeight
                canvas.drawLine(gridX, gridTop, gridX, gridBottom, gridPaint)
            }
        }

        // Only the first entry marked as maximum gets a marker, and none is drawn when no entry is
        // marked. Markers come after the loop, so they sit on top of the line and grid.
        data.firstOrNull { it.highlightType == TemperatureDisplayMode.MAX_TEMPERATURE }?.let { entry ->
            val x = indexToX(padding, stepX, data.indexOf(entry))
            val y = temperatureToY(
                safeMin,
                safeMax,
                padding,
                contentHeight,
                entry.temperature,
            )
            drawMarker(
                canvas,
                palette,
                x,
                y,
                entry.temperature,
                palette.maxTemperatureColor,
                isBelow = false,
                marker = markerLayout,
            )
        }
        // The minimum marker is drawn after the maximum one and covers it where the two overlap.
        data.firstOrNull { it.highlightType == TemperatureDisplayMode.MIN_TEMPERATURE }?.let { entry ->
            val x = indexToX(padding, stepX, data.indexOf(entry))
            val y = temperatureToY(
                safeMin,
                safeMax,
                padding,
                contentHeight,
                entry.temperature,
            )
            drawMarker(
                canvas,
                palette,
                x,
                y,
                entry.temperature,
                palette.minTemperatureColor,
                isBelow = true,
                marker = markerLayout,
            )
        }

        return bitmap
    }

    /**
     * Draws a filled, outlined circle at the point, then a filled, outlined rounded bubble centred
     * on x that shows the temperature with a ℃ suffix.
     */
    private fun drawMarker(
        canvas: Canvas,
        palette: GraphPalette,
        x: Float,
        y: Float,
        temperature: Int,
        highlightColor: Int,
        isBelow: Boolean,
        marker: MarkerLayout,
    ) {
        val pointPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = highlightColor
            style = Paint.Style.FILL
        }
        canvas.drawCircle(x, y, marker.pointSize, pointPaint)

        val pointStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.markerStrokeColor
            style = Paint.Style.STROKE
            strokeWidth = marker.stroke
        }
        canvas.drawCircle(x, y, marker.pointSize, pointStroke)

        // Canvas y grows downward. With isBelow true, the bubble's bottom lies offset pixels above
        // the point; otherwise its top lies offset pixels below it.
        val top = if (isBelow) y - marker.offset - marker.bubbleHeight else y + marker.offset
        val left = x - marker.bubbleWidth / 2f
        val rect = RectF(left, top, x + marker.bubbleWidth / 2f, marker.bubbleHeight + top)

        val bubblePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = highlightColor
            style = Paint.Style.FILL
        }
        val bubbleStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.markerStrokeColor
            style = Paint.Style.STROKE
            strokeWidth = marker.stroke
        }
        // Fill comes before stroke so the outline stays visible.
        canvas.drawRoundRect(rect, marker.bubbleCornerRadius, marker.bubbleCornerRadius, bubblePaint)
        canvas.drawRoundRect(rect, marker.bubbleCornerRadius, marker.bubbleCornerRadius, bubbleStroke)

        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = palette.markerTextColor
            textAlign = Paint.Align.CENTER
            textSize = marker.textSizePx
            isFakeBoldText = true
        }

        val metrics = textPaint.fontMetrics
        val baseline = rect.centerY() - (metrics.ascent + metrics.descent) / 2
        canvas.drawText("${temperature}℃", rect.centerX(), baseline, textPaint)
    }

    /**
     * Maps a temperature linearly onto the content height, with larger values higher up, and
     * clamps values outside the axis. With an axis of 5 to 15, a reading of 10 gives percent 0.5
     * and y = top + contentHeight / 2. Callers must pass maxAxis greater than minAxis.
     */
    private fun temperatureToY(
        minAxis: Int,
        maxAxis: Int,
        padding: GraphPaddingPx,
        contentHeight: Float,
        temperature: Int,
    ): Float {
        val clamped = temperature.coerceIn(minAxis, maxAxis)
        val percent = (clamped - minAxis).toFloat() / (maxAxis - minAxis).toFloat()
        return padding.top + (1f - percent) * contentHeight
    }

    private fun indexToX(padding: GraphPaddingPx, stepX: Float, index: Int): Float = padding.start + stepX * index

    /**
     * Dividing as a double makes negatives round down too: -3 gives floor(-0.6) = -1, so -5.
     */
    private fun floorToStep(value: Int): Int {
        val step = 5
        return kotlin.math.floor(value / step.toDouble()).toInt() * step
    }

    /**
     * 12 gives ceil(2.4) = 3, so 15, while exact multiples of 5 stay unchanged.
     */
    private fun ceilToStep(value: Int): Int {
        val step = 5
        return kotlin.math.ceil(value / step.toDouble()).toInt() * step
    }

    /**
     * On a miss, removes older files whose names start with this imageSize, draws a new bitmap and
     * writes it as a PNG. imageSize only shapes the key and file names; widthPx and heightPx set
     * the bitmap size. FileNotFoundException comes from opening the output stream.
     */
    @Throws(FileNotFoundException::class)
    fun getGraphFile(
        context: Context,
        imageSize: Int,
        entries: List<HourlyTemperatureUiModel>,
        graphPalette: GraphPalette,
        widthPx: Int,
        heightPx: Int,
    ): File {
        val isDark = context.isDarkMode
        val key = cacheKey(imageSize, entries, isDark)
        val dir = File(context.cacheDir, "widget/hourly_temperature_graph")
        // mkdirs does nothing when the directory already exists, so it is safe to run on every
        // call.
        dir.mkdirs()

        val file = File(dir, "hourly_temperature_graph_${key}.png")
        if (file.exists()) {
            return file
        }

        // Delete previous cache files for the same imageSize
        dir.listFiles()?.forEach { f ->
            if (f.name.startsWith("hourly_temperature_graph_${imageSize}") && f != file) {
                // Removing the superseded files keeps the cache from growing each time data or
                // theme change for the same size.
                f.delete()
            }
        }

        val bitmap: Bitmap = drawGraph(context, entries, graphPalette, widthPx, heightPx)
        // PNG is lossless, so the quality value 100 does not change the output, and use closes the
        // stream even if compress throws.
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        return file
    }

    companion object {
    }
}
