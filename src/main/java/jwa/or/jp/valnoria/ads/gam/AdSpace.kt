/*
 * Names the ad placements; MyAdRequestBuilder sends the entry's name as the value of
 * customTargetingKey in each ad request.
 */
package jwa.or.jp.valnoria.ads.gam

enum class AdSpace {
    // 1. 3日分・7日分の上
    // 2. 3日分の上
    FORECAST_DAYS_INFEED1 ,

    // 3. 読み物の真ん中
    FORECAST_DAYS_INFEED2 ,

    // 4. 3日分・7日分の近くの広告
    FORECAST_DAYS_RECTANGLE,

    // 5, 3時間ごとの予報近くの広告
    FORECAST_HOURS,

    // 6. 読み物の広告
    READING,

    // 7. 地震画面の広告
    EARTHQUAKE,

    // 8. 雨雲画面の広告
    AMAGUMO_RADAR,

    APP_REWORD_ADS,

    ;

    companion object {
        const val customTargetingKey = "ad_space"
    }
}
