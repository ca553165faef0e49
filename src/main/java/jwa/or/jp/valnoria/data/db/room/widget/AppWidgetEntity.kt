/*
 * Holds an app widget ID together with its WidgetType value.
 */
package jwa.or.jp.valnoria.data.db.room.widget

data class AppWidgetEntity(
        val appWidgetId: Int,
        val widgetType: WidgetType
)
