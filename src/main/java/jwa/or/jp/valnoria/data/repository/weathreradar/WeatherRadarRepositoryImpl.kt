/*
 * Fetches rain-radar data once and maps it to the domain model, keeping the recent label and each
 * entry's label and tile URL in order; any exception becomes a failed Result.
 */
package jwa.or.jp.valnoria.data.repository.weathreradar

import jwa.or.jp.valnoria.data.api.each.AmagumoRadarDataApi
import jwa.or.jp.valnoria.data.apidata.GouuDateTimeData
import jwa.or.jp.tenkijp3.domain.model.weatherradar.WeatherRadarItem
import jwa.or.jp.tenkijp3.domain.model.weatherradar.WeatherRadarModel
import jwa.or.jp.tenkijp3.domain.repository.weatherradar.WeatherRadarRepository

internal class WeatherRadarRepositoryImpl(
    private val amagumoRadarDataApi: AmagumoRadarDataApi,
) : WeatherRadarRepository {

    /**
     * Each "&nbsp;" in an entry label becomes a plain space, so "a&nbsp;b" becomes "a b"; the
     * recent label is kept as received.
     */
    private fun GouuDateTimeData.toDomain(): WeatherRadarModel {
        return WeatherRadarModel(
            recentLabel = recent.label,
            entries = entries.map { WeatherRadarItem(it.label.replace("&nbsp;", " "), it.tileUrl) }
        )
    }

    override suspend fun read(): Result<WeatherRadarModel> {
        return runCatching {
            val data = amagumoRadarDataApi.request(Unit)
            data.toDomain()
        }
    }
}
