/*
 * Suspends while collecting the repository's point-list flow, logging every emitted list.
 */
package jwa.or.jp.valnoria.others.contents.forecast

import jwa.or.jp.valnoria.others.model.repository.forecastpoint.ForecastPointRepository

suspend fun collectForecastPoints(
    repos: ForecastPointRepository
) {
    repos.dataListFlow.collect(LogPointListCollector)
}
