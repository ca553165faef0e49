/*
 * Builds the cacheKey strings under which JsonCacheEntity rows are stored, each starting with a
 * JsonCacheType name. Keys that take no argument are the bare name, so that kind of data holds a
 * single row. Keys that take an argument append it, so each point, area, code or facility type
 * gets its own row and its own freshness. Because cacheKey is the primary key, changing a key
 * layout means rows already stored under the old layout are no longer found.
 */
package jwa.or.jp.valnoria.model.db.room.cache.json

import jwa.or.jp.valnoria.model.data.FacilityType
import jwa.or.jp.valnoria.model.data.PointData

internal object JsonCacheKeyFactory {
    fun createCacheKeyForGouu(): String {
        return JsonCacheType.GOUU.name
    }

    fun createCacheKeyForDisasterData(): String {
        return JsonCacheType.DISASTER_DATA.name
    }

    fun createCacheKeyForLocation(): String {
        return JsonCacheType.LOCATION.name
    }

    fun createCacheKeyForDetailLocation(): String {
        return JsonCacheType.DETAIL_LOCATION_V1.name
    }

    fun createCacheKeyForForecastDays(pointData: PointData): String {
        // For example, a jisCode of 13101 gives "FORECAST_DAYS_V2_13101".
        return JsonCacheType.FORECAST_DAYS_V2.name + "_" + pointData.jisCode
    }

    fun createCacheKeyForWarn(pointData: PointData): String {
        return JsonCacheType.WARN.name + "_" + pointData.jisCode
    }

    fun createCacheKeyForDaysReading(areaId: Int): String {
        return JsonCacheType.DAYS_READING.name + "_" + areaId
    }

    fun createCacheKeyForForecastHours(pointData: PointData): String {
        return JsonCacheType.FORECAST_HOURS_V2.name + "_" + pointData.jisCode
    }

    fun createCacheKeyForChartData(): String {
        return JsonCacheType.CHART.name
    }

    fun createCacheKeyForEarthquakeData(): String {
        return JsonCacheType.EARTHQUAKE.name
    }

    fun createCacheKeyForReadingData(): String {
        return JsonCacheType.READING.name
    }

    /**
     * Uses the FORECAST_LIVED type, so these rows expire after its 300-second cacheTime.
     */
    fun createCacheKeyForLiveData(amedasCode: Int): String {
        return JsonCacheType.FORECAST_LIVED.name + "_" + amedasCode
    }

    fun createCacheKeyForLiveRadarData(dataType: String): String {
        return JsonCacheType.LIVE_RADAR.name + "_" + dataType
    }

    fun createCacheKeyForLiveNearData(amedasCode: Int): String {
        return JsonCacheType.LIVE_NEAR.name + "_" + amedasCode
    }

    fun createCacheKeyForInHouseAds(): String {
        return JsonCacheType.IN_HOUSE_ADS.name
    }

    fun createCacheKeyForFacilityData(facilityType: FacilityType): String {
        return JsonCacheType.FACILITY_DATA.name + "_" + facilityType.name
    }

    fun createCacheKeyForForecastPointSearch(): String {
        return JsonCacheType.FORECAST_POINT_SEARCH.name
    }

    fun createCacheKeyForWidgetData(jisCode: Int): String {
        // Joined with no underscore: a jisCode of 1 gives "FORECAST_DAYS_WIDGET1", unlike the
        // underscore-joined keys above.
        return JsonCacheType.FORECAST_DAYS_WIDGET.name + jisCode
    }

    fun createCacheKeyForNoticeData(): String {
        return JsonCacheType.NOTICE.name
    }

    fun createCacheKeyForForecastGamKeyValueData(jisCode: Int) : String{
        // This key is also joined to jisCode with no underscore.
        return JsonCacheType.DFP_CUSTOM_KEY_VALUE_4_FORECAST.name + jisCode
    }
}
