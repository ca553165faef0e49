/*
 * Four-day forecast widget provider; the base class handles all broadcasts and keys stored records
 * by this daysType.
 */
package jwa.or.jp.valnoria.widget.forecastdays

import jwa.or.jp.valnoria.others.model.db.room.widget.forecast.ForecastDaysWidgetType

class Forecast4DaysWidgetProvider :
    ForecastDaysWidgetBaseProvider() {

    override val TAG = "Forecast4DaysWidgetProvider"
    override val daysType: ForecastDaysWidgetType = ForecastDaysWidgetType.FOUR_DAYS

}
