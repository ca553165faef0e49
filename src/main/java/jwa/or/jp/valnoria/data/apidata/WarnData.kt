/*
 * Models a warning payload for one municipality as kotlinx.serialization classes: WarnData holds
 * the municipality, a numeric generation time, a summary and a list of areas, and each area
 * carries its own warnings and links, with snake_case JSON keys mapped to camelCase properties
 * through SerialName.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 警報データ
 */
@Serializable
data class WarnData(
    val municipality: Municipality,
    @SerialName("generated_at") val generatedAt: Long,
    val summary: Summary,
    @SerialName("warning_areas") val warningAreaList: List<WarningArea>,
    val body: String? = null
) : ApiData {

    @Serializable
    data class Municipality(
        @SerialName("jis_code") val jisCode: String,
        val name: String,
        @SerialName("prefecture_name") val prefectureName: String
    )

    @Serializable
    data class Summary(
        @SerialName("highest_severity_code") val highestSeverityCode: String
    )

    /**
     * level defaults to null, so a warning may omit that key, while every other property here is
     * required.
     */
    @Serializable
    data class Warning(
        @SerialName("warning_type_code") val warningTypeCode: String,
        @SerialName("severity_code") val severityCode: String,
        val level: Int? = null,
        val name: String,
        val label: String
    )

    @Serializable
    data class Links(
        val permalink: String,
        @SerialName("lite_permalink") val litePermalink: String
    )

    /**
     * The warnings key maps to warningList, and publicDatetime stays a raw string, unlike the
     * numeric generatedAt.
     */
    @Serializable
    data class WarningArea(
        @SerialName("secondary_subdivision_code") val secondarySubdivisionCode: String,
        val name: String,
        @SerialName("public_datetime") val publicDatetime: String,
        @SerialName("warnings") val warningList: List<Warning>,
        val links: Links
    )
}
