/*
 * Ad placements; each name is sent as the ad_space targeting value and used in log tags.
 */
package app.ads

enum class AdSpace {
    FORECAST_DAYS_INFEED1,
    FORECAST_DAYS_INFEED2,
    FORECAST_DAYS_RECTANGLE,
    FORECAST_HOURS,
    READING,
    EARTHQUAKE,
    AMAGUMO_RADAR,
    APP_REWORD_ADS,
    DAILY_WEATHER_CHECK;

    companion object
}
