/*
 * Turns an AMeDAS live summary request into the domain AmedasLiveSummary by calling the API once
 * and copying seven of its fields across; the secondary constructor lets callers build it from an
 * Application alone.
 */
package jwa.or.jp.valnoria.data.repository.data

import android.app.Application
import jwa.or.jp.valnoria.data.api.each.AmedasLiveSummaryApi
import unnamed.AmedasLiveSummary
import unnamed.AmedasLiveSummaryParam
import jwa.or.jp.valnoria.others.model.repository.data.AmedasLiveSummaryRepository

class AmedasLiveSummaryRepositoryImpl(
    private val amedasLiveSummaryApi: AmedasLiveSummaryApi,
) : AmedasLiveSummaryRepository {

    constructor(application: Application) : this (
        amedasLiveSummaryApi = AmedasLiveSummaryApi(application),
    )

    override suspend fun getAmedasLiveSummaryData(data: AmedasLiveSummaryParam): AmedasLiveSummary {
        val amedasLiveApiData = amedasLiveSummaryApi.request(data)
        // Arguments are positional, so their order must match the AmedasLiveSummary constructor
        // parameters.
        return AmedasLiveSummary(
            amedasLiveApiData.dateTime,
            amedasLiveApiData.temperature,
            amedasLiveApiData.temperatureDifference,
            amedasLiveApiData.precipitation,
            amedasLiveApiData.windDirection,
            amedasLiveApiData.windSpeed,
            amedasLiveApiData.prefectureId
        )
    }
}
