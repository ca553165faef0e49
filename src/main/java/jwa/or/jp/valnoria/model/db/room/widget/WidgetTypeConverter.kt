/*
 * Rebuilds a WidgetType from its stored name, logging and falling back to NONE rather than
 * throwing.
 */
package jwa.or.jp.valnoria.model.db.room.widget

import timber.log.Timber

class WidgetTypeConverter {

    /**
     * 与えられたStringをもとにWidgetTypeを生成する
     */
    fun fromString(typeString: String): WidgetType {
        return try {
            // The name must match exactly, including case: "WEATHER_FORECAST_DAYS" returns that
            // constant, and any other string throws IllegalArgumentException and lands in the
            // catch.
            WidgetType.valueOf(typeString)
        } catch (e: IllegalArgumentException) {
            Timber.e(e, "fromString(): エラー: typeString = $typeString は存在しないためWidgetType.NONEを返します")
            WidgetType.NONE
        }
    }

}
