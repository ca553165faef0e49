/*
 * Room row for the forecast_point table, keyed by managedId, whose numeric range alone determines
 * the point type. If lat or lon is null when the object is built, the init block fills it from
 * MapAssetsManager's point data for jisCode, but only for registered cities.
 */
package jwa.or.jp.valnoria.others.model.db.room.forecastpoint

import androidx.annotation.IntRange
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import jwa.or.jp.valnoria.others.contents.forecast.ForecastPointType
import jwa.or.jp.valnoria.others.model.assets.map.MapAssetsManager

/**
 *　Roomの[Entity]クラス<br>
 * レコード種別一覧<br>
 * managedId < 1000000 -> 登録市区町村<br>
 * managedId >= 1000000 -> 登録施設<br>
 * managedId == 0 -> 現在地<br>
 * */
@Entity(tableName = "forecast_point")
data class ForecastPointEntity(
        @PrimaryKey(autoGenerate = false)
        val managedId: Int,
        val jisCode: Int,
        val name: String,
        val prefId: Int,
        val prefName: String,
        val areaId: Int,
        val areaName: String,
        @ColumnInfo(typeAffinity = ColumnInfo.REAL)
        var lat: Double? = null,
        @ColumnInfo(typeAffinity = ColumnInfo.REAL)
        var lon: Double? = null,
        val amedasId: Int,
        val amedasName: String,
        @IntRange(from = 0) var sortOrder: Int
) {
    /**
     * Runs after every constructor property is set, so managedId and jisCode can already be read
     * here; a coordinate passed in as non-null is kept.
     */
    init {
        if (lat == null) lat = autoSetLat()
        if (lon == null) lon = autoSetLon()
    }

    /**
     * Returns null when jisCode has no entry in the map, and for current-location and facility
     * rows.
     */
    private fun autoSetLat(): Double? = if (forecastTabType == ForecastPointType.REGISTERED_CITY) MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]?.lat else null
    private fun autoSetLon(): Double? = if (forecastTabType == ForecastPointType.REGISTERED_CITY) MapAssetsManager.getInstance().jisCodePointDataMap[jisCode]?.lon else null

    /**
     * managedIdの数値範囲を利用して、種別を再現する。*/
    val forecastTabType: ForecastPointType
        get() = when {
            // This case must come first because 0 - 1000000 is negative, so the next test would
            // classify id 0 as a city.
            managedId == 0 -> ForecastPointType.CURRENT_LOCATION
            // For example, managedId 42 gives -999958 and is a city, while 1000005 gives 5 and is
            // a facility; negative ids are also cities.
            managedId - 1000000 < 0 -> ForecastPointType.REGISTERED_CITY
            else -> ForecastPointType.REGISTERED_FACILITY
        }
}
