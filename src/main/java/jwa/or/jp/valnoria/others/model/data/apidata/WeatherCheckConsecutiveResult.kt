/*
 * Carries a result read by Gson from JSON, mapping keys from, to, days and consecutive_bonuses
 * onto properties; from and to stay unparsed strings.
 */
package jwa.or.jp.valnoria.others.model.data.apidata

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

@StabilityInferred(parameters = 0)
data class WeatherCheckConsecutiveResult(
    @SerializedName("from") val from: String,
    @SerializedName("to") val to: String,
    @SerializedName("days") val days: Int,
    @SerializedName("consecutive_bonuses") val consecutiveBonuses: List<String>,
) : ApiData
