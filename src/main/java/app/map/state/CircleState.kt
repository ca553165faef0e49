/*
 * Pairs inner and outer circle data under one visibility flag, hidden by default.
 */
package app.map.state

data class CircleState(
    val isCircleVisible: Boolean = false,
    val innerCircleData: CircleData = CircleData(),
    val outerCircleData: CircleData = CircleData(),
)
