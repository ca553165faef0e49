/*
 * Suspend contract that returns ForecastData4Days for an app widget id, or null.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days

interface ForecastDaysWidgetDataRepository {
    suspend fun getForecastDaysWidgetData(appWidgetId: Int): ForecastData4Days?
}
