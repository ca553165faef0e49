/*
 * Describes a forecast point by JIS code, prefecture, map area, amedas code and name, and
 * coordinates; Gson fills it from snake_case keys, and it is Serializable. Instances also come
 * from a stored ForecastPointEntity or from a city asset entry plus its primary subdivision, and
 * copy duplicates one field by field. When primarySubdivision is not supplied, its default reads
 * MapAssetsManager's jisCodePointDataMap by jisCode at construction time, so that map must already
 * be loaded for the value to be non-null.
 */
package jwa.or.jp.valnoria.model.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import jwa.or.jp.valnoria.model.assets.map.CityByPriSubAssetsData
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.assets.map.PrimarySubdivision
import jwa.or.jp.valnoria.model.db.room.forecastpoint.ForecastPointEntity

data class PointData(
        @SerializedName("managed_id") val managedId: Int,
        @SerializedName("name") val jisName: String,
        @SerializedName("jiscode") val jisCode: Int,
        @SerializedName("map_pref_id") val prefId: Int,
        @SerializedName("map_pref_name") private val prefName: String,
        @SerializedName("primary_subdivision")
        val primarySubdivision: PrimarySubdivision? = MapAssetsManager.instance.jisCodePointDataMap[jisCode]?.primarySubdivision,
        @SerializedName("map_area_id") val areaId: Int,
        @SerializedName("map_area_name") val areaName: String,
        @SerializedName("amedascode") val amedasCode: Int,
        @SerializedName("amedasname") val amedasName: String,
        @SerializedName("latitude") val lat: Double?,
        @SerializedName("longitude") val lon: Double?
) : Serializable {

    // Prefecture name with its administrative suffix (都/府/県) added where missing
    fun getPrefName(): String = when (prefName) {
        "京都", "大阪" -> "${prefName}府"
        "東京" -> "${prefName}都"
        "道北", "道南", "道央", "道東", "京都府", "北海道", "大阪府", "東京都" -> prefName
        else -> if (prefName.endsWith("県")) prefName else "${prefName}県"
    }

    companion object {
        /**
         * Passes src.primarySubdivision explicitly, so the copy keeps the source's value, even
         * null, instead of repeating the jisCode map lookup.
         */
        fun copy(src: PointData): PointData {
            return PointData(
                    src.managedId, src.jisName, src.jisCode,
                    src.prefId, src.prefName, src.primarySubdivision,
                    src.areaId, src.areaName, src.amedasCode, src.amedasName, src.lat, src.lon
            )
        }

        /**
         * Leaves out primarySubdivision, so it comes from the jisCode lookup default; the entity's
         * amedasId fills amedasCode.
         */
        fun create(entity: ForecastPointEntity): PointData {
            return PointData(
                    entity.managedId, entity.name, entity.jisCode,
                    entity.prefId, entity.prefName, areaId = entity.areaId, areaName = entity.areaName,
                    amedasCode = entity.amedasId, amedasName = entity.amedasName, lat = entity.lat, lon = entity.lon
            )
        }

        /**
         * Uses the city's jisCode for managedId as well, so a point built here has managedId equal
         * to jisCode, e.g. jisCode 13101 gives managedId 13101.
         */
        fun create(cityData: CityByPriSubAssetsData.InnerCityData, priSub: PrimarySubdivision): PointData {
            return PointData(
                    cityData.jisCode, cityData.cityName, cityData.jisCode,
                    cityData.mapPrefId, cityData.mapPrefName, priSub, cityData.mapAreaId, cityData.mapAreaName,
                    cityData.amedasCode, cityData.amedasName, cityData.lat, cityData.lon
            )
        }
    }
}
