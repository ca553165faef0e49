package jwa.or.jp.valnoria.data.repository.weatherforecast.amedas

import jwa.or.jp.valnoria.data.api.each.AmedasLiveSummaryApi
import jwa.or.jp.valnoria.data.apidata.AmedasLiveSummaryApiData
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource
import jwa.or.jp.valnoria.domain_model.location.PrefectureType
import unnamed.AmedasSummaryRequest
import unnamed.AmedasWeatherForecast
import unnamed.AmedasWeatherForecastRepository

class AmedasWeatherForecastRepositoryImpl(
    private val amedasLiveSummaryApi: AmedasLiveSummaryApi,
    private val imageUrlDataSource: ImageUrlDataSource
) : AmedasWeatherForecastRepository {

    private fun getPrefectureThumbnail(type: PrefectureType): String {
        return imageUrlDataSource.getRadarPrefectureImageUrl(type.id)
    }

    /**
     * Formats the temperature difference. For example, "1.2" becomes "+1.2" and an empty string
     * becomes "---", while "-0.5", "0.0" and "---" pass through unchanged.
     */
    private fun toDomain(apiData: AmedasLiveSummaryApiData, type: PrefectureType): AmedasWeatherForecast {
        return AmedasWeatherForecast(
            apiData.dateTime,
            apiData.temperature,
            if (apiData.temperatureDifference != "---" && apiData.temperatureDifference != "0.0" && !apiData.temperatureDifference.startsWith("-")) {
                // Positive differences get an explicit sign; a missing value is shown as "---"
                if (apiData.temperatureDifference.isEmpty()) {
                    "---"
                } else {
                    "+${apiData.temperatureDifference}"
                }
            } else {
                // Covers "---", "0.0" and any negative value, none of which get a sign added.
                apiData.temperatureDifference
            },
            apiData.precipitation,
            apiData.windDirection,
            apiData.windSpeed,
            getPrefectureThumbnail(type),
        )
    }

    override suspend fun read(request: AmedasSummaryRequest): Result<AmedasWeatherForecast> = runCatching {
        val apiData = amedasLiveSummaryApi.request(request.id)
        // An unknown prefecture id throws here, and `runCatching` turns that into a failed
        // `Result`.
        val prefectureType = PrefectureType.fromId(apiData.prefectureId)
            ?: throw Exception("Invalid prefecture ID in API data. prefectureId=${apiData.prefectureId}")
        toDomain(apiData, prefectureType)
    }
}
