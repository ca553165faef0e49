/*
 * Eight-day forecast widget provider; the base class handles all broadcasts and keys stored
 * records by this daysType.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType

class Forecast8DaysWidgetProvider :
    ForecastDaysWidgetBaseProvider() {

    override val TAG = "Forecast8DaysWidgetProvider"
    override val daysType: ForecastDaysWidgetType = ForecastDaysWidgetType.EIGHT_DAYS

}
