/*
 * Returns four-day forecast data for a widget id straight from ForecastDaysWidgetDataApi, with no
 * cache layer in between.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application

import jwa.or.jp.valnoria.others.model.api.each.ForecastDaysWidgetDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days

class ForecastDaysWidgetDataRepositoryImpl(val app: Application) : ForecastDaysWidgetDataRepository {
    /**
     * A new API object is built on each call, and a null result is returned to the caller
     * unchanged.
     */
    override suspend fun getForecastDaysWidgetData(id: Int): ForecastData4Days? = ForecastDaysWidgetDataApi(app).request(id)
}
