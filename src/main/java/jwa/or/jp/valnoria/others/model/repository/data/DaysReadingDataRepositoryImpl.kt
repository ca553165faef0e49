/*
 * Returns DaysReadingDataV2 for a PointData by delegating straight to DaysReadingDataApi.
 * Dependency injection uses the primary constructor, and the Application constructor builds the
 * API itself.
 */
package jwa.or.jp.valnoria.others.model.repository.data

import android.app.Application
import javax.inject.Inject
import jwa.or.jp.valnoria.others.model.api.each.DaysReadingDataApi
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.DaysReadingDataV2

class DaysReadingDataRepositoryImpl @Inject constructor(
    private val daysReadingApi: DaysReadingDataApi,
) :
    DaysReadingDataRepository {

    constructor(app: Application) : this(DaysReadingDataApi(app))

    override suspend fun getDaysReadingData(data: PointData): DaysReadingDataV2 {
        return daysReadingApi.request(data)
    }
}
