package app.graph

/**
 * Colours (ARGB ints) for HourlyGraphRenderer. The widget builds it from its surface and accent
 * colours; the renderer reads each one under the name of the part that it paints.
 */
data class GraphPalette(
    val surface: Int,
    val surfaceVariant: Int,
    val onSurface: Int,
    val onSurfaceVariant: Int,
    val primary: Int,
    val onPrimary: Int,
    val outline: Int,
    val background: Int,
) {
    val labelColor get() = surface
    val lineColor get() = surfaceVariant
    val gridColor get() = onSurface
    val axisLabelColor get() = onSurfaceVariant
    val maxTemperatureColor get() = primary
    val minTemperatureColor get() = onPrimary
    val markerStrokeColor get() = outline
    val markerTextColor get() = background
}
