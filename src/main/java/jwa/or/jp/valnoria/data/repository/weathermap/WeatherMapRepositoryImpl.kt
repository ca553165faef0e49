/*
 * Builds the weather-map model from one chart-data API response plus four chart image URLs held by
 * the local image-URL source. read makes the request, picks fixed positions from the satellite and
 * PM2.5 entry lists, passes the general-condition summary through, and returns any exception as a
 * failed Result.
 */
package jwa.or.jp.valnoria.data.repository.weathermap

import jwa.or.jp.valnoria.data.api.each.ChartDataApi
import jwa.or.jp.valnoria.data.apidata.ChartData
import jwa.or.jp.valnoria.data.datasource.local.db.ImageUrlDataSource
import jwa.or.jp.tenkijp3.domain.model.weathermap.PM25ImageModel
import jwa.or.jp.tenkijp3.domain.model.weathermap.WeatherMapImageModel
import jwa.or.jp.tenkijp3.domain.model.weathermap.WeatherMapModel
import jwa.or.jp.tenkijp3.domain.model.weathermap.WeatherSatelliteImageModel
import jwa.or.jp.tenkijp3.domain.repository.weathermap.WeatherMapRepository

internal class WeatherMapRepositoryImpl(
    private val chartDataApi: ChartDataApi,
    private val imageUrlDataSource: ImageUrlDataSource,
) : WeatherMapRepository {

    /**
     * These four URLs come from the local source, not from the API response, and are passed by
     * position in this order.
     */
    private fun getWeatherMapImageModel(): WeatherMapImageModel {
        return WeatherMapImageModel(
            imageUrlDataSource.chartResentImageUrl,
            imageUrlDataSource.chartForecast24ImageUrl,
            imageUrlDataSource.chartForecast48ImageUrl,
            imageUrlDataSource.chartForecast72ImageUrl
        )
    }

    private fun toPM25ImageModel(chart: ChartData.Pm25Chart): PM25ImageModel {
        // Index 8 is the highest one read, so fewer than 9 entries fails here with
        // IllegalStateException, which read returns as a failure; entries 2, 3, 5, 6 and 7 are not
        // used.
        check(chart.entries.size > 8) { "Pm25Chart entries size must be at least 9, but was ${chart.entries.size}" }
        return PM25ImageModel(
            takuronUrl = chart.entries[0],
            todayUrl = chart.entries[1],
            todayScheduledUrl = chart.entries[4],
            tomorrowScheduledUrl = chart.entries[8],
        )
    }

    private fun toWeatherSatelliteImageModel(chart: ChartData.SatelliteChart): WeatherSatelliteImageModel {
        // This check is stricter than the PM2.5 one: a list of 10 entries also fails, although
        // only entries 8, 7, 5 and 2 are read.
        check(chart.entries.size == 9) { "SatelliteChart entries size must be 9, but was ${chart.entries.size}" }
        return WeatherSatelliteImageModel(
            honoufInfraImageUrl = chart.entries[8],
            smallHonoufInfraImageUrl = chart.entries[7],
            gouuVisibleImageUrl = chart.entries[5],
            gouuInfraImageUrl = chart.entries[2],
        )
    }

    override suspend fun read(): Result<WeatherMapModel> {
        // The inner return leaves read directly with success, while exceptions from the request or
        // either check become a failed Result.
        return runCatching {
            val chartData = chartDataApi.request(Unit)
            return Result.success(
                WeatherMapModel(
                    imageModel = getWeatherMapImageModel(),
                    weatherSatelliteImageModel = toWeatherSatelliteImageModel(chartData.satelliteChart),
                    pM25ImageModel = toPM25ImageModel(chartData.pm25Chart),
                    summaryMessages = chartData.generalCondition.summary,
                )
            )
        }
    }
}
