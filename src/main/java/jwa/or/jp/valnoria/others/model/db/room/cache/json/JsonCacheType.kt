/*
 * Assigns each cache category three constant properties: a cache time, an availability flag, and
 * the CacheableData subclass its cached JSON corresponds to. Every constant overrides the three
 * abstract properties with getters that return literals, so the values are fixed and the enum
 * keeps no mutable state. A null class goes with every unavailable category except NONE, the only
 * available constant without a class. A few categories share a class, so the class alone cannot
 * tell them apart, and one debug cache time of 30 applies to every constant alike.
 */
package jwa.or.jp.valnoria.others.model.db.room.cache.json

import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.CacheableData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ChartData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.DaysReadingData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.DaysReadingDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.DisasterData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.EarthquakeData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.FacilityData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Days
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastData4Hours
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastDaysWidgetData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastGamKeyValueData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastPointApiData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ForecastPointSearchApiData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.GouuDateTimeData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.InHouseAdsData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LatLon2JisData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LiveNearData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.LiveRadarData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyLocation
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyTenkiEltavikDiagnosisHazardMapsListData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.MyTenkiEltavikDiagnosisResult
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.NoticeData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ReadingData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.ReadingDataV2
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.TenkijpLivedData
import jwa.or.jp.valnoria.others.model.data.apidata.cacheable.WarnData

/**
 * Each constant is an anonymous subclass of this enum, which lets it override the abstract
 * properties with its own literal values. Callers typed as JsonCacheType see only the declarations
 * at the bottom, including the nullable class.
 */
enum class JsonCacheType {
    /**
     * NONE has a zero cache time and a null class yet is available, the only constant with that
     * combination, so callers cannot treat "available" as meaning "has a class to deserialize
     * into".
     */
    NONE {
        override val cacheTime: Int
            get() = 0
        // Here the override keeps the nullable type; constants that name a class narrow it to
        // non-null, which Kotlin allows for overrides.
        override val correspondingClass: Class<out CacheableData>?
            get() = null
        override val isAvailable: Boolean
            get() = true
    },
    /**
     * Has the shortest positive cache time in the enum, 2, which is below the shared debug value
     * of 30.
     */
    TEST {
        override val cacheTime: Int
            get() = 2
        override val isAvailable: Boolean
            get() = true
        // MockResult is nested inside CacheableData, so it satisfies the same upper bound as the
        // real data classes.
        override val correspondingClass: Class<out CacheableData>
            get() = CacheableData.MockResult::class.java
    },
    LOCATION {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = MyLocation::class.java
    },
    /**
     * Unavailable and without a class, while DETAIL_LOCATION_V1 below keeps the same cache time of
     * 300 and supplies LatLon2JisData.
     */
    DETAIL_LOCATION {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    DETAIL_LOCATION_V1 {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = LatLon2JisData::class.java
    },
    /**
     * Same pattern as DETAIL_LOCATION: this entry has no class and is unavailable, and
     * FORECAST_DAYS_V2 carries the class with the same cache time.
     */
    FORECAST_DAYS {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    FORECAST_DAYS_V2 {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastData4Days::class.java
    },
    /**
     * WARN shares NONE's zero cache time but, unlike NONE, names a data class.
     */
    WARN {
        override val cacheTime: Int
            get() = 0
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = WarnData::class.java
    },
    LIVE_FOOTER {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    /**
     * Unavailable with a null class; FORECAST_HOURS_V2 is the available entry that maps to
     * ForecastData4Hours.
     */
    FORECAST_HOURS_ELEVEN {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    FORECAST_HOURS_V2 {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastData4Hours::class.java
    },
    DISASTER_DATA {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = DisasterData::class.java
    },
    /**
     * DAYS_READING and DAYS_READING_V2 both keep 3600 but point at different classes, so the two
     * entries stay distinct by class.
     */
    DAYS_READING {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = DaysReadingData::class.java
    },
    DAYS_READING_V2 {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = DaysReadingDataV2::class.java
    },
    /**
     * The cache time of 30 here equals debugCacheTime, so switching to the debug value changes
     * nothing for this entry or EARTHQUAKE_V2.
     */
    EARTHQUAKE {
        override val cacheTime: Int
            get() = 30
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    EARTHQUAKE_V2 {
        override val cacheTime: Int
            get() = 30
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = EarthquakeData::class.java
    },
    READING {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ReadingData::class.java
    },
    /**
     * READING_FORECASTER_DIARY and READING_SUPPL both map to ReadingDataV2 with the same cache
     * time, so any lookup from a class back to a constant would find two matches.
     */
    READING_FORECASTER_DIARY {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ReadingDataV2::class.java
    },
    READING_SUPPL {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ReadingDataV2::class.java
    },
    CHART {
        override val cacheTime: Int
            get() = 600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ChartData::class.java
    },
    IN_HOUSE_ADS {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = InHouseAdsData::class.java
    },
    /**
     * Unavailable with a null class; its cache time of 600 matches CHART and LIVE_NEAR.
     */
    AMEDAS_SUMMARY {
        override val cacheTime: Int
            get() = 600
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    FORECAST_LIVE {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    FORECAST_LIVED {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = TenkijpLivedData::class.java
    },
    /**
     * Cache time 180 is shared only with LIVE_RADAR_V2, the available entry that supplies
     * LiveRadarData.
     */
    LIVE_RADAR {
        override val cacheTime: Int
            get() = 180
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    LIVE_RADAR_V2 {
        override val cacheTime: Int
            get() = 180
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = LiveRadarData::class.java
    },
    LIVE_NEAR {
        override val cacheTime: Int
            get() = 600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = LiveNearData::class.java
    },
    /**
     * 604800 is the largest cache time in the enum, shared by the four city, facility and
     * point-search entries; here it pairs with a null class and no availability.
     */
    CITY_AND_FACILITY {
        override val cacheTime: Int
            get() = 604800
        override val correspondingClass: Class<out CacheableData>?
            get() = null
        override val isAvailable: Boolean
            get() = false
    },
    FORECAST_POINT_SEARCH {
        override val cacheTime: Int
            get() = 604800
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastPointSearchApiData::class.java
    },
    /**
     * Unavailable yet it names a class, the same FacilityData as FACILITY_DATA_V2, so a non-null
     * class does not imply the entry is available.
     */
    FACILITY_DATA {
        override val cacheTime: Int
            get() = 604800
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>
            get() = FacilityData::class.java
    },
    FACILITY_DATA_V2 {
        override val cacheTime: Int
            get() = 604800
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = FacilityData::class.java
    },
    /**
     * 3630 appears only here and on FORECAST_DAYS_WIDGET, ahead of the 3600 used by several
     * reading and notice entries.
     */
    WIDGET {
        override val cacheTime: Int
            get() = 3630
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>?
            get() = null
    },
    FORECAST_DAYS_WIDGET {
        override val cacheTime: Int
            get() = 3630
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastDaysWidgetData::class.java
    },
    NOTICE {
        override val cacheTime: Int
            get() = 3600
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = NoticeData::class.java
    },
    DFP_CUSTOM_KEY_VALUE_4_FORECAST {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastGamKeyValueData::class.java
    },
    /**
     * GOUU and AMAGUMO_V2 share both the cache time of 150 and GouuDateTimeData, differing only in
     * availability, so the class alone cannot tell them apart.
     */
    GOUU {
        override val cacheTime: Int
            get() = 150
        override val isAvailable: Boolean
            get() = false
        override val correspondingClass: Class<out CacheableData>
            get() = GouuDateTimeData::class.java
    },
    AMAGUMO_V2 {
        override val cacheTime: Int
            get() = 150
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = GouuDateTimeData::class.java
    },

    /**
     * The blank line before this constant has no effect; enum entries are still separated only by
     * commas.
     */
    FORECAST_POINT {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = ForecastPointApiData::class.java
    },
    MY_TENKI_ELTAVIK_RESULT {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = MyTenkiEltavikDiagnosisResult::class.java
    },
    /**
     * The semicolon after this entry closes the constant list, which Kotlin requires before the
     * member declarations that follow.
     */
    MY_TENKI_ELTAVIK_HAZARD_MAP_RESULT {
        override val cacheTime: Int
            get() = 300
        override val isAvailable: Boolean
            get() = true
        override val correspondingClass: Class<out CacheableData>
            get() = MyTenkiEltavikDiagnosisHazardMapsListData::class.java
    };

    /**
     * Abstract, so adding a constant without overriding it is a compile error; the values set
     * above range from 0 to 604800.
     */
    abstract val cacheTime: Int
    /**
     * Neither abstract nor open, so no constant can override it and every constant reports 30,
     * longer than TEST's 2 and the zero of NONE and WARN, shorter than the rest.
     */
    val debugCacheTime: Int
        get() = 30
    /**
     * Nullable at this level, so code reading it through JsonCacheType must handle null even for
     * constants that narrow it; isAvailable below is likewise abstract and set by every constant.
     */
    abstract val correspondingClass: Class<out CacheableData>?

    abstract val isAvailable: Boolean
}
