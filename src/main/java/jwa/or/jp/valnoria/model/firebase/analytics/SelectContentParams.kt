/*
 * Defines a fixed set of named entries, each mapped to the parameter names that one analytics
 * event needs. Every entry gets its first parameter value by lowercasing its own constant name,
 * and that value pairs with the single shared key in PARAM_1_KEY. Each entry also names up to two
 * more parameter keys, but holds no values for them, so those values must come from whoever uses
 * the entry. Nothing here is mutable, and every string is fixed once the enum class is
 * initialised. The comment banners group the entries by screen, and lowercased prefixes such as
 * "menu_sp_" or "top_chart_" follow those groups only in part.
 */
package jwa.or.jp.valnoria.model.firebase.analytics

/**
 * Each constant has its own body because the three properties are abstract, so the compiler
 * rejects a new entry that does not override all three. Entries take no constructor arguments, and
 * all data lives in the bodies. The generated valueOf looks up the upper-case constant name, so
 * turning a logged param1Value back into an entry needs uppercase() first: for example,
 * "menu_home_cell" becomes MENU_HOME_CELL.
 */
enum class SelectContentParams {

    // ********************************************************************************
    // 利用規約画面
    // ********************************************************************************
    /** 同意ボタン */
    TERM_OF_USE_AGREE_BUTTON {
        // The Enum base constructor sets name before this anonymous body runs its initializers, so
        // the value is computed once per entry from the final name. Kotlin's lowercase() uses the
        // invariant locale, so the result does not vary with device language:
        // TERM_OF_USE_AGREE_BUTTON always yields "term_of_use_agree_button". The value is the name
        // itself, so renaming a constant changes what is sent, while moving it within the list
        // does not.
        override val param1Value: String = name.lowercase()
        // An empty key means this entry names no second parameter, so its parameter set is only
        // the item_name pair. Only a small group of switch-like and selection entries further down
        // set a real key here.
        override val param2Key: String = ""
        // param3Key is empty for every entry except TUTORIAL_NEXT_BUTTON, so nearly every entry
        // can form at most two parameters.
        override val param3Key: String = ""
    },
    /** 同意しないボタン */
    TERM_OF_USE_DISAGREE_BUTTON {
        // This value, "term_of_use_disagree_button", and the two follow-up entries below all begin
        // with "term_of_use_disagree_". Grouping by that prefix therefore counts the first refusal
        // together with the choices made after it.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 同意しないボタン：アプリ終了ボタン */
    TERM_OF_USE_DISAGREE_APP_FINISH_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 同意しないボタン：もう一度表示ボタン */
    TERM_OF_USE_DISAGREE_SHOW_AGAIN_BUTTON {
        // Yields "term_of_use_disagree_show_again_button". It and the app-finish entry differ only
        // after the shared disagree prefix, so exact comparison keeps them apart.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // チュートリアル画面
    // ********************************************************************************
    /** 次へボタン */
    TUTORIAL_NEXT_BUTTON {
        // Yields "tutorial_next_button". This is the only entry that names both extra keys, so a
        // full event for it can carry three parameters: item_name, current_index and
        // is_location_permission_page.
        override val param1Value: String = name.lowercase()
        // TUTORIAL_FINISH_BUTTON reuses the same key string, so values logged under current_index
        // from both entries land in one parameter and can be compared directly. The enum stores
        // the key only, never the index.
        override val param2Key: String = "current_index"
        // This is the only non-empty param3Key in the enum. Reading param3Key from any other entry
        // gives an empty string.
        override val param3Key: String = "is_location_permission_page"
    },
    /** 完了ボタン */
    TUTORIAL_FINISH_BUTTON {
        override val param1Value: String = name.lowercase()
        // This entry shares current_index with the next button but leaves param3Key empty, so the
        // page flag is not part of its parameter set.
        override val param2Key: String = "current_index"
        override val param3Key: String = ""
    },
    /** 権限ダイアログ表示ボタン */
    TUTORIAL_LOCATION_PERMISSION_REQUEST_BUTTON {
        // The request button and the three dialog entries after it all produce values that begin
        // with "tutorial_location_permission_request_", for example
        // "tutorial_location_permission_request_dialog_deny". None of them names an extra key, so
        // each defines only the item_name pair.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 権限ダイアログ表示：許可ボタン */
    TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_ALLOW {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 権限ダイアログ表示：許可しないボタン */
    TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_DENY {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 権限ダイアログ表示：今後表示しないボタン */
    TUTORIAL_LOCATION_PERMISSION_REQUEST_DIALOG_NEVER_ASKED {
        // The value is "tutorial_location_permission_request_dialog_never_asked", which is 55
        // characters. param1Value is always as long as the constant name, because lowercasing
        // these ASCII letters maps one character to one character.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // ホーム画面
    // ********************************************************************************
    // ----- 上部ボタン -----
    /** メインメニュー開閉ボタン */
    TOP_HDFT_MENU_BUTTON {
        // The five header entries produce values that begin with "top_hdft_". No other entry
        // contains that segment, so the prefix picks out exactly this group.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 日本天気ボタン */
    TOP_HDFT_JAPAN_WEATHER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 台風ボタン */
    TOP_HDFT_TYPHOON_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気地図ボタン */
    TOP_HDFT_MAP_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 季節ボタン */
    TOP_HDFT_SEASON_BUTTON {
        override val param1Value: String = name.lowercase()
        // This is the only header entry with a second key. The season goes under "season", and
        // because the enum stores only the key, the season value itself has to be supplied
        // alongside the entry.
        override val param2Key: String = "season"
        override val param3Key: String = ""
    },

    // ----- メインメニュー -----
    /** メインメニュー：HOME */
    MENU_HOME_CELL {
        // Main-menu values begin with "menu_", but so do the settings, help, information,
        // special-menu and sister-app entries further down. "menu_" alone therefore does not
        // single out this section: "menu_home_cell" and "menu_setting_point_cell" both match it.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：CHART */
    MENU_CHART_CELL {
        // Yields "menu_chart_cell". This is distinct from the special-menu "menu_sp_chart_cell"
        // and from the chart-screen values that begin with "top_chart_", so matching on the word
        // chart alone merges all three groups.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：地震 */
    MENU_EARTHQUAKE_CELL {
        // "menu_earthquake_cell" and the special-menu "menu_sp_earthquake_cell" differ only by the
        // sp segment. Any comparison that drops segments would make them collide.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：読み物 */
    MENU_READING_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：設定 */
    MENU_SETTING_CELL {
        // Yields "menu_setting_cell", which begins with "menu_setting_" just like every
        // settings-screen entry below. A filter on that prefix includes this main-menu tap unless
        // it excludes this exact value.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** メインメニュー：広告非表示 */
    MENU_BILLING_CELL {
        // "menu_billing_cell" does not share the "billing_subscription_" prefix of the
        // billing-screen entries. Joining the menu tap to those screens has to name both patterns.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：お知らせ */
    MENU_INFORMATION_CELL {
        // "menu_information_cell" and the "menu_information_back_button" near the end share the
        // prefix "menu_information_". Together they are the only values with that prefix.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** メインメニュー：ヘルプ */
    MENU_HELP_CELL {
        // "menu_help_cell" begins with "menu_help_", like every help-screen entry. The help
        // screen's own FAQ entry yields "menu_help_help_cell", a separate string, which a reader
        // must not confuse with this one when scanning for the repeated word.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- メインメニュー : 特設メニュー -----
    /** 特設メニュー：天気予報 */
    MENU_SP_FORECAST_CELL {
        // Every constant beginning with MENU_SP_ sits in this special-menu block, so the
        // "menu_sp_" prefix selects this section exactly. The one exception is the sister-app cell
        // further down, which lacks that segment.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：世界の天気 */
    MENU_SP_WORLD_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：予報士の解説日記 */
    MENU_SP_FORECASTER_DIARY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：週間天気 */
    MENU_SP_WEEK_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：長期予報 */
    MENU_SP_LONG_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：雨雲レーダー（メッシュ） */
    MENU_SP_RADAR_RAINMESH_CELL {
        // "menu_sp_radar_rainmesh_cell" and the later "menu_sp_radar_cell" share the prefix
        // "menu_sp_radar_". A prefix match on it returns both entries.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：天気図 */
    MENU_SP_MAP_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：PM2.5 */
    MENU_SP_PM25_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：雨雲レーダー */
    MENU_SP_RADAR_CELL {
        // Three radar families exist, and none of their prefixes overlaps: this
        // "menu_sp_radar_cell", the map-screen values starting with "amagumo_radar_", and the
        // live-camera values starting with "live_radar_".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：アメダス */
    MENU_SP_AMEDAS_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：ライブカメラ */
    MENU_SP_LIVE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：過去の天気 */
    MENU_SP_PAST_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：警報・注意報 */
    MENU_SP_WARN_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：地震情報 */
    MENU_SP_EARTHQUAKE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：津波情報 */
    MENU_SP_TSUNAMI_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：火山情報 */
    MENU_SP_VOLCANO_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：台風情報 */
    MENU_SP_TYPHOON_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：防災知識 */
    MENU_SP_KNOWLEDGE_ELTAVIK_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：アメグラ */
    MENU_SP_CHART_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：気象衛星 */
    MENU_SP_SATELLITE_CELL {
        // "menu_sp_satellite_cell" is a prefix of "menu_sp_satellite_world_cell" minus its last
        // word. A match on "menu_sp_satellite_" therefore returns both the domestic and the world
        // entries.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：世界の気象衛星 */
    MENU_SP_SATELLITE_WORLD_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：生活指数 */
    MENU_SP_INDEXES_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：登山 */
    MENU_SP_MOUNTAIN_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：海の天気 */
    MENU_SP_WAVE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：空港 */
    MENU_SP_AIRPORT_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：野球 */
    MENU_SP_BASEBALL_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：サッカー */
    MENU_SP_SOCCER_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：ゴルフ */
    MENU_SP_GOLF_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：キャンプ */
    MENU_SP_CAMP_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：競馬 */
    MENU_SP_HORSE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：釣り */
    MENU_SP_FISHING_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：レジャー */
    MENU_SP_LEISURE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：花粉 */
    MENU_SP_POLLEN_CELL {
        // The token "pollen" also appears in "top_indexes_pollen_button". The same holds for
        // heatstroke and heatshock, so searching by topic word spans the special menu and the home
        // index buttons.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：さくら */
    MENU_SP_SAKURA_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：GW */
    MENU_SP_GOLDENWEEK_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：梅雨 */
    MENU_SP_RAINY_SEASON_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：熱中症 */
    MENU_SP_HEATSTROKE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：紅葉 */
    MENU_SP_KOUYOU_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：ヒートショック */
    MENU_SP_HEATSHOCK_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：スキー */
    MENU_SP_SKI_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：お正月 */
    MENU_SP_NEWYEAR_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：SUPPL */
    MENU_SP_SUPPL_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：ラボ */
    MENU_SP_LABO_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：姉妹アプリ */
    MENU_RELATED_APP_CELL {
        // This entry has no MENU_SP_ segment. Its value "menu_related_app_cell" therefore falls
        // outside a "menu_sp_" filter and instead shares "menu_related_app_" with the sister-app
        // screen entries near the end.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：道路の天気 */
    MENU_SP_ROAD_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：雷予報 */
    MENU_SP_THUNDER_FORECAST_CELL {
        // "menu_sp_thunder_forecast_cell" and "menu_sp_thunder_cell" share "menu_sp_thunder_";
        // only an exact comparison keeps them apart.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 特設メニュー：雷 */
    MENU_SP_THUNDER_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    // ----- 雨雲レーダー -----
    // --- 上部操作ボタン ---
    /** 雨雲レーダー：地図タイプ切り替え */
    AMAGUMO_RADAR_MAP_TYPE_PULLDOWN_CELL {
        override val param1Value: String = name.lowercase()
        // This is the first radar entry to name a second key. The selected map type is sent under
        // "map_type", and its value is not held in this enum.
        override val param2Key: String = "map_type"
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：現在地ボタン */
    AMAGUMO_RADAR_CURRENT_LOCATION_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：同心円ボタン */
    AMAGUMO_RADAR_CONCENTRIC_CIRCLES_BUTTON {
        override val param1Value: String = name.lowercase()
        // "state_change" is the second key shared by every toggle-like entry in the enum. These
        // are the four radar buttons here, the point-screen tab switch, the all-indexes switch and
        // the push-notification switches. Because they share one key name, all their states land
        // in a single parameter, and item_name tells them apart.
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：透過ボタン */
    AMAGUMO_RADAR_OVERLAY_OPACITY_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：凡例ボタン */
    AMAGUMO_RADAR_EXPLANATORY_NOTES_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：再生ボタン */
    AMAGUMO_RADAR_ANIMATION_PLAY_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        // The animation play button also reports under state_change rather than a key of its own.
        // Its value therefore has to be read together with item_name
        // "amagumo_radar_animation_play_button".
        override val param3Key: String = ""
    },

    // --- 地図関連ボタン ---
    /** 雨雲レーダー：拡大ボタン */
    AMAGUMO_RADAR_ZOOM_IN_BUTTON {
        // The zoom entries carry no extra key, so zoom level is not part of their parameter set.
        // Only item_name separates "amagumo_radar_zoom_in_button" from the zoom-out value.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲レーダー：縮小ボタン */
    AMAGUMO_RADAR_ZOOM_OUT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // --- 上部ボタン ---
    /** 上部：LIVEボタン */
    TOP_LIVE_VIEW_BUTTON {
        // "top_live_view_button" begins with "top_" rather than "live_". A filter for the
        // live-camera section further down does not pick it up.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：警報ボタン */
    TOP_WARN_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：HourlyWeather詳細：閉じる */
    TOP_HOURLY_WEATHER_DETAIL_CLOSE_BUTTON {
        // The close entry begins with "top_hourly_weather_", as do the plain, today, tomorrow and
        // day-offset entries, so that prefix covers the close action too.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン */
    TOP_HOURLY_WEATHER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=today） */
    TOP_HOURLY_WEATHER_TODAY_BUTTON {
        // Together with tomorrow and the 02 to 13 entries below, there is one entry per day from
        // today to 13 days later, 14 in all. The enum has no day parameter, so the day is
        // expressed only by choosing the matching entry.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=tomorrow） */
    TOP_HOURLY_WEATHER_TOMORROW_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=02_DAYS_LATER） */
    TOP_HOURLY_WEATHER_02_DAYS_LATER_BUTTON {
        // The two-digit padding survives lowercasing and gives
        // "top_hourly_weather_02_days_later_button". With the padding, sorting these values as
        // text puts 02 before 10 before 13, which unpadded digits would not do.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=03_DAYS_LATER） */
    TOP_HOURLY_WEATHER_03_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=04_DAYS_LATER） */
    TOP_HOURLY_WEATHER_04_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=05_DAYS_LATER） */
    TOP_HOURLY_WEATHER_05_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=06_DAYS_LATER） */
    TOP_HOURLY_WEATHER_06_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=07_DAYS_LATER） */
    TOP_HOURLY_WEATHER_07_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=08_DAYS_LATER） */
    TOP_HOURLY_WEATHER_08_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=09_DAYS_LATER） */
    TOP_HOURLY_WEATHER_09_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=10_DAYS_LATER） */
    TOP_HOURLY_WEATHER_10_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=11_DAYS_LATER） */
    TOP_HOURLY_WEATHER_11_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=12_DAYS_LATER） */
    TOP_HOURLY_WEATHER_12_DAYS_LATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：Hourlyボタン（表示date=13_DAYS_LATER） */
    TOP_HOURLY_WEATHER_13_DAYS_LATER_BUTTON {
        // 13 days later is the highest offset defined here. A later day has no entry, and a new
        // constant for it gets its value from its own name with no further code.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 上部：生活指数追加ボタン */
    TOP_INDEXES_ADD_BUTTON {
        // "top_indexes_add_button" shares the "top_indexes_" prefix with every per-index help
        // button below. Excluding it from a per-index count needs an exact match.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ----- 生活指数 -----
    /** 生活指数：紫外線（？）ボタン */
    TOP_INDEXES_UV_BUTTON {
        // Per-index entries such as this one yield values like "top_indexes_uv_button". None of
        // them carries an extra key, so the tapped index is encoded only in item_name.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：PM2.5（？）ボタン */
    TOP_INDEXES_PM25_BUTTON {
        // The token "pm25" appears in "top_indexes_pm25_button", in "menu_sp_pm25_cell" and in the
        // "top_chart_pm25_" entries, so searching for it spans three sections.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：洗濯（？）ボタン */
    TOP_INDEXES_CLOTH_DRIED_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：花粉（？）ボタン */
    TOP_INDEXES_POLLEN_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：熱中症（？）ボタン */
    TOP_INDEXES_HEATSTROKE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：ヒートショック（？）ボタン */
    TOP_INDEXES_HEATSHOCK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：服装（？）ボタン */
    TOP_INDEXES_DRESS_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：お出かけ（？）ボタン */
    TOP_INDEXES_ODEKAKE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：星空（？）ボタン */
    TOP_INDEXES_STARRY_SKY_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：傘（？）ボタン */
    TOP_INDEXES_UMBRELLA_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：体感気温（？）ボタン */
    TOP_INDEXES_SELF_TEMP_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：洗車（？）ボタン */
    TOP_INDEXES_CARWASHING_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：レジャー（？）ボタン */
    TOP_INDEXES_LEISURE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：のど飴（？）ボタン */
    TOP_INDEXES_THROAT_LOZENGE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：不快指数（？）ボタン */
    TOP_INDEXES_DISCOMFORT_INDEX_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：汗（？）ボタン */
    TOP_INDEXES_SWEAT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：冷房（？）ボタン */
    TOP_INDEXES_REIBO_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：アイス（？）ボタン */
    TOP_INDEXES_ICE_CREAM_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：ビール（？）ボタン */
    TOP_INDEXES_BEER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：消毒（？）ボタン */
    TOP_INDEXES_DISINFECT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：水道凍結（？）ボタン */
    TOP_INDEXES_FREEZING_WATER_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：乾燥肌（？）ボタン */
    TOP_INDEXES_SKIN_DRIED_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：霜（？）ボタン */
    TOP_INDEXES_FROST_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：せき（？）ボタン */
    TOP_INDEXES_COUGH_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：掛け布団（？）ボタン */
    TOP_INDEXES_QUILT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：暖房（？）ボタン */
    TOP_INDEXES_DANBO_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：鍋（？）ボタン */
    TOP_INDEXES_HOT_POT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：睡眠（？）ボタン */
    TOP_INDEXES_SLEEP_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：蚊（？）ボタン */
    TOP_INDEXES_MOSQUITO {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数：シミ（？）ボタン */
    TOP_INDEXES_SKIN_SPOT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報シェアボタン */
    TOP_WEATHER_FORECAST_SHARE_BUTTON {
        // The share button and its three dialog outcomes all begin with
        // "top_weather_forecast_share_", so that prefix gathers the whole share flow, for example
        // "top_weather_forecast_share_dialog_cancel".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報シェアボタン（許可） */
    TOP_WEATHER_FORECAST_SHARE_DIALOG_ALLOW_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報シェアボタン（許可しない） */
    TOP_WEATHER_FORECAST_SHARE_DIALOG_DENY_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報シェアボタン（キャンセル） */
    TOP_WEATHER_FORECAST_SHARE_DIALOG_CANCEL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ホーム：読み物セル */
    TOP_READING_CELL {
        // "top_reading_cell" on the home screen and "menu_reading_cell" in the main menu are
        // separate values, so reading taps from the two places are counted apart.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // *****************************
    // ライブカメラ
    // *****************************
    // ----- サムネイル画像タップ -----
    /** ライブカメラ ： ライブカメラ画像(全国)タップ */
    LIVE_THUMBNAIL_JAPAN {
        // The three thumbnail scopes differ only in the last segment: "live_thumbnail_japan",
        // "live_thumbnail_area" and "live_thumbnail_pref". The same three scope words recur in the
        // live radar entries below.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： ライブカメラ画像(広域)タップ */
    LIVE_THUMBNAIL_AREA {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： ライブカメラ画像(都道府県)タップ */
    LIVE_THUMBNAIL_PREF {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- ライブカメラ系タップボタン -----
    /** ライブカメラ ： 最寄ボタン */
    LIVE_NEAR_BUTTON {
        // Every live-camera value begins with "live_", including the nearby-list entries. No entry
        // in this section names an extra key, so each defines only item_name.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： ×ボタン */
    LIVE_CLOSE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 最寄リスト ： セルタップ */
    LIVE_NEAR_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 最寄リスト ： 戻る */
    LIVE_NEAR_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- ライブカメラ：雨雲レーダー系タップボタン -----
    /** ライブカメラ ： レーダー画像 */
    LIVE_RADAR_IMAGE_BUTTON {
        // Live radar values begin with "live_radar_", which does not overlap the "amagumo_radar_"
        // entries of the radar map. The two radar views stay separable by prefix.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 雨雲レーダー：全国画像を表示 */
    LIVE_RADAR_JAPAN_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 雨雲レーダー：広域画像を表示 */
    LIVE_RADAR_AREA_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 雨雲レーダー：都道府県画像を表示 */
    LIVE_RADAR_PREF_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 雨雲アニメーションスライドバー */
    LIVE_RADAR_ANIMATION_SLIDER {
        // Although this entry is a slider, it names no state_change key, so only item_name
        // "live_radar_animation_slider" is defined for it and no slider position is part of its
        // parameters.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ライブカメラ ： 雨雲レーダー：戻るボタン */
    LIVE_RADAR_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // アメグラ : グラフ
    // ********************************************************************************
    /** アメグラ : Chart [グラフ] */
    TOP_CHART_CHART_BUTTON {
        // "top_chart_chart_button" itself begins with "top_chart_chart_", the prefix of the
        // graph-tab range entries below. A prefix filter for that tab's ranges therefore also
        // picks up the tab button, and the satellite and PM2.5 tab buttons behave the same way
        // with their own prefixes.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [衛星] */
    TOP_CHART_SATELLITE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [PM2.5] */
    TOP_CHART_PM25_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** アメグラ : Chart [グラフタブ / 現在] */
    TOP_CHART_CHART_CURRENT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [グラフタブ / 24H] */
    TOP_CHART_CHART_24H_BUTTON {
        // Range tokens keep their digits after lowercasing, and only the letter changes case:
        // "24H" becomes "24h", giving "top_chart_chart_24h_button".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [グラフタブ / 48H] */
    TOP_CHART_CHART_48H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [グラフタブ / 72H] */
    TOP_CHART_CHART_72H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** アメグラ : Chart [衛星タブ / 6H] */
    TOP_CHART_SATELLITE_6H_BUTTON {
        // The satellite ranges are declared 6H, 3H, 1H, then current, the reverse of the graph
        // tab's current-first order. Declaration order affects only ordinal and entries order, not
        // any value here.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [衛星タブ / 3H] */
    TOP_CHART_SATELLITE_3H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [衛星タブ / 1H] */
    TOP_CHART_SATELLITE_1H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [衛星タブ / 現在] */
    TOP_CHART_SATELLITE_CURRENT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** アメグラ : Chart [PM2.5タブ / 現在] */
    TOP_CHART_PM25_CURRENT_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [PM2.5タブ / 3H] */
    TOP_CHART_PM25_3H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [PM2.5タブ / 12H] */
    TOP_CHART_PM25_12H_BUTTON {
        // The ranges are not zero-padded, so text order is not numeric order.
        // "top_chart_pm25_12h_button" sorts before "top_chart_pm25_3h_button" because '1' comes
        // before '3'.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** アメグラ : Chart [PM2.5タブ / 24H] */
    TOP_CHART_PM25_24H_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },



    // ********************************************************************************
    // 設定 : Top
    // ********************************************************************************
    /** 設定 : Top [ポイント設定] */
    MENU_SETTING_POINT_CELL {
        // "menu_setting_point_cell" is the settings-top entry, and every point-settings value
        // below also begins with "menu_setting_point_". That prefix captures the entry into the
        // screen together with the screen's own actions.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 設定 : Top [生活指数] */
    MENU_SETTING_INDEXES_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 設定 : Top [プッシュ通知] */
    MENU_SETTING_PUSH_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // 設定 : ポイント設定
    // ********************************************************************************
    // ----- ポイント画面 -----
    /** ポイント画面 : 現在地タブの選択状態を変更 */
    MENU_SETTING_POINT_CURRENT_TAB_SWITCH {
        override val param1Value: String = name.lowercase()
        // The tab switch reports under "state_change", the same key the radar toggles use.
        // item_name "menu_setting_point_current_tab_switch" tells its values apart.
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** ポイント画面 : [地点を追加]ボタン : 都市名で選択画面に遷移 */
    MENU_SETTING_POINT_ADD_CITY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント画面 : [地点を追加]ボタン : おすすめスポットの選択に遷移 */
    MENU_SETTING_POINT_ADD_LEISURE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント画面 : [地点を追加]ボタン : テキスト検索に遷移 */
    MENU_SETTING_POINT_TEXT_SEARCH_CELL {
        // "menu_setting_point_text_search_cell" does not share the
        // "menu_setting_point_add_search_" prefix of the search screen's own entries, so linking
        // the opening tap to that screen needs both names.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント画面 : [ポイントの削除]ボタン */
    MENU_SETTING_POINT_DELETE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント画面 : ×ボタン */
    MENU_SETTING_POINT_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- 地点を追加 地点名で選択 -----
    /** ポイント設定 : 都道府県リストから選択して遷移 */
    MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_CELL {
        // The city-by-name flow values all begin with "menu_setting_point_add_city_", including
        // the add-city cell that opens the flow. The pref step and the city step each have a
        // select entry and a back entry.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : (都道府県選択画面) 前に戻る */
    MENU_SETTING_POINT_ADD_CITY_SELECT_PREF_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : 都市リストから選択し登録 */
    MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : (都市選択画面) 前に戻る */
    MENU_SETTING_POINT_ADD_CITY_SELECT_CITY_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- 地点を追加 おすすめスポットで選択 -----
    /** ポイント設定 : 地点追加(おすすめスポット) カテゴリ選択セルを押下 */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_CATEGORY_CELL {
        // The recommended-spot flow uses "menu_setting_point_add_leisure_" for its category,
        // filter, list and back entries, and for the opening cell as well.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : 前画面に戻る */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_CATEGORY_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : 地点追加(おすすめスポット) 絞り込みスピナー */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_FILLTER_SPINNER {
        // The filter spinner names no second key, so the chosen filter is not part of its
        // parameter set.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : 地点追加(おすすめスポット) リストから選択し登録 */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : (おすすめスポット選択画面) 前に戻る */
    MENU_SETTING_POINT_ADD_LEISURE_SELECT_LEISURE_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- 地点を追加 テキスト検索 -----
    /** ポイント設定 : 地点を追加 テキスト検索 */
    MENU_SETTING_POINT_ADD_SEARCH_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ポイント設定 : (テキスト検索画面) 前に戻る */
    MENU_SETTING_POINT_ADD_SEARCH_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // 設定 : 生活指数
    // ********************************************************************************
    /** 生活指数 :　全指数 Enabled Switch */
    MENU_SETTING_INDEXES_MANAGE_ALL_SWITCH {
        override val param1Value: String = name.lowercase()
        // This switch is the only indexes-settings entry with a second key. Its state goes under
        // "state_change", like the other switches.
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 生活指数 : 全地点の指数を管理 */
    MENU_SETTING_INDEXES_MANAGE_ALL_BUTTON {
        // "menu_setting_indexes_manage_all_button" and the switch above share
        // "menu_setting_indexes_manage_all_", so a prefix on that string matches both the switch
        // and this button.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 生活指数 : 地点ごとに異なる指数を管理する */
    MENU_SETTING_INDEXES_MANAGE_EACH_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** 生活指数 : 戻るボタン */
    MENU_SETTING_INDEXES_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- 指数登録画面 -----
    /** 指数登録画面 : リストから指数を削除 */
    MENU_SETTING_INDEXES_REGISTRATION_REMOVE_BUTTON {
        // Registration-screen values begin with "menu_setting_indexes_registration_". The add and
        // remove entries carry no key, so which index was added or removed is not part of their
        // parameters.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 指数登録画面 : リストに指数を追加 */
    MENU_SETTING_INDEXES_REGISTRATION_ADD_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 指数登録画面 : ×ボタン(戻る) */
    MENU_SETTING_INDEXES_REGISTRATION_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- 追加可能な指数一覧画面 -----
    /** 指数一覧画面 : 追加可能な指数一覧：1行選択 */
    MENU_SETTING_INDEXES_ADD_INDEXES_CELL {
        // The add-indexes list values begin with "menu_setting_indexes_add_indexes_". Like the
        // rest of the indexes section, they also match the broader "menu_setting_indexes_" prefix,
        // which includes the settings-top cell.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 指数一覧画面 : 追加可能な指数一覧 ：✖ボタン(戻る) */
    MENU_SETTING_INDEXES_ADD_INDEXES_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // 設定 : プッシュ通知設定
    // ********************************************************************************
    /** プッシュ通知 : ×ボタン(戻る) */
    MENU_SETTING_PUSH_BACK_CELL {
        // "menu_setting_push_back_cell" shares the "menu_setting_push_" prefix only with the
        // settings-top push cell. The weather and rain entries below begin with
        // "menu_setting_weather_push_" and "menu_setting_rain_push_", so they fall outside that
        // prefix.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- [天気予報プッシュ通知] -----
    /** 天気予報プッシュ通知 : [プッシュ通知サンプルを選択] */
    MENU_SETTING_WEATHER_PUSH_SAMPLE_CELL {
        // The weather and rain sample entries differ only in the weather or rain segment:
        // "menu_setting_weather_push_sample_cell" and "menu_setting_rain_push_sample_cell".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知 : Switch: ON/OFF */
    MENU_SETTING_WEATHER_PUSH_SWITCH {
        override val param1Value: String = name.lowercase()
        // The weather-forecast switch reports under "state_change". item_name
        // "menu_setting_weather_push_switch" separates it from the rain switch, which uses the
        // same key.
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知 : [通知を設定する地域]ボタン */
    MENU_SETTING_WEATHER_PUSH_CHANGE_AREA_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知 : [通知を受け取る時間を変更する]ボタン */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_BUTTON {
        // "menu_setting_weather_push_change_time_button" begins with
        // "menu_setting_weather_push_change_time_", the prefix of the four time switches and the
        // OK button, so that prefix returns six values.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ設定 : [通知を受け取る時間]設定：朝 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_MORNING_SWITCH {
        override val param1Value: String = name.lowercase()
        // Each of the four time-of-day switches sends its state under the same "state_change" key.
        // The time slot is known only from item_name, for example
        // "menu_setting_weather_push_change_time_morning_switch".
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ設定 : [通知を受け取る時間]設定：午後 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_AFTERNOON_SWITCH {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ設定 : [通知を受け取る時間]設定：夕方 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_EVENING_SWITCH {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ設定 : [通知を受け取る時間]設定：夜 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_NIGHT_SWITCH {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ設定 : [通知を受け取る時間]設定：OKボタン */
    MENU_SETTING_WEATHER_PUSH_CHANGE_TIME_OK_BUTTON {
        // The OK button carries no key, so the set of slots chosen at confirmation is not part of
        // its parameters.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- [通知を設定する地域] -----
    /** 天気予報プッシュ通知_都道府県選択画面 : 都道府県リストから都市選択画面に遷移 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_CELL {
        // Area selection for weather push runs pref then city, each with its own back entry, all
        // under "menu_setting_weather_push_change_". That prefix also matches the change-area and
        // change-time entries above.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知_都道府県選択画面 : ✖ボタン(戻る) */
    MENU_SETTING_WEATHER_PUSH_CHANGE_PREF_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知_都市選択画面 : 都市リストから選択 */
    MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 天気予報プッシュ通知_都市選択画面 : [Back]ボタン：前画面に戻る */
    MENU_SETTING_WEATHER_PUSH_CHANGE_CITY_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    // ----- [雨雲プッシュ通知] -----
    /** 雨雲プッシュ通知 : ON/OFFスイッチ */
    MENU_SETTING_RAIN_PUSH_SWITCH {
        // The rain switch shares the "state_change" key with the weather switch. Only item_name
        // "menu_setting_rain_push_switch" distinguishes the two.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = "state_change"
        override val param3Key: String = ""
    },
    /** 雨雲プッシュ通知 : [地域変更]ボタン */
    MENU_SETTING_RAIN_PUSH_AREA_CHANGE_BUTTON {
        // The segment order here is area then change, so
        // "menu_setting_rain_push_area_change_button" does not begin with
        // "menu_setting_rain_push_change_", the prefix the rain pref and city entries below use.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲プッシュ通知 : [プッシュ通知サンプルを選択] */
    MENU_SETTING_RAIN_PUSH_SAMPLE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /** 雨雲プッシュ通知_都道府県選択画面 : 都道府県リストから都市選択画面を表示 */
    MENU_SETTING_RAIN_PUSH_CHANGE_PREF_CELL {
        // The rain pref and city entries mirror the weather ones segment for segment, apart from
        // rain in place of weather. An exact value match is needed to tell the two flows apart.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲プッシュ通知_都道府県選択画面 : ✖ボタン(戻る) */
    MENU_SETTING_RAIN_PUSH_CHANGE_PREF_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲プッシュ通知_都市選択画面 : 都市リストから選択 */
    MENU_SETTING_RAIN_PUSH_CHANGE_CITY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 雨雲プッシュ通知_都市選択画面 : [Back]ボタン：前画面に戻る */
    MENU_SETTING_RAIN_PUSH_CHANGE_CITY_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // メニュー : 広告非表示
    // ********************************************************************************
    /** 「広告非表示」画面 : 商品選択 : ×ボタン */
    BILLING_SUBSCRIPTION_LIGHT_BACK_BUTTON {
        // All six product-selection entries begin with "billing_subscription_light_". The sample
        // screen's back entry further down lacks the light segment and falls outside that prefix.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」画面 : 商品選択 : 月額プラン購入ボタン */
    BILLING_SUBSCRIPTION_LIGHT_MONTHLY_PURCHASE_BUTTON {
        // The monthly and yearly purchases differ only in one segment, "monthly" or "yearly". No
        // key names a product or price, so the plan is known only from item_name.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」画面 : 商品選択 : 年額プラン購入ボタン */
    BILLING_SUBSCRIPTION_LIGHT_YEARLY_PURCHASE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」画面 : 商品選択 : サンプルを見るリンク */
    BILLING_SUBSCRIPTION_LIGHT_HIDE_ADS_SAMPLE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」画面 : 商品選択 : 利用規約リンク */
    BILLING_SUBSCRIPTION_LIGHT_TERM_OF_USE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」画面 : 商品選択 : プライバシーポリシーリンク */
    BILLING_SUBSCRIPTION_LIGHT_PRIVACY_POLICY_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 「広告非表示」サンプル画面 : 前画面に戻る */
    BILLING_SUBSCRIPTION_HIDE_ADS_SAMPLE_BACK_BUTTON {
        // "billing_subscription_hide_ads_sample_back_button" lacks the light segment, and the
        // help-screen route into the same sample yields "menu_help_hide_ads_sample_cell". The
        // shared token "hide_ads_sample" links these with
        // "billing_subscription_light_hide_ads_sample_button".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // メニュー : 姉妹アプリ
    // ********************************************************************************
    /** 姉妹アプリ : [YAMA] 起動ボタン */
    MENU_RELATED_APP_YAMA_LAUNCH_BUTTON {
        // Each sister app has a launch entry and a store entry, giving values such as
        // "menu_related_app_yama_launch_button". The back entry and the special-menu cell also
        // share "menu_related_app_".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 姉妹アプリ : [YAMA] ストアボタン */
    MENU_RELATED_APP_YAMA_STORE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 姉妹アプリ : [GOU] 起動ボタン */
    MENU_RELATED_APP_GOU_LAUNCH_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 姉妹アプリ : [GOU] ストアボタン */
    MENU_RELATED_APP_GOU_STORE_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** 姉妹アプリ : ×ボタン(戻る) */
    MENU_RELATED_APP_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // メニュー : ヘルプ
    // ********************************************************************************
    /** ヘルプ画面 : [アプリについて]セル */
    MENU_HELP_ABOUT_CELL {
        // Every help-screen value begins with "menu_help_", and so does the main-menu
        // "menu_help_cell", so a prefix filter needs that one exclusion to cover the screen alone.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [アプリの使い方]セル */
    MENU_HELP_HOWTO_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [広告非表示サンプル]セル */
    MENU_HELP_HIDE_ADS_SAMPLE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [よくある質問]セル */
    MENU_HELP_HELP_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [利用規約]セル */
    MENU_HELP_RULE_CELL {
        // Terms entries use different words in different places: "menu_help_rule_cell" here,
        // "billing_subscription_light_term_of_use_button" on the billing screen, and the
        // "term_of_use_" entries at the top. No single token finds them all.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [プライバシーポリシー]セル */
    MENU_HELP_PRIVACY_CELL {
        // "menu_help_privacy_cell" and "billing_subscription_light_privacy_policy_button" share
        // only the token "privacy".
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [オープンソースライセンス]セル */
    MENU_HELP_LICENCE_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [レビューを書く]セル */
    MENU_HELP_REVIEW_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [問い合わせ]セル */
    MENU_HELP_INQUIRY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ヘルプ画面 : [Back]ボタン：前画面に戻る */
    MENU_HELP_BACK_BUTTON {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // 設定 : ウィジェット予報日数
    // ********************************************************************************
    /** ウィジェット設定 : ×ボタン(戻る) */
    SETTINGS_WIDGET_FORECAST_DAYS_BACK_BUTTON {
        // Widget entries begin with "settings_widget_forecast_days_", using plural settings, so a
        // "menu_setting_" filter does not include them.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ウィジェット設定 : 都道府県リストから選択 */
    SETTINGS_WIDGET_FORECAST_DAYS_PREF_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },
    /** ウィジェット設定 : 都市リストから選択 */
    SETTINGS_WIDGET_FORECAST_DAYS_CITY_CELL {
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },


    // ********************************************************************************
    // メニュー : お知らせ
    // ********************************************************************************
    /** お知らせ画面 ：Back*/
    MENU_INFORMATION_BACK_BUTTON {
        // This is the last constant before the terminating semicolon. Values depend only on names,
        // so where a new entry sits in the list does not change any string it produces.
        override val param1Value: String = name.lowercase()
        override val param2Key: String = ""
        override val param3Key: String = ""
    },

    /**
     * Kotlin requires this semicolon when an enum declares members after its entries. Without it,
     * the abstract properties below do not compile.
     */
    ;

    /**
     * In every entry this is the constant's name lowercased, and it is the value that goes under
     * PARAM_1_KEY. All names here are upper case and distinct, so no two entries share a value.
     */
    abstract val param1Value: String
    /**
     * This names an optional second parameter and is empty for most entries. The non-empty keys in
     * use are current_index, season, map_type and state_change.
     */
    abstract val param2Key: String
    /**
     * This names an optional third parameter. Only TUTORIAL_NEXT_BUTTON sets it, to
     * is_location_permission_page.
     */
    abstract val param3Key: String

    /**
     * Holds the one key that is the same for every entry, so it is declared once here rather than
     * in each body.
     */
    companion object {
        /**
         * A const val is inlined at each use site at compile time, so changing "item_name" takes
         * effect only in code that is recompiled against it.
         */
        const val PARAM_1_KEY = "item_name"
    }
}
