/*
 * Fetches reading data for one point from the static base URL. The request is keyed by the point's
 * areaId, not its jisCode.
 */
package jwa.or.jp.valnoria.model.api.each

import android.app.Application

import jwa.or.jp.valnoria.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.model.api.TenkijpApi
import jwa.or.jp.valnoria.model.data.PointData
import jwa.or.jp.valnoria.model.data.ReadingData

import timber.log.Timber

class DaysReadingDataApi(app: Application): TenkijpApi<PointData, ReadingData>(app) {
    override suspend fun request(data: PointData): ReadingData {
        Timber.d("request DaysReading ${data.jisName}")

        return ApiServiceFactory
            .create(SAKURA_STATIC_BASE_URL)
            .requestDaysReadingData(data.areaId.toString())
    }
}
