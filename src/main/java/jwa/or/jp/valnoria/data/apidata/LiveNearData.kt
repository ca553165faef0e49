/*
 * Decodes a JSON object whose "entries" array lists nearby observation points into a list of
 * NearAmedasPointData with kotlinx.serialization, exposing the result as ApiData, and renames each
 * entry's snake_case keys to camelCase properties.
 */
package jwa.or.jp.valnoria.data.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 位置情報から近地点の気象データ
 *
 * 例
 * [
 *   {
 *     amedasaddress=...,
 *     map_pref_id=47,
 *     map_pref_name=沖縄県,
 *     amedascode=91197,
 *     amedasname=中頭
 *   }
 * ]
 *
 */

@Serializable
data class LiveNearData(
    @SerialName("entries")
    val nearAmedasPointDataList: List<NearAmedasPointData>
): ApiData {
    /**
     * None of the five properties is nullable or has a default, so an entry with a missing key or
     * a null value fails to decode; prefId and amedasCode decode as Int, for example 47 and 91197.
     */
    @Serializable
    data class NearAmedasPointData(
        @SerialName("amedasaddress")
        val amedasAddress: String,
        @SerialName("map_pref_id")
        val prefId: Int,
        @SerialName("map_pref_name")
        val prefName: String,
        @SerialName("amedascode")
        val amedasCode: Int,
        @SerialName("amedasname")
        val amedasName: String
    )
}
