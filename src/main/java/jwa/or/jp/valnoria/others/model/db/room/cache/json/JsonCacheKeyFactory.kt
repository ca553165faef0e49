/*
 * Builds the string keys under which JSON responses are stored in the json_cache table. Some keys
 * are fixed literals. The rest start with a JsonCacheType name and add a suffix such as an index,
 * a point's jisCode or an enum name, so each point, area or page gets its own row. Two inputs that
 * produce the same string share one cached row.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.json

import jwa.or.jp.valnoria.others.contents.live.RadarScope as LiveRadarAreaType
import jwa.or.jp.valnoria.others.model.data.FacilityType
import jwa.or.jp.valnoria.others.model.data.PointData
import jwa.or.jp.valnoria.others.model.data.apidata.ForecasterDiaryApiParams

object JsonCacheKeyFactory {
    fun createCacheKeyForForecastPointSearch(): String = "FORECAST_POINT_SEARCH"

    fun createCacheKeyForDetailLocation(): String = "DETAIL_LOCATION_V1"

    fun createCacheKeyForLocation(): String = "LOCATION"

    fun createCacheKeyForForecastPoint(): String = "FORECAST_POINT"

    fun createCacheKeyForDaysReading(index: Int): String =
        JsonCacheType.DAYS_READING_V2.name + "_" + index

    fun createCacheKeyForReadingSupplData(index: Int): String =
        JsonCacheType.READING_SUPPL.name + "_" + index

    fun createCacheKeyForReadingData(): String = "READING"

    fun createCacheKeyForNoticeData(): String = "NOTICE"

    fun createCacheKeyForChartData(): String = "CHART"

    fun createCacheKeyForEarthquakeData(): String = "EARTHQUAKE_V2"

    fun createCacheKeyForGouu(): String = "AMAGUMO_V2"

    fun createCacheKeyForMyTenkiEltavikResultData(): String = "MY_TENKI_ELTAVIK_RESULT"

    fun createCacheKeyForMyTenkiEltavikHazardMapData(): String = "MY_TENKI_ELTAVIK_HAZARD_MAP_RESULT"

    /**
     * No separator is added, so index 3 gives FORECAST_DAYS_WIDGET3, unlike the underscore-joined
     * keys.
     */
    fun createCacheKeyForWidgetData(index: Int): String {
        return JsonCacheType.FORECAST_DAYS_WIDGET.name + index.toString()
    }

    /**
     * areaId 5 and pageNum 2 give READING_FORECASTER_DIARY_5_2, so each diary page is cached
     * separately.
     */
    fun createCacheKeyForReadingForecastDiaryData(param: ForecasterDiaryApiParams): String {
        return JsonCacheType.READING_FORECASTER_DIARY.name + "_" + param.areaId + "_" + param.pageNum
    }

    fun createCacheKeyForForecastGamKeyValueData(index: Int): String =
        JsonCacheType.DFP_CUSTOM_KEY_VALUE_4_FORECAST.name + index.toString()

    fun createCacheKeyForFacilityData(facilityType: FacilityType): String =
        JsonCacheType.FACILITY_DATA_V2.name + "_" + facilityType.name

    /**
     * Keyed by jisCode, so PointData values with an equal jisCode share one cached forecast.
     */
    fun createCacheKeyForForecastHours(pointData: PointData): String {
        return JsonCacheType.FORECAST_HOURS_V2.name + "_" + pointData.jisCode
    }

    fun createCacheKeyForForecastDays(pointData: PointData): String {
        return JsonCacheType.FORECAST_DAYS_V2.name + "_" + pointData.jisCode
    }

    /**
     * Only one of the two indices is used, chosen by areaType. The other is ignored.
     */
    fun createCacheKeyForLiveRadarData(
        areaItemSelectedIndex: Int,
        prefSelectedIndex: Int,
        areaType: LiveRadarAreaType
    ): String {
        val cacheKeyBase = JsonCacheType.LIVE_RADAR_V2.name

        return when (areaType) {
            LiveRadarAreaType.PREF -> {
                cacheKeyBase + "_" + prefSelectedIndex
            }
            LiveRadarAreaType.AREA -> {
                cacheKeyBase + "_" + areaItemSelectedIndex
            }
            // Ignores both indices and uses the lowercased enum name, giving
            // LIVE_RADAR_V2_japan_detail on every call.
            LiveRadarAreaType.JAPAN_DETAIL -> {
                val japanCity = areaType.name.lowercase()
                cacheKeyBase + "_" + japanCity
            }
        }
    }

    fun createCacheKeyForInHouseAds(): String = "IN_HOUSE_ADS"

    fun createCacheKeyForDisasterData(): String = "DISASTER_DATA"

    /**
     * Index 4 gives LIVE_NEAR_4.
     */
    fun createCacheKeyForLiveNearData(areaItemSelectedIndex: Int): String {
        val cacheKeyBase = JsonCacheType.LIVE_NEAR.name
        return cacheKeyBase + "_" + areaItemSelectedIndex
    }

    /**
     * Built on FORECAST_LIVED, not LIVE_NEAR, so index 4 gives FORECAST_LIVED_4.
     */
    fun createCacheKeyForLiveData(areaItemSelectedIndex: Int): String {
        val cacheKeyBase = JsonCacheType.FORECAST_LIVED.name
        return cacheKeyBase + "_" + areaItemSelectedIndex
    }

    /**
     * Keyed by jisCode like the forecast keys, giving WARN_ followed by the code.
     */
    fun createCacheKeyForWarn(pointData: PointData): String {
        val cacheKeyBase = JsonCacheType.WARN.name
        return cacheKeyBase + "_" + pointData.jisCode
    }
}
