/*
 * Defines a fixed catalogue of tap and selection targets, one enum entry per control, and each
 * entry supplies the parts of up to three key-value parameters. The first parameter's key is the
 * shared constant PARAM_1_KEY, and its value is the entry's own identifier in lower case, computed
 * once when the entry is created. The second and third parameters are given only as key names, and
 * the enum stores no value for them. Most entries leave both extra keys empty, some name a second
 * key such as state_change or content_type, and five also name a third. Every property is fixed
 * when the class initialises, so reading them needs no set call order.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics

import androidx.annotation.Keep

/**
 * Keep, from androidx.annotation, asks build-time shrinking to retain this enum and its members
 * rather than remove or rename them. That matters because param1Value is built from each
 * constant's name at run time, so the identifiers written below are exactly the strings this enum
 * produces.
 */
@Keep
enum class SelectContentParams {
//利用規約同意
    TERM_OF_USE_AGREE_BUTTON {
        // Inside an entry body, name is the constant's identifier and is already set, because the
        // base enum constructor runs before the entry's own property initialisers. Kotlin's
        // lowercase() uses the invariant root locale, so the result does not change with the
        // device language. Worked example: TERM_OF_USE_AGREE_BUTTON becomes
        // term_of_use_agree_button and is stored once as a field, not recomputed on each read.
        override val param1Value = name.lowercase()
        // An empty string is how an entry says it names no second key. Most entries below use the
        // same three lines with both extra keys empty, so later comments note only the entries
        // that differ or whose derived value is worth tracing.
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * Each constant with a body is its own anonymous subclass of the enum. All three overrides
     * must appear in every body, because the properties are declared abstract at the end of the
     * class. An entry that leaves one out does not compile, so a new constant has to copy all
     * three lines.
     */
    TERM_OF_USE_DISAGREE_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * This entry's value is term_of_use_disagree_app_finish_button. Because the value follows the
     * identifier, renaming a constant also changes the string it produces, and any earlier copy of
     * the old string will no longer equal the new one.
     */
    TERM_OF_USE_DISAGREE_APP_FINISH_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The four TERM_OF_USE entries differ only in their names, so agree, disagree, finish and
     * show-again are told apart by param1Value alone. No extra key carries the choice.
     */
    TERM_OF_USE_DISAGREE_SHOW_AGAIN_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//チュートリアル
    TUTORIAL_NEXT_BUTTON_LOCATION_DESCRIPTION {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TUTORIAL_NEXT_BUTTON_PUSH_DESCRIPTION {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The finish button differs from the two next-step buttons above because it names a second
     * key. The enum holds only the key, so the index value must come from wherever the entry is
     * used.
     */
    TUTORIAL_FINISH_BUTTON {
        override val param1Value = name.lowercase()
        // current_index appears as a second key on this entry and nowhere else in the enum.
        // param3Key stays empty, so at most two parameters are defined here: item_name with
        // tutorial_finish_button, plus current_index.
        override val param2Key = "current_index"
        override val param3Key = ""
    },

    TUTORIAL_LOCATION_PERMISSION_REQUEST_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The allow and deny outcomes of the permission dialog are separate constants, giving
     * tutorial_location_permission_request_dialog_allow and
     * tutorial_location_permission_request_dialog_deny. The result of the dialog is therefore
     * carried in the first parameter's value, not in a second key.
     */
    TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_DENY {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//トップ画面・基本
    TOP_HDFT_MENU_BUTTON {
        // HDFT is used as it stands in the identifier. Each TOP_HDFT constant lowercases in full,
        // prefix included, so this one yields top_hdft_menu_button.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HDFT_JAPAN_WEATHER_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HDFT_TYPHOON_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HDFT_MAP_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HDFT_SEASON_BUTTON {
        override val param1Value = name.lowercase()
        // Among the TOP_HDFT entries, this is the one with a non-empty second key. season is named
        // here only as a key, with no value stored in the enum.
        override val param2Key = "season"
        override val param3Key = ""
    },

    /**
     * TOP_HDFT_POINTS_SETTING_BUTTON and MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON end the
     * same way but give different values, top_hdft_points_setting_button and
     * menu_list_header_setting_points_setting_button. The whole identifier is lowercased, so two
     * controls with a similar role on different screens stay distinct.
     */
    TOP_HDFT_POINTS_SETTING_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//メニューリスト
    MENU_LIST_HEADER_MEMBERSHIP_REGISTER_BUTTON {
        // Every MENU_LIST_HEADER entry from here to the help button keeps both extra keys empty. A
        // tap in this group is identified by param1Value alone, for example
        // menu_list_header_membership_register_button.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_MEMBERSHIP_LOGIN_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_MEMBERSHIP_REQUIRE_REGISTRATION_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_MEMBERSHIP_NICKNAME_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_LITE_PLAN_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_CURRENT_LOCATION_ALWAYS_ENABLED_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_INFORMATION_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_EARTHQUAKE_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_WEATHER_CHART_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_POINTS_SETTING_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_PUSH_SETTING_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_USEFUL_INDEX_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_DISPLAY_SETTING_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_HEADER_SETTING_HELP_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The MENU_LIST entries follow a screen, section and kind pattern, with ROW for list rows,
     * ICON for icons and BUTTON for buttons. That pattern carries straight into the values, so
     * this one reads menu_list_weather_section_national_weather_row.
     */
    MENU_LIST_WEATHER_SECTION_NATIONAL_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * Digits pass through lowercase() unchanged, so this entry yields
     * menu_list_weather_section_2week_weather_row, with the leading 2 kept in front of week.
     */
    MENU_LIST_WEATHER_SECTION_2WEEK_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_AIR_PRESSURE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_LONG_TERM_FORECAST_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_RAIN_CLOUD_RADAR_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * PM25 lowercases to pm25 here. The same fragment appears in TOP_INDEXES_PM25_BUTTON and in
     * the TOP_CHART_PM25 entries, and each of those keeps its own full value because the prefixes
     * differ.
     */
    MENU_LIST_WEATHER_SECTION_PM25_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_YELLOW_SAND_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_ROAD_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_LIGHTNING_RADAR_FORECAST_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_WORLD_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_WEATHER_SECTION_WORLD_RAIN_CLOUD_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * OBSERVATION rows such as this one give
     * menu_list_observation_section_rain_cloud_radar_past_row. That value is distinct from the
     * WEATHER section's rain cloud radar row, even though both end in rain_cloud_radar.
     */
    MENU_LIST_OBSERVATION_SECTION_RAIN_CLOUD_RADAR_PAST_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OBSERVATION_SECTION_AMEDAS_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OBSERVATION_SECTION_LIVE_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OBSERVATION_SECTION_PAST_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OBSERVATION_SECTION_LIGHTNING_RADAR_LIVE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * ELTAVIK is used as it stands. The value keeps it lowercased inside the string, as in
     * menu_list_eltavik_section_alerts_row.
     */
    MENU_LIST_ELTAVIK_SECTION_ALERTS_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_ELTAVIK_SECTION_EARTHQUAKE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_ELTAVIK_SECTION_TSUNAMI_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_ELTAVIK_SECTION_VOLCANO_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_ELTAVIK_SECTION_TYPHOON_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The word ELTAVIK appears twice in this identifier, and the value keeps both occurrences:
     * menu_list_eltavik_section_knowledge_eltavik_row.
     */
    MENU_LIST_ELTAVIK_SECTION_KNOWLEDGE_ELTAVIK_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_CHART_SECTION_WEATHER_CHART_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_CHART_SECTION_WEATHER_SATELLITE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_CHART_SECTION_WORLD_SATELLITE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_INDEX_SECTION_INDEX_INFO_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * Each LEISURE row is its own constant with no second key, so the chosen category, here
     * mountain weather, is encoded only in the value
     * menu_list_leisure_section_mountain_weather_row.
     */
    MENU_LIST_LEISURE_SECTION_MOUNTAIN_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_OCEAN_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_AIRPORT_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_BASEBALL_STADIUM_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_SOCCER_STADIUM_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_GOLF_COURSE_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_CAMPGROUND_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_RACING_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_FISHING_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_LEISURE_SECTION_OUTING_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * Seasonal rows follow the same rule. This one gives
     * menu_list_seasonal_section_pollen_spot_weather_row, and the later rows up to the new-year
     * entry differ only in their final words.
     */
    MENU_LIST_SEASONAL_SECTION_POLLEN_SPOT_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_SAKURA_BLOOM_INFO_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_GW_WEATHER_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_RAINY_SEASON_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_HEAT_STROKE_INFO_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_AUTUMN_FOLIAGE_INFO_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_HEAT_SHOCK_FORECAST_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_SEASONAL_SECTION_SKI_SNOWFALL_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The missing space before the brace does not change parsing. The entry still yields
     * menu_list_seasonal_section_new_year_sunrise_row.
     */
    MENU_LIST_SEASONAL_SECTION_NEW_YEAR_SUNRISE_ROW{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_READING_SECTION_POINT_COMMENTARY_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_READING_SECTION_SEASONAL_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The rewarded video ads row in the menu list and the three
     * MENU_LIST_REWARDED_VIDEO_ADS_DIALOG buttons below are separate constants. Opening the dialog
     * and acting inside it therefore give different first-parameter values.
     */
    MENU_LIST_OTHER_SECTION_REWARDED_VIDEO_ADS_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_APPS_SECTION_TOZAN_TENKI_ROW {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The four OFFICIAL_SECTION entries end in ICON rather than ROW, and the value keeps that
     * ending, as in menu_list_official_section_twitter_icon.
     */
    MENU_LIST_OFFICIAL_SECTION_TWITTER_ICON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OFFICIAL_SECTION_YOUTUBE_ICON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OFFICIAL_SECTION_FACEBOOK_ICON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_OFFICIAL_SECTION_INSTAGRAM_ICON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The watch, retry and hidden-locations buttons of this dialog each have their own constant.
     * Which button was pressed is carried by the value, for example
     * menu_list_rewarded_video_ads_dialog_retry_button.
     */
    MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_WATCH_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_RETRY_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_LIST_REWARDED_VIDEO_ADS_DIALOG_HIDDEN_LOCATIONS_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//雨雲
    AMAGUMO_RADAR_MAP_TYPE_PULLDOWN_CELL{
        // AMAGUMO is used as it stands. This pulldown is the one entry with the second key
        // map_type, and the enum holds the key name but no map type value.
        override val param1Value = name.lowercase()
        override val param2Key = "map_type"
        override val param3Key = ""
    },

    /**
     * The current-location button leaves both extra keys empty, so it gives only
     * amagumo_radar_current_location_button.
     */
    AMAGUMO_RADAR_CURRENT_LOCATION_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    AMAGUMO_RADAR_CONCENTRIC_CIRCLES_BUTTON{
        override val param1Value = name.lowercase()
        // state_change is the second key on thirteen entries: the four radar toggles here and nine
        // settings switches below. Those are the point tab switch, the index manage-all switch,
        // the weather push switch and its four time switches, the rain push switch and the
        // temperature-difference push switch. One shared key name lets these different controls
        // describe their toggle under the same field.
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    AMAGUMO_RADAR_OVERLAY_OPACITY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    AMAGUMO_RADAR_EXPLANATORY_NOTES_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    AMAGUMO_RADAR_ANIMATION_PLAY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    /**
     * Unlike the radar toggles just above, the zoom buttons have an empty second key. The
     * direction is carried only by the value, amagumo_radar_zoom_in_button or
     * amagumo_radar_zoom_out_button.
     */
    AMAGUMO_RADAR_ZOOM_IN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    AMAGUMO_RADAR_ZOOM_OUT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//画像
    TOP_LIVE_VIEW_BUTTON{
        // TOP_LIVE_VIEW_BUTTON yields top_live_view_button. The LIVE_ entries further down use a
        // shorter prefix and give values such as live_close_button, so the two groups do not share
        // a prefix in their strings.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_WARN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The close button of the hourly detail is a separate constant from the hourly day buttons
     * below. Closing and opening the detail therefore give different values.
     */
    TOP_HOURLY_WEATHER_DETAIL_CLOSE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//時間ごとの天気、リストセルクリック時
    TOP_HOURLY_WEATHER_BUTTON{
        // TOP_HOURLY_WEATHER_BUTTON is the general entry. The day-specific buttons that follow
        // each add their own day word or number to the value.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * Each day has its own constant instead of one constant with a day parameter. Today, tomorrow,
     * and 02 through 13 days later make fourteen buttons, so the chosen day lives in the value,
     * for example top_hourly_weather_today_button.
     */
    TOP_HOURLY_WEATHER_TODAY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_TOMORROW_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The day numbers are zero-padded to two digits and survive lowercasing, so this entry gives
     * top_hourly_weather_02_days_later_button and the last one gives
     * top_hourly_weather_13_days_later_button.
     */
    TOP_HOURLY_WEATHER_02_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_03_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_04_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_05_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_06_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_07_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_08_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_09_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_10_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_11_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_12_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_HOURLY_WEATHER_13_DAYS_LATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//指数リストセルクリック時
    TOP_INDEXES_ADD_BUTTON {
        // The add button opens the index list, while each TOP_INDEXES constant after it names one
        // index. The index tapped is encoded only in the value, for example top_indexes_uv_button,
        // because none of these entries names a second key.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    
    TOP_INDEXES_UV_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_PM25_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_CLOTH_DRIED_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_POLLEN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_HEATSTROKE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_HEATSHOCK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_DRESS_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_ODEKAKE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_STARRY_SKY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_UMBRELLA_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_SELF_TEMP_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_CARWASHING_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_LEISURE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_THROAT_LOZENGE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_DISCOMFORT_INDEX_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_SWEAT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * REIBO and DANBO are used as they stand. Their values are top_indexes_reibo_button and
     * top_indexes_danbo_button.
     */
    TOP_INDEXES_REIBO_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_ICE_CREAM_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_BEER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_DISINFECT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_FREEZING_WATER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_SKIN_DRIED_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_FROST_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_COUGH_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_QUILT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_DANBO_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_HOT_POT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_SLEEP_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * This constant has no _BUTTON ending, so its value is top_indexes_mosquito and does not end
     * in _button like its neighbours.
     */
    TOP_INDEXES_MOSQUITO{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_INDEXES_SKIN_SPOT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //天気予報画像share
    TOP_WEATHER_FORECAST_SHARE_BUTTON{
        // The share button and its three dialog outcomes are four constants. The outcome is
        // carried by the value, as in top_weather_forecast_share_dialog_allow_button.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_WEATHER_FORECAST_SHARE_DIALOG_ALLOW_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    TOP_WEATHER_FORECAST_SHARE_DIALOG_DENY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The cancel entry has no _BUTTON ending, so its value is
     * top_weather_forecast_share_dialog_cancel.
     */
    TOP_WEATHER_FORECAST_SHARE_DIALOG_CANCEL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The reading cell on the top screen gives top_reading_cell. It is a separate constant from
     * the MENU_LIST_READING_SECTION rows in the menu list.
     */
    TOP_READING_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//LIVE VIEW
    LIVE_THUMBNAIL_JAPAN{
        // The three thumbnail entries separate the japan, area and pref scopes by name alone,
        // giving live_thumbnail_japan, live_thumbnail_area and live_thumbnail_pref.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_THUMBNAIL_AREA{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_THUMBNAIL_PREF{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_NEAR_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_CLOSE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_NEAR_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_NEAR_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The radar image button and the three scope buttons after it mirror the thumbnail scopes in
     * their own LIVE_RADAR constants, for example live_radar_pref_button.
     */
    LIVE_RADAR_IMAGE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_RADAR_JAPAN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_RADAR_AREA_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    LIVE_RADAR_PREF_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The slider entry has an empty second key, so a slider position is not defined as a parameter
     * here. Only live_radar_animation_slider is produced.
     */
    LIVE_RADAR_ANIMATION_SLIDER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    LIVE_RADAR_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },


//過去の天気「チャート」
    TOP_CHART_CHART_BUTTON{
        // Each chart tab and each time range is its own entry. top_chart_chart_button selects the
        // chart tab, and the range buttons below add a range token to the value.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_SATELLITE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_PM25_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_CHART_CURRENT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The range is part of the identifier, so 24, 48 and 72 hours are three entries whose values
     * are top_chart_chart_24h_button, top_chart_chart_48h_button and top_chart_chart_72h_button.
     * The H lowercases to h.
     */
    TOP_CHART_CHART_24H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_CHART_48H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_CHART_72H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The satellite ranges run 6h, 3h and 1h, plus a current button. Each yields its own value,
     * for example top_chart_satellite_6h_button.
     */
    TOP_CHART_SATELLITE_6H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_SATELLITE_3H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_SATELLITE_1H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_SATELLITE_CURRENT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_PM25_CURRENT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The PM25 ranges are 3h, 12h and 24h, plus the current button above. A two-digit range such
     * as 12 stays intact in top_chart_pm25_12h_button.
     */
    TOP_CHART_PM25_3H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_PM25_12H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    TOP_CHART_PM25_24H_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//設定 ポイント設定
    MENU_SETTING_POINT_CELL{
        // These four MENU_SETTING cells, for point, indexes, push and theme, each sit under their
        // own Japanese heading. All of them keep both extra keys empty.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//設定 指数設定
    MENU_SETTING_INDEXES_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//設定 PUSH通知
    MENU_SETTING_PUSH_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//アプリテーマについて
    MENU_SETTING_THEME_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//設定-「ポイント設定」画面
    MENU_SETTING_POINT_CURRENT_TAB_SWITCH{
        override val param1Value = name.lowercase()
        // The tab switch on the point settings screen is one of the thirteen state_change entries,
        // so only the key name is fixed here, with no value.
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    /**
     * Adding a city, adding a leisure spot and text search are three cells. Each of their later
     * selection steps and back buttons has its own constant, so a multi-step flow produces a
     * separate value at every step.
     */
    MENU_SETTING_POINT_ADD_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_LEISURE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_TEXT_SEARCH_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_DELETE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The pref and city steps of adding a city come in pairs of a cell and a back button. For
     * example, menu_setting_point_add_city_select_pref_cell and
     * menu_setting_point_add_city_select_pref_back_button.
     */
    MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_LEISURE_SELECT_CATEGORY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_LEISURE_SELECT_CATEGORY_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The value repeats the identifier letter for letter, so it reads
     * menu_setting_point_add_leisure_select_leisure_fillter_spinner.
     */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_FILLTER_SPINNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_SEARCH_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_POINT_ADD_SEARCH_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //設定-「指数設定」画面
    MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH{
        // Of the MENU_SETTING_INDEXES entries, the manage-all switch is the one whose second key
        // is state_change. The manage-all button just below leaves it empty.
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },

    MENU_SETTING_INDEXES_MANAGE_ALL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_INDEXES_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The registration remove, add and back buttons give three values that differ only in their
     * final word, for example menu_setting_indexes_registration_add_button.
     */
    MENU_SETTING_INDEXES_REGISTRATION_REMOVE_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_INDEXES_REGISTRATION_ADD_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_INDEXES_REGISTRATION_BACK_BUTTON {
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_INDEXES_ADD_INDEXES_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_SETTING_INDEXES_ADD_INDEXES_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//設定-「PUSH通知」画面
    MENU_SETTING_PUSH_BACK_CELL{
        // Although it is named as a cell, this entry is the back control of the push screen, and
        // its value keeps the name as written: menu_setting_push_back_cell.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },


//PUSH通知 - 【天気】 - サンプル表示
    MENU_SETTING_WEATHER_PUSH_SAMPLE_CELL {
        // The weather push sample cell leaves both extra keys empty. The switch after it is the
        // first weather push entry with state_change.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_SWITCH{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_AREA_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The morning, afternoon, evening and night switches are four constants that all use
     * state_change. The time slot is carried by the value and the toggle by the key, for example
     * menu_setting_weather_push_change_time_morning_switch.
     */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_MORNING_SWITCH{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_AFTERNOON_SWITCH{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_EVENING_SWITCH{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_NIGHT_SWITCH{
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
    /**
     * The OK button that closes the time selection has no second key. Only the per-slot switches
     * define one.
     */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_OK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The pref and city steps of changing the weather push area each have a cell and a back
     * button, giving four distinct values in this flow.
     */
    MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },


//PUSH通知 - 【雨雲】 - ENABLE/DISABLEボタン
    MENU_SETTING_RAIN_PUSH_SWITCH{
        // The rain push switch uses state_change like the weather push switch. Its value,
        // menu_setting_rain_push_switch, keeps the two apart.
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - 地点設定ボタン(ヘッダー
    MENU_SETTING_RAIN_PUSH_AREA_CHANGE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - サンプル見本
    MENU_SETTING_RAIN_PUSH_SAMPLE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - 日本地点セルタップ
    MENU_SETTING_RAIN_PUSH_CHANGE_PREF_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - 日本地点セル-戻る
    MENU_SETTING_RAIN_PUSH_CHANGE_PREF_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - 地域セルタップ
    MENU_SETTING_RAIN_PUSH_CHANGE_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【雨雲】 - 地域セル-戻る
    MENU_SETTING_RAIN_PUSH_CHANGE_CITY_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//PUSH通知 - 【雨雲】 - 現在地を設定
    MENU_SETTING_RAIN_PUSH_UPDATE_CURRENT_LOCATION{
        // Updating the current location and setting the current location are separate entries.
        // Only the latter, below, names a second key.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//PUSH通知 - 【雨雲】 - 許可が必要ボタン
    MENU_SETTING_RAIN_PUSH_NEED_PERMISSION_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//PUSH通知 - 【雨雲】 - 現在地でセット
    MENU_SETTING_RAIN_PUSH_SET_CURRENT_LOCATION{
        override val param1Value = name.lowercase()
        // feature_availability appears on this entry only. It is the one rain push entry whose
        // second key is something other than state_change or empty.
        override val param2Key = "feature_availability"
        override val param3Key = ""
    },

//PUSH通知 - 【気温差】 - ENABLE/DISABLEボタン
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_SWITCH{
        // The temperature-difference push entries mirror the rain push set, with a switch, an area
        // button, a sample cell, and pref and city steps. Only the switch names state_change.
        override val param1Value = name.lowercase()
        override val param2Key = "state_change"
        override val param3Key = ""
    },
//PUSH通知 - 【気温差】 - 地点設定ボタン(ヘッダー
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_AREA_CHANGE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//PUSH通知 - 【気温差】 - サンプル見本セル
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_SAMPLE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【気温差】 - 日本地点セルタップ
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_PREF_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【気温差】 - 日本地点セル-戻る
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_PREF_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【気温差】 - 地域セルタップ
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//PUSH通知 - 【気温差】 - 地域セル-戻る
    MENU_SETTING_TEMPERATURE_DIFFERENCE_PUSH_CHANGE_CITY_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//テーマ選択
    SETTINGS_THEME_DIALOG_RADIO_BUTTON{
        override val param1Value = name.lowercase()
        // selected_theme is the second key on two entries, this radio button and the
        // appearance-mode cell below.
        override val param2Key = "selected_theme"
        override val param3Key = ""
    },

//設定「画面の設定」の中の「外観モード」
    MENU_SETTING_DISPLAY_SETTING_APPEARANCE_MODE_CELL{
        override val param1Value = name.lowercase()
        // This cell is one of five entries with a non-empty third key. It pairs selected_theme
        // with old_theme, so a caller can supply both the new and the previous theme under
        // separate keys.
        override val param2Key = "selected_theme"
        override val param3Key = "old_theme"
    },

//設定「画面の設定」の中の「背景ジャックボタン」
    MENU_SETTING_DISPLAY_SETTING_BACKGROUND_JACK_BUTTON{
        override val param1Value = name.lowercase()
        // state is the second key on two entries, the background jack button and the daily weather
        // check button. It is a different key name from state_change.
        override val param2Key = "state"
        override val param3Key = ""
    },

//設定「画面の設定」の中の「デイリー天気チェック」ボタン
    MENU_SETTING_DISPLAY_SETTING_DAILY_WEATHER_CHECK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "state"
        override val param3Key = ""
    },

//設定の「天気ポイントLITEプラン」サブスクの選択
    SUBSCRIPTION_LITEPLAN_SUBSCRIBE_BUTTON{
        // The subscribe and restore buttons leave both extra keys empty. The choice between them
        // is carried by subscription_liteplan_subscribe_button versus
        // subscription_liteplan_restore_button.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_RESTORE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//天気ポイントLITEプランの説明に記載されたリンク
    SUBSCRIPTION_LITEPLAN_THINGS_ADS_HIDDEN_LOCATIONS_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_FEATURES_ADS_HIDDEN_LOCATIONS_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The identifier ends in LINK_LINK, and the value keeps both words:
     * subscription_liteplan_faq_ads_hidden_locations_link_link.
     */
    SUBSCRIPTION_LITEPLAN_FAQ_ADS_HIDDEN_LOCATIONS_LINK_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_FAQ_CANCEL_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_FAQ_ALL_FAQ_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_FAQ_SUBSCRIPTION_INFO_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_TERMS_OF_USE_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SUBSCRIPTION_LITEPLAN_PRIVACY_POLICY_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//関連アプリ　山専ボタン/ストアボタン/戻る
    MENU_RELATED_APP_YAMA_LAUNCH_BUTTON{
        // YAMA is used as it stands. The launch, store and back buttons give three values sharing
        // the prefix menu_related_app.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_RELATED_APP_YAMA_STORE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MENU_RELATED_APP_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//ヘルプ画面
    MENU_HELP_HOWTO_CELL{
        // The help screen entries, from howto through back, each keep both extra keys empty. The
        // heading is repeated below, but the comment has no effect on the constants.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_HIDE_ADS_SAMPLE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //ヘルプ画面
    MENU_HELP_HELP_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_RULE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_PRIVACY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_COOKIE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_LICENCE_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_REVIEW_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_INQUIRY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    MENU_HELP_BACK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //ウィジットの日数選択
    SETTINGS_WIDGET_FORECAST_DAYS_BACK_BUTTON{
        // The widget forecast-days entries are a back button plus a pref and a city cell. The
        // selected place is not defined as a parameter here.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SETTINGS_WIDGET_FORECAST_DAYS_PREF_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//広告を無効にするダイアログ
    HIDE_ADS_DIALOG_SUBSCRIPTION_ITEM{
        // The subscription and reward items of the hide-ads dialog are separate constants from the
        // reward dialog's sample, retry and play buttons that follow.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    HIDE_ADS_DIALOG_REWARD_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    HIDE_ADS_REWARD_DIALOG_HIDE_ADS_SAMPLE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    HIDE_ADS_REWARD_DIALOG_RETRY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    HIDE_ADS_REWARD_DIALOG_PLAY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    HIDE_ADS_TEXT_BUTTON{
        override val param1Value = name.lowercase()
        // ad_space is named as a second key on this entry only. Which ad space was involved is
        // expected as a value alongside it, since the enum stores none.
        override val param2Key = "ad_space"
        override val param3Key = ""
    },

//背景ジャックバナーボタン
    TOP_BACKGROUND_JACK_BANNER_BUTTON{
        override val param1Value = name.lowercase()
        // unit_id appears on this banner entry only. The setting button after it leaves its second
        // key empty.
        override val param2Key = "unit_id"
        override val param3Key = ""
    },

//背景ジャック設定ボタン
    TOP_BACKGROUND_JACK_SETTING_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員関連
    //天気ポイント会員情報-FAQボタン
    MEMBERSHIP_INFO_FAQ_BUTTON{
        // The MEMBERSHIP_INFO buttons for FAQ, ELTAVIK, registration, logout and withdraw give
        // values such as membership_info_logout_button. None of them names a second key.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    //天気ポイント会員情報-防災について行くボタン
    MEMBERSHIP_INFO_ELTAVIK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    //天気ポイント会員情報-登録画面にいくボタン
    MEMBERSHIP_INFO_REGISTRATION_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //天気ポイント会員情報-ログアウトボタン
    MEMBERSHIP_INFO_LOGOUT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //天気ポイント会員情報-退会ボタン
    MEMBERSHIP_INFO_WITHDRAW_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //天気ポイント会員ブラウザでの操作を流す共通イベント
    MEMBERSHIP_BROWSER_TRANSITION{
        override val param1Value = name.lowercase()
        // page_type is also the second key of ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION. This single
        // entry covers many browser pages, which are told apart only by the page_type value.
        override val param2Key = "page_type"
        // The third key is empty, so page_type is the only extra key this common browser entry
        // defines.
        override val param3Key = ""
    },

    //ログアウトダイアログのxボタン
    MEMBERSHIP_LOGOUT_DIALOG_CLOSE_BUTTON{
        // The close, cancel and logout buttons of the logout dialog give three values. They are
        // distinct from membership_info_logout_button, which is a different constant.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //ログアウトダイアログのキャンセルボタン
    MEMBERSHIP_LOGOUT_DIALOG_CANCEL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //ログアウトダイアログのログアウトボタン
    MEMBERSHIP_LOGOUT_DIALOG_LOGOUT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//マイ防災
    //天気アラートボタン
    MYBOUSAI_WEATHER_ALERT_BUTTON{
        // MYBOUSAI is used as it stands. Each of these entries leaves both extra keys empty, so
        // every control on that screen is identified by its value alone.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    //近くの天気を開くボタン
    MYBOUSAI_NEARBY_WEATHER_OPEN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    //近くの天気を閉じるボタン
    MYBOUSAI_NEARBY_WEATHER_CLOSE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    //近くの天気を--チェックするボタン
    MYBOUSAI_NEARBY_WEATHER_CHECK_HOURLY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_NEARBY_WEATHER_CHECK_TWO_WEEK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_NEARBY_EVACUATION_SITE_HAZARD_MAP_INFO_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    /**
     * The read-detail button has a separate AFTER_DIAGNOSIS constant. The same control therefore
     * yields mybousai_nearby_evacuation_site_read_detail_button or
     * mybousai_nearby_evacuation_site_read_detail_button_after_diagnosis, depending on which entry
     * is used.
     */
    MYBOUSAI_NEARBY_EVACUATION_SITE_READ_DETAIL_BUTTON_AFTER_DIAGNOSIS{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_NEARBY_EVACUATION_SITE_DIAGNOSE_AGAIN_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_NEARBY_EVACUATION_SITE_CHECK_GOODS_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_ELTAVIK_BANNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * The five ELTAVIK_INFO buttons, for weather alert, earthquake, tsunami, typhoon and volcano,
     * differ only in their last topic word.
     */
    MYBOUSAI_ELTAVIK_INFO_WEATHER_ALERT_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_ELTAVIK_INFO_EARTHQUAKE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_ELTAVIK_INFO_TSUNAMI_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_ELTAVIK_INFO_TYPHOON_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_ELTAVIK_INFO_VOLCANO_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    MYBOUSAI_SHOW_ELTAVIK_SHELTER_MAP_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
    ELTAVIK_DIAGNOSIS_BROWSER_TRANSITION{
        override val param1Value = name.lowercase()
        // The key matches MEMBERSHIP_BROWSER_TRANSITION, but the value here is
        // eltavik_diagnosis_browser_transition. Two parameter sets with the same page_type can
        // still be told apart by the first parameter.
        override val param2Key = "page_type"
        override val param3Key = ""
    },

//防災診断導入ダイアログ　キャンセル
    MYBOUSAI_INTRODUCTION_DIALOG_CANCEL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//防災診断導入ダイアログ　診断スタート
    MYBOUSAI_INTRODUCTION_DIALOG_DIAGNOSIS_BUTTON{
        // The cancel and diagnosis buttons of the introduction dialog are separate entries. The
        // campaign banners below are split by before and after diagnosis in their names.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//マイ防災キャンペーンバナー　未診断状態
    MYBOUSAI_BEFORE_DIAGNOSIS_CAMPAIGN_BANNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//マイ防災キャンペーンバナー　診断済み状態
    MYBOUSAI_AFTER_DIAGNOSIS_CAMPAIGN_BANNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//防災ポイントMapボタン　フィルターボタン
    ELTAVIK_SHELTER_MAP_FILTER_ICON{
        // The filter icon and the open-other-app button of the shelter map leave both extra keys
        // empty.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//防災ポイントマップ　別アプリを起動するボタン
    ELTAVIK_SHELTER_MAP_OPEN_OTHER_APP_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    //強制アップデートダイアログのOKボタン
    SPLASH_FORCE_UPDATE_DIALOG_OK_BUTTON{
        // The OK button of the force update dialog gives splash_force_update_dialog_ok_button. It
        // names no second key.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員登録画面から会員登録する時のボタン
    MENU_TENKIJP_REGISTER_CELL{
        // The register, login, nickname and require-registration cells here are separate constants
        // from the MENU_LIST_HEADER_MEMBERSHIP buttons near the top, so each produces its own
        // value.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員からログインする場合のボタン
    MENU_TENKIJP_LOGIN_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員からニックネームを設定する場合のボタン
    MENU_TENKIJP_NICKNAME_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員に登録しませんかと促すボタン
    MENU_TENKIJP_REQUIRE_REGISTRATION_CELL{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//天気予報画面の会員登録をおすすめするバナー
    TOP_WEATHER_FORECAST_TENKIJP_REGISTER_BANNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//天気予報画面のマイ防災宣伝バナー
    TOP_WEATHER_FORECAST_TENKIJP_ELTAVIK_BANNER{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//「ポイント設定」画面-「同期する」ボタン
    MENU_SETTING_POINT_SYNC_CELL{
        // The sync cell on the point settings screen is separate from the other MENU_SETTING_POINT
        // entries and leaves both extra keys empty.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//お天気ポイント会員ダッシューボードの連続日数
    DAILY_WEATHER_CHECK_CONSECUTIVE_ACCESSED_DAYS{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//デイリー天気チェック-利用履歴を表示
    DAILY_WEATHER_CHECK_HISTORY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のカレンダー情報リンク
    DAILY_WEATHER_CHECK_CALENDAR_INFO_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面の説明情報リンク
    DAILY_WEATHER_CHECK_DESCRIPTION_INFO_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面の-天気ポイントを使う
    DAILY_WEATHER_CHECK_USE_POINT_DETAIL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面の-コインを獲得する
    DAILY_WEATHER_CHECK_OBTAIN_COIN_DETAIL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//デイリー天気チェック-利用履歴を表示画面のコイン情報リンク
    DAILY_WEATHER_CHECK_POINT_COIN_INFO_LINK{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//デイリー天気チェック-利用履歴を表示画面の天気ポイントを使う DetailFragmentのGMOセル
    DAILY_WEATHER_CHECK_USE_POINT_GMO_ITEM{
        // This use-point item is the one ITEM entry in this group with a second key. The
        // obtain-coin ITEM entries below keep it empty.
        override val param1Value = name.lowercase()
        override val param2Key = "gmo_item_name"
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のコインを獲得する DetailFragmentのアンケートセル
    DAILY_WEATHER_CHECK_OBTAIN_COIN_ENQUETE_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のコインを獲得する DetailFragmentのゲームセル
    DAILY_WEATHER_CHECK_OBTAIN_COIN_GAME_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のコインを獲得する DetailFragmentの買い物セル
    DAILY_WEATHER_CHECK_OBTAIN_COIN_SHOPPING_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のコインを獲得する DetailFragmentの旅行セル
    DAILY_WEATHER_CHECK_OBTAIN_COIN_TRAVEL_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴を表示画面のコインを獲得する DetailFragmentのサービスセル
    DAILY_WEATHER_CHECK_OBTAIN_COIN_SERVICE_ITEM{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴-先月
    DAILY_WEATHER_CHECK_ACHIEVEMENT_STATUS_PREVIOUS_MONTH_BUTTON{
        // The previous-month and next-month buttons give two values that differ only in
        // previous_month versus next_month. No month value is defined as a parameter.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック-利用履歴-来月
    DAILY_WEATHER_CHECK_ACHIEVEMENT_STATUS_NEXT_MONTH_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//利用履歴の下の広告
    DAILY_WEATHER_CHECK_OBTAIN_FLOATING_BANNER{
        override val param1Value = name.lowercase()
        // link is named as a second key on this floating banner only.
        override val param2Key = "link"
        override val param3Key = ""
    },
//ポイントコインの付与方法へリンク
    MEMBERSHIP_INFO_ADDING_POINT_COIN_INFO_BUTTON{
        // The MEMBERSHIP_INFO buttons from here to the check-weather button keep both extra keys
        // empty. Each one is identified by its value, for example
        // membership_info_point_exchange_button.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//保有ポイント・コインの説明へリンク
    MEMBERSHIP_INFO_POINT_COIN_INFO_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//ポイント交換履歴を表示
    MEMBERSHIP_INFO_POINT_HISTORY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//交換できるポイント
    MEMBERSHIP_INFO_POINT_EXCHANGE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//デイリー天気チェック
    MEMBERSHIP_INFO_DAILY_WEATHER_CHECK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//ポイントモール
    MEMBERSHIP_INFO_POINT_MALL_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//最新のポイントを確認
    MEMBERSHIP_INFO_CHECK_LATEST_STATUS_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//連続日数に応じて・・・
    MEMBERSHIP_INFO_CHECK_WEATHER_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },


//天気予報上部の会員バナー
    TOP_WEATHER_FORECAST_TENKIJP_MEMBERSHIP_BANNER{
        override val param1Value = name.lowercase()
        // content_type is the second key on five entries: this banner and the four
        // ADDITIONAL_CONTENT_APPEAL entries below.
        override val param2Key = "content_type"
        override val param3Key = ""
    },

//デイリー天気チェックボタン
    TOP_DAILY_WEATHER_CHECK_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//デイリー天気チェックを閉じるボタン
    TOP_DAILY_WEATHER_CHECK_BUTTON_CLOSE{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

//顧客コミュニケーションバナー
    TOP_PUSH_CONTENT_BANNER{
        override val param1Value = name.lowercase()
        // push_type appears on this banner only. The push setting button after it leaves its
        // second key empty.
        override val param2Key = "push_type"
        override val param3Key = ""
    },
//Push設定を促すボタン
    TOP_PUSH_SETTING_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },
//追加コンテンツボタン
    ADDITIONAL_CONTENT_APPEAL{
        // This entry is one of five with a non-empty third key. It shares transition_source_screen
        // with USER_ACTION_GUIDE and pairs it with content_type as the second key.
        override val param1Value = name.lowercase()
        override val param2Key = "content_type"
        override val param3Key = "transition_source_screen"
    },

    /**
     * The primary, secondary and tertiary buttons keep content_type as the second key but leave
     * the third key empty. Only the appeal entry above names a source screen.
     */
    ADDITIONAL_CONTENT_APPEAL_PRIMARY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "content_type"
        override val param3Key = ""
    },
    ADDITIONAL_CONTENT_APPEAL_SECONDARY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "content_type"
        override val param3Key = ""
    },
    ADDITIONAL_CONTENT_APPEAL_TERTIARY_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "content_type"
        override val param3Key = ""
    },
    /**
     * guide_type is the second key on three entries: this one and the positive and negative
     * buttons. Here it is paired with transition_source_screen as the third key.
     */
    USER_ACTION_GUIDE{
        override val param1Value = name.lowercase()
        override val param2Key = "guide_type"
        override val param3Key = "transition_source_screen"
    },
    /**
     * The positive and negative buttons both use check_state as the third key. Along with the two
     * source-screen entries and the appearance-mode cell, that gives the five entries in the enum
     * with a non-empty param3Key.
     */
    USER_ACTION_GUIDE_POSITIVE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "guide_type"
        override val param3Key = "check_state"
    },
    USER_ACTION_GUIDE_NEGATIVE_BUTTON{
        override val param1Value = name.lowercase()
        override val param2Key = "guide_type"
        override val param3Key = "check_state"
    },

//天気ポイントLITEプランの訴求バナー
    TENKIJP_LITEPLAN_APPEAL_BANNER{
        // screen_type appears on this appeal banner only.
        override val param1Value = name.lowercase()
        override val param2Key = "screen_type"
        override val param3Key = ""
    },
//お知らせ詳細画面の戻るボタン

    MENU_INFORMATION_BACK_BUTTON{
        // The last entry, the back button of the information detail screen, leaves both extra keys
        // empty like most others.
        override val param1Value = name.lowercase()
        override val param2Key = ""
        override val param3Key = ""
    },

    /**
     * This semicolon ends the entry list, and Kotlin requires it before the members that follow.
     * The trailing comma after the last entry is allowed. New constants go before this line.
     */
    ;

    /**
     * The companion holds the one key that is the same for every entry. Unlike the per-entry keys,
     * it is not repeated in each body.
     */
    companion object {
        /**
         * PARAM_1_KEY is a compile-time constant, so references to it are inlined as the literal
         * item_name. Every param1Value is meant to be paired with this key, giving pairs such as
         * item_name and top_hdft_map_button.
         */
        const val PARAM_1_KEY = "item_name"
    }

    /**
     * param1Value is the value paired with PARAM_1_KEY. Each entry sets it from its own name, so
     * it is non-null and fixed once the enum is initialised.
     */
    abstract val param1Value: String
    /**
     * param2Key is a key name only, never a value. Where it is empty, the entry names no second
     * parameter. Where it is set, as with state_change or content_type, the matching value is not
     * held by the enum.
     */
    abstract val param2Key: String
    /**
     * param3Key follows the same rule as param2Key. It is empty on every entry except the
     * appearance-mode cell, the two source-screen entries and the two guide buttons.
     */
    abstract val param3Key: String

}
