/*
 * A Room row for a forecast point in table "forecast_point", keyed by managedId and holding
 * prefecture, area, AMeDAS station and sort order. The range of managedId decides the point's tab
 * type: 0 is the current location, below 1000000 a registered city, and anything else a facility.
 * When a registered city is built without coordinates, the init block fills lat and lon from the
 * map assets by jisCode. Other kinds keep null coordinates.
 */
package jwa.or.jp.valnoria.data.db.room.forecastpoint

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import jwa.or.jp.valnoria.domain_model.forecast.ForecastTabType

import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager as MapAssets
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager.MapAssetsNotInitializedException as AssetsNotInitializedException

@Entity(tableName = "forecast_point")
data class ForecastPointEntity(
    @PrimaryKey @ColumnInfo(name = "managed_id") val managedId : Int,
    @ColumnInfo(name = "jis_code") val jisCode : Int,
    @ColumnInfo(name = "point_name") val name : String,
    @ColumnInfo(name = "pref_id") val prefId: Int,
    @ColumnInfo(name = "pref_name") val prefName : String,
    @ColumnInfo(name = "area_id") val areaId : Int,
    @ColumnInfo(name = "area_name") val areaName : String,
    @ColumnInfo(name = "lat") var lat : Double? = null,
    @ColumnInfo(name = "lon") var lon : Double? = null,
    @ColumnInfo(name = "amedas_id") val amedasId: Int,
    @ColumnInfo(name = "amedas_name") val amedasName : String,
    @ColumnInfo(name = "sort_order") var sortOrder : Int
) {

    /**
     * Runs after the constructor properties are set, so the lookups can read managedId and
     * jisCode.
     */
    init {
        if (this.lat == null) {
            this.lat = autoSetLat()
        }

        if (this.lon == null) {
            this.lon = autoSetLon()
        }

    }

    private fun autoSetLat() : Double? {
        return if (getForecastTabType() == ForecastTabType.REGISTERED_CITY) {
            // Building a registered city with no coordinates loads MapAssets on first use
            // (MapAssetsManager.instance is lazy).
            val mapAssets = MapAssets.instance ?: throw AssetsNotInitializedException()
            // Stays null when jisCode has no entry in the map, and throws if the asset manager
            // instance is null.
            mapAssets.jisCodePointDataMap[jisCode]?.lat
        } else null
    }

    private fun autoSetLon() : Double? {
        return if (getForecastTabType() == ForecastTabType.REGISTERED_CITY) {
            val mapAssets = MapAssets.instance ?: throw AssetsNotInitializedException()
            mapAssets.jisCodePointDataMap[jisCode]?.lon
        } else null
    }


    fun getForecastTabType() : ForecastTabType {
        return when {
            managedId == 0 -> ForecastTabType.CURRENT_LOCATION
            // For example, managedId 13101 gives 13101 - 1000000 < 0, a registered city, while
            // 1000000 itself falls through to facility. Negative ids also count as registered
            // cities.
            managedId - 1000000 < 0 -> ForecastTabType.REGISTERED_CITY
            else -> ForecastTabType.REGISTERED_FACILITY
        }
    }
}
