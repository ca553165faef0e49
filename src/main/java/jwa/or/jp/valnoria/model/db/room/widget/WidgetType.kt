/*
 * The kinds of app widget stored per appWidgetId; NONE is the fallback for unknown names.
 */
package jwa.or.jp.valnoria.model.db.room.widget

enum class WidgetType {

    /**
     * 使っていない
     */
    NONE,
    /**
     * 当日天気と指定した日数の天気予報を表示する
     */
    WEATHER_FORECAST_DAYS
}
