package jwa.or.jp.valnoria.data.apidata

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import unnamed.SettingsRepositoryProvider

/**
 * Parcelable lets this pass through Android Bundles, and Serializable lets it be decoded from
 * JSON.
 */
@Parcelize
@Serializable
data class MyTenkiEltavikDiagnosisResultData(
    val result: MyTenkiEltavikResult
) : Parcelable {

    companion object {
        // The JSON holds the result object itself, which is then wrapped
        fun fromJson(jsonStr: String): MyTenkiEltavikDiagnosisResultData = MyTenkiEltavikDiagnosisResultData(
            SettingsRepositoryProvider.get()
                .decodeFromString(MyTenkiEltavikResult.serializer(), jsonStr)
        )
    }

    /**
     * No field has a default or is nullable, so every listed key must be present in the JSON or
     * decoding fails. Risk fields are typed differently: shaking and flood risks as Int, the
     * others as String.
     */
    @Parcelize
    @Serializable
    data class DangerLevelArea(
        @SerialName("shaking_risk") val shakingRisk: Int,
        @SerialName("earthquake_risk") val earthquakeRisk: EarthquakeRisk,
        @SerialName("flood_risk") val floodRisk: Int,
        @SerialName("river_name") val riverName: String,
        @SerialName("flood_depth") val floodDepth: String,
        @SerialName("flood_depth_message") val floodDepthMessage: String,
        @SerialName("landslide_risk") val landslideRisk: String,
        @SerialName("tsunami_risk") val tsunamiRisk: String,
        val icons: List<Icon>,
        @SerialName("alert_level") val alertLevel: String,
    ) : Parcelable {

    }
}
