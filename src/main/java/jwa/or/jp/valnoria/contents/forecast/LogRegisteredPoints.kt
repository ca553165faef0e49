/*
 * Suspends until the forecast point repository's flow emits its first list, then logs each
 * registered point's tab type, JIS code, name and sort order at debug level.
 */
package jwa.or.jp.valnoria.contents.forecast

import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity
import kotlinx.coroutines.flow.first
import timber.log.Timber

// 登録されている予報地点をログ
suspend fun logRegisteredPoints(activity: MainActivity) {
    val pointDataList: List<ForecastPointEntity> = activity.viewModel.forecastPointRepository.dataListFlow.first()
    for (pointData in pointDataList) {
        Timber.d("registered point : ${pointData.forecastTabType}, ${pointData.jisCode}, ${pointData.name}, sortOrder = ${pointData.sortOrder}")
    }
}
