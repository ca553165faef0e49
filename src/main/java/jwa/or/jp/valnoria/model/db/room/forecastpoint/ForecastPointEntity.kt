/*
 * Room row for a saved forecast point. managedId encodes the point's kind, which decides both its
 * tab and whether its coordinates can be filled in. When an instance is built without lat or lon,
 * a city point looks them up by jisCode in MapAssetsManager's point map. Other kinds, and cities
 * missing from that map, keep null coordinates.
 */
package jwa.or.jp.valnoria.model.db.room.forecastpoint

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import jwa.or.jp.valnoria.contents.forecast.ForecastTabType
import jwa.or.jp.valnoria.model.assets.map.MapAssetsManager
import jwa.or.jp.valnoria.model.data.PointData

/**
 * managed_id is the unique key. The other indexes are non-unique and only speed up lookups on
 * those columns.
 */
@Entity(
        tableName = "forecast_point_table",
        indices = [
            Index(value = ["managed_id"], unique = true),
            Index(value = ["jis_code"]),
            Index(value = ["area_id"]),
            Index(value = ["amedas_id"]),
            Index(value = ["sort_order"])
        ]
)
data class ForecastPointEntity(
        /**
         * 0 は現在地、1000000以上は施設ポイント、それ以外は市町村ポイントとしている
         */
        @PrimaryKey
        @ColumnInfo(name = "managed_id")
        val managedId: Int,
        @ColumnInfo(name = "jis_code")
        val jisCode: Int,
        @ColumnInfo(name = "name")
        val name: String,
        @ColumnInfo(name = "pref_id")
        val prefId: Int,
        @ColumnInfo(name = "pref_name")
        val prefName: String,
        @ColumnInfo(name = "area_id")
        val areaId: Int,
        @ColumnInfo(name = "area_name")
        val areaName: String,
        @ColumnInfo(name = "lat")
        var lat: Double? = null,
        @ColumnInfo(name = "lon")
        var lon: Double? = null,
        @ColumnInfo(name = "amedas_id")
        val amedasId: Int,
        @ColumnInfo(name = "amedas_name")
        val amedasName: String,

        @ColumnInfo(name = "sort_order")
        var sortOrder: Int
){

    /**
     * Each coordinate is filled on its own. A point built with lat set and lon null only gets lon
     * from the map.
     */
    init {
        if(lat==null) lat = autoSetLat()
        if(lon==null) lon = autoSetLon()
    }

    /**
     * Returns null for current-location and facility points. It also returns null for a city whose
     * jisCode has no map entry.
     */
    private fun autoSetLat():Double?{
        return if(getForecastTabType() == ForecastTabType.REGISTERED_CITY){
            val data: PointData? = MapAssetsManager.instance.jisCodePointDataMap.get(jisCode)
            data?.let{
                it.lat
            }
        } else {
            null
        }
    }
    private fun autoSetLon():Double? {
        return if(getForecastTabType() == ForecastTabType.REGISTERED_CITY){
            val data: PointData? = MapAssetsManager.instance.jisCodePointDataMap.get(jisCode)
            data?.let{
                it.lon
            }
        } else {
            null
        }
    }

    /**
     * Examples: managedId 0 gives CURRENT_LOCATION. 13101 gives 13101 - 1000000 < 0, so
     * REGISTERED_CITY. 1000000 gives 0, which is not below zero, so REGISTERED_FACILITY. Negative
     * ids also give REGISTERED_CITY.
     */
    fun getForecastTabType(): ForecastTabType{
        return if(managedId == 0)
            ForecastTabType.CURRENT_LOCATION
        else if(managedId - 1000000 < 0)
            ForecastTabType.REGISTERED_CITY
        else
            ForecastTabType.REGISTERED_FACILITY
    }

}
