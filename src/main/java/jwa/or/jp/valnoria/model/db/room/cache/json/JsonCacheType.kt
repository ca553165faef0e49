/*
 * Lists every kind of JSON cache row with its cacheTime, the number of seconds a row of that kind
 * counts as fresh in JsonCacheEntity.isCache. For example, 60 * 5 is 300 seconds and 60 * 60 * 24
 * * 7 is 604800 seconds, one week.
 */
package jwa.or.jp.valnoria.model.db.room.cache.json

enum class JsonCacheType(open val cacheTime: Int) {
    NONE(0),
    TEST(2),
    LOCATION(60 * 5),
    DETAIL_LOCATION(60 * 5),
    DETAIL_LOCATION_V1(60 * 5),
    FORECAST_DAYS(60 * 5),
    FORECAST_DAYS_V2(60 * 5),
    /**
     * Zero means a WARN row is never fresh unless its timestamp is negative.
     */
    WARN(0),
    LIVE_FOOTER(60 * 5),
    FORECAST_HOURS_ELEVEN(60 * 5),
    FORECAST_HOURS_V2(60 * 5),
    DISASTER_DATA(60 * 5),
    DAYS_READING(60 * 60),
    EARTHQUAKE(30),
    EARTHQUAKE_V2(30),
    READING(60 * 5),
    CHART(60 * 10),
    IN_HOUSE_ADS(60 * 60),
    AMEDAS_SUMMARY(60 * 10),
    FORECAST_LIVE(60 * 5),
    FORECAST_LIVED(60 * 5),
    LIVE_RADAR(60 * 3),
    LIVE_NEAR(60 * 10),
    CITY_AND_FACILITY(60 * 60 * 24 * 7),
    FORECAST_POINT_SEARCH(60 * 60 * 24 * 7),
    FACILITY_DATA(60 * 60 * 24 * 7),
    WIDGET(60 * 60 + 30),
    FORECAST_DAYS_WIDGET(60 * 60 + 30),
    NOTICE(60 * 60),
    DFP_CUSTOM_KEY_VALUE_4_FORECAST(60 * 5),
    GOUU(60 * 2 + 30);

    val debugCacheTime: Int
        get() = 30
}
