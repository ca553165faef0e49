/*
 * Fetches V2 days-reading data for an area from SAKURA_STATIC_BASE_URL. The override takes a
 * PointData and sends its areaId as a string, and the overload takes the area ID already as a
 * string; both reach the same endpoint.
 */
package jwa.or.jp.valnoria.others.model.api.each

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.ApiServiceFactory
import jwa.or.jp.valnoria.others.model.api.TenkijpApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2
import timber.log.Timber

class DaysReadingDataApi @Inject constructor(
    app: Application,
) : TenkijpApi<PointData, DaysReadingDataV2>(app) {
    override suspend fun request(data: PointData): DaysReadingDataV2 {
        Timber.d("request DaysReading ${data.jisName}")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestDaysReadingDataV2(data.areaId.toString())
    }

    /**
     * Lets a caller that has only an area ID skip building a PointData, and it gives the same
     * request as the override for a point whose areaId prints as that string.
     */
    suspend fun request(areaId: String): DaysReadingDataV2 {
        Timber.d("request DaysReading ${areaId}")
        return ApiServiceFactory.create(SAKURA_STATIC_BASE_URL)
            .requestDaysReadingDataV2(areaId)
    }
}
