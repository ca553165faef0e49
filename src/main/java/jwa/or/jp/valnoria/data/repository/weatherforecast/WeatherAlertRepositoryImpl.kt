/*
 * Requests warning data for a municipality code and maps the response into a WeatherAlert with one
 * entry per warning area. Any exception from the request or the mapping is returned as a failed
 * Result.
 */
package jwa.or.jp.valnoria.data.repository.weatherforecast

import jwa.or.jp.valnoria.data.api.each.WarnDataApi
import jwa.or.jp.valnoria.data.apidata.WarnData
import unnamed.WarningLevel
import unnamed.WarningSeverity
import app.daylight.WarningType
import unnamed.WeatherAlert
import unnamed.WeatherAlertArea
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherAlertRepository
import unnamed.WeatherWarning

class WeatherAlertRepositoryImpl(
    private val warnDataApi: WarnDataApi
) : WeatherAlertRepository {
    override suspend fun read(
        warningMunicipalityCode: String
    ) = runCatching {
        warnDataApi.request(warningMunicipalityCode).toWeatherAlertModel()
    }

    private fun WarnData.WarningArea.toDomain() = WeatherAlertArea(
        name = name,
        publicDatetime = publicDatetime,
        warningList = warningList.map { it.toDomain() },
        liteVersionUrl = links.litePermalink
    )

    private fun WarnData.Warning.toDomain() = WeatherWarning(
        type = WarningType.entries.find { it.code == this.warningTypeCode } ?: WarningType.UNKNOWN,
        levelType = WarningSeverity.fromCode(severityCode),
        level = WarningLevel.entries.firstOrNull { level?.toInt() == it.value },
        comment = label
    )

    private fun WarnData.toWeatherAlertModel() = WeatherAlert(
        severityType = WarningSeverity.fromCode(summary.highestSeverityCode),
        areaList = warningAreaList.map { it.toDomain() },
        warningText = body
    )
}
