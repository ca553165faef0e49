/*
 * Requests warning data for a prefecture code and turns it into a WeatherAlertModel. The model
 * holds one overall level chosen from the flags, the body text, and one subdivision per area
 * entry. Each entry's code lists are looked up in their enum types. A failure in the request or
 * the conversion comes back as a failed Result.
 */
package jwa.or.jp.valnoria.others.data.repository.weatherforecast

import androidx.compose.runtime.internal.StabilityInferred
import jwa.or.jp.valnoria.others.model.api.each.WarnDataApi
import jwa.or.jp.valnoria.others.model.data.apidata.WarnData
import app.daylight.AdvisoryType
import app.daylight.AlertLevel
import app.daylight.WarningType
import app.daylight.WeatherAlertModel
import app.daylight.WeatherPhenomenon
import jwa.or.jp.valnoria.others.model.repository.weatherforecast.WeatherAlertRepository

@StabilityInferred(parameters = 1)
class WeatherAlertRepositoryImpl(
    private val warnDataApi: WarnDataApi,
): WeatherAlertRepository {
    private fun toWarnInfo(data: WarnData): WeatherAlertModel {
        // Flags are checked from most to least severe, so a special warning wins when several
        // flags equal 1. Any value other than 1 counts as unset.
        val alertType = when {
            data.isSpecialWarn == 1 -> AlertLevel.SPECIAL_WARNING
            data.isWarn == 1 -> AlertLevel.WARNING
            data.isAlert == 1 -> AlertLevel.ALERT
            else -> AlertLevel.NONE
        }

        // Entries keep their list order. Codes whose lookup returns null are dropped, so a list
        // can end up empty.
        val warnings = data.warnPointEntryList.map { entry ->
            val alertItems = entry.alertList.mapNotNull { WeatherPhenomenon.lookup(it) }
            val warnItems = entry.warnList.mapNotNull { AdvisoryType.lookup(it) }
            val specialWarnItems = entry.specialWarnList.mapNotNull { WarningType.lookup(it) }

            WeatherAlertModel.SecondarySubdivision(
                name = entry.name,
                dateAndTime = entry.publicDatetime,
                alertTypeList = alertItems,
                advisoryTypeList = warnItems,
                warningTypeList = specialWarnItems,
                superDetailAlertPageUrl = entry.permalink.takeIf { it.isNotEmpty() },
            )
        }

        return WeatherAlertModel(
            warnType = alertType,
            bodyText = data.body,
            secondarySubdivisions = warnings
        )
    }

    override suspend fun read(prefectureCode: String): Result<WeatherAlertModel> = runCatching {
        val warnData = warnDataApi.request(prefectureCode)
        return@runCatching this.toWarnInfo(data = warnData)
    }
}
