/*
 * Colour themes stored per widget row; LIGHT is also the fallback.
 */
package jwa.or.jp.valnoria.model.db.room.widget.forecast

enum class ForecastDaysWidgetTheme {
    LIGHT, DARK
}
