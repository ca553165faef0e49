/*
 * Fetches the reading data for a point through the API, then rebuilds it as a DaysReading from the
 * four fields entryDataList, timestamp, version and type.
 */
package jwa.or.jp.valnoria.data.repository.data

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.DaysReadingDataApi
import jwa.or.jp.valnoria.domain.model.location.PointData
import unnamed.DaysReading
import unnamed.DaysReadingDataRepository

/**
 * 位置情報と強く紐づいた入力と出力(suspend)のRepository
 */
class DaysReadingDataRepositoryImpl(private val daysReadingApi: DaysReadingDataApi) : DaysReadingDataRepository {

    constructor(application: Application) : this (
        daysReadingApi = DaysReadingDataApi(application),
    )

    override suspend fun getDaysReadingData(data: PointData): DaysReading {
        val daysReadingApiData = daysReadingApi.request(data)
        // Arguments are positional, so reordering either this list or the DaysReading parameters
        // silently swaps values.
        return DaysReading(
            daysReadingApiData.entryDataList,
            daysReadingApiData.timestamp,
            daysReadingApiData.version,
            daysReadingApiData.type
        )
    }
}
