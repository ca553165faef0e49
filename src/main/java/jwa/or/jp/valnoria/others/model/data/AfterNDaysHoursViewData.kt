/*
 * Pairs one 2-to-13-day forecast entry with the Int id of its weather icon.
 */
package jwa.or.jp.valnoria.others.model.data

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days

data class AfterNDaysHoursViewData(val forecastData: ForecastData4Days.After2To13DaysEntryData, val weatherIconId: Int)
