/*
 * Defines the fixed screen identifiers that are reported when each app screen is shown. Every
 * constant must supply `screenName`, which its getter returns as a constant literal. Only the
 * constants in the Fragment group override `screenClass`, so the screens that use neither an
 * Activity nor a Fragment report null there. Callers read the two properties from a constant and
 * need no other setup or call order. `@Keep` stops code shrinking from removing or renaming the
 * enum and its members, so they stay available even where no code refers to them directly.
 */
package jwa.or.jp.valnoria.others.model.firebase.analytics

import androidx.annotation.Keep

/***
 * アプリ内に存在する各種画面表示時の情報収集のための定数
 */
@Suppress("unused")
@Keep
enum class ScreenViewEvents{

    ////////////////////////////////////////////////////////////////////////////////
    /// Activity & Fragment未使用画面

    /***
     * 会員関連説明スクリーン
     */
    MEMBERSHIP_INFORMATION_SCREEN {
        // Like the other constants above the Fragment divider, this one has no `screenClass`
        // override, so it inherits the null default. Its name therefore ends in "Screen" and is
        // not tied to any class.
        override val screenName: String
            get() = "MembershipInformationScreen"
    },

    MEMBERSHIP_BROWSER_SCREEN {
        // The getter has no backing field and returns the same literal each time. A new constant
        // compiles only if it overrides `screenName`, because the property is abstract.
        override val screenName: String
            get() = "MembershipBrowserScreen"
    },

    /***
     * マイ防災画面
     */
    MY_ELTAVIK_SCREEN {
        // Renaming the constant does not change the reported value, which comes only from this
        // literal.
        override val screenName: String
            get() = "MyEltavikScreen"
    },

    ELTAVIK_DIAGNOSIS_BROWSER_SCREEN {
        // This constant and the two after it take no doc comment. The name string is the only
        // thing they report.
        override val screenName: String
            get() = "EltavikDiagnosisBrowserScreen"
    },

    ELTAVIK_SHELTER_MAP_SCREEN {
        override val screenName: String
            get() = "EltavikShelterMapScreen"
    },

    DAILY_WEATHER_CHECK_SCREEN {
        override val screenName: String
            get() = "DailyWeatherCheckScreen"
    },

    /***
     * 記事一覧画面
     */
    ARTICLE_LIST_SCREEN {
        override val screenName: String
            get() = "ArticleListScreen"
    },

    MENU_LIST_SCREEN {
        // Changing any of these literals changes the value that is reported, so events logged
        // before and after the change will carry different names for the same screen.
        override val screenName: String
            get() = "MenuListScreen"
    },

    DISPLAY_SETTING_SCREEN {
        override val screenName: String
            get() = "DisplaySettingScreen"
    },

    BILLING_SCREEN {
        override val screenName: String
            get() = "BillingScreen"
    },

    ADDITIONAL_CONTENT_APPEAL_SCREEN {
        override val screenName: String
            get() = "AdditionalContentAppealScreen"
    },

    USER_ACTION_GUIDE_SCREEN {
        // This is the last constant without a class. Any constant added above the divider should
        // also leave `screenClass` at its null default.
        override val screenName: String
            get() = "UserActionGuideScreen"
    },

    ////////////////////////////////////////////////////////////////////////////////
    /// Fragment使用画面

    /***
     * 予報ビュー
     */
    FORECAST_SCREEN {
        // In this group, `screenName` matches the last segment of `screenClass`. Here that is
        // "ForecastFragment" and ".../forecast/ForecastFragment".
        override val screenName: String
            get() = "ForecastFragment"
        // This override replaces the null default with a package-qualified class name. It is a
        // plain string, so moving or renaming the Fragment class does not update it, and it must
        // be edited by hand to keep matching.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.forecast.ForecastFragment"
    },

    /***
     * デバッグのためのユーザービュー
     */
    DEBUG_MENU_SCREEN {
        override val screenName: String
            get() = "DebugMenuFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.debug.DebugMenuFragment"
    },

    /***
     * 利用規約ビュー
     */
    TERM_OF_USE_SCREEN {
        // Dialog fragments belong to the same group and keep their "DialogFragment" suffix in both
        // properties.
        override val screenName: String
            get() = "TermOfUseDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.termofuse.TermOfUseDialogFragment"
    },

    /***
     * チュートリアルダイアログ
     */
    TUTORIAL_SCREEN {
        override val screenName: String
            get() = "TutorialDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.tutorial.TutorialDialogFragment"
    },

    /***
     * リワード広告オプトインダイアログ
     */
    REWARD_ADS_DIALOG {
        override val screenName: String
            get() = "RewardAdsDialogFragment"
        // The package path here is nested one level deeper (`app.dialog.rewardads`) than in most
        // entries. The string must match the class's real location character for character.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.app.dialog.rewardads.RewardAdsDialogFragment"
    },

    /***
     * ADFree表示例のスクリーン
     */
    HIDE_ADS_SAMPLE_SCREEN {
        override val screenName: String
            get() = "HideAdsSamplesFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.billing.HideAdsSamplesFragment"
    },

    /***
     * 登録済み指数一覧フラグメント
     */
    REGISTERED_INDEXES_LIST_SCREEN {
        // The name ends in "ListFragment", and the class lives under the `indexes.register`
        // package. These must stay in step with the `INDEXES_SELECTION_SCREEN` entry, which sits
        // one package deeper.
        override val screenName: String
            get() = "RegisteredIndexesListFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.indexes.register.RegisteredIndexesListFragment"
    },

    /***
     * ヘルプビュー
     */
    HELP_SCREEN {
        override val screenName: String
            get() = "HelpFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.help.HelpFragment"
    },

    /***
     * テーマ表示ダイアログ
     */
    THEME_DIALOG {
        override val screenName: String
            get() = "ThemeDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.theme.ThemeDialogFragment"
    },

    /***
     * ポイント検索画面
     */
    FORECAST_POINT_SEARCH_SCREEN {
        override val screenName: String
            get() = "ForecastPointSearchFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.search.ForecastPointSearchFragment"
    },

    /***
     * ポイント登録画面
     */
    FORECAST_POINT_REGISTRATION_SCREEN {
        override val screenName: String
            get() = "ForecastPointRegistrationFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.ForecastPointRegistrationFragment"
    },

    /***
     * 都道府県選択画面
     */
    FORECAST_POINT_PREF_SELECTION_SCREEN {
        override val screenName: String
            get() = "ForecastPointPrefSelectionFragment"
        // The point-selection screens for prefecture, city and facility share the `settings.point`
        // package root. Only the subpackage and class name differ between them.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.city.ForecastPointPrefSelectionFragment"
    },

    /***
     * 拡張機能（すごトク）の非契約者向けダイアログ
     */
    SUGOTOKU_NON_CONTRACTOR_DIALOG {
        override val screenName: String
            get() = "SugotokuNonContractorDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuNonContractorDialogFragment"
    },

    /***
     * 拡張機能（すごトク）のエラーダイアログ
     */
    SUGOTOKU_ERROR_DIALOG {
        override val screenName: String
            get() = "SugotokuErrorDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.sugotoku.dialog.SugotokuErrorDialogFragment"
    },

    /***
     * 拡張機能，すごトク閲覧のためのWebViewWrapper
     */
    SUGOTOKU_WEB_VIEW_SCREEN {
        override val screenName: String
            get() = "SugotokuWebViewFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.sugotoku.SugotokuWebViewFragment"
    },

    /***
     * お知らせ画面
     */
    NOTICE_SCREEN {
        override val screenName: String
            get() = "NoticeFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.information.NoticeFragment"
    },

    GOUU_RADAR_SCREEN {
        // This entry has no doc comment. Its two strings are all it defines.
        override val screenName: String
            get() = "GouuRadarFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.gouu.GouuRadarFragment"
    },

    /***
     * グラフ画面
     */
    CHART_PARENT_SCREEN {
        override val screenName: String
            get() = "ChartParentFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.chart.ChartParentFragment"
    },

    /***
     * 地震情報
     */
    EARTHQUAKE_SCREEN {
        override val screenName: String
            get() = "EarthquakeFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.earthquake.EarthquakeFragment"
    },

    /***
     * かるよみ
     */
    READING_SCREEN {
        override val screenName: String
            get() = "ReadingFragment"
        // The name and the class follow the same "ReadingFragment" pattern as the rest of the
        // group.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.reading.ReadingFragment"
    },

    /***
     * 地点（市区町村）選択画面
     */
    FORECAST_POINT_CITY_SELECTION_SCREEN {
        override val screenName: String
            get() = "ForecastPointCitySelectionFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.city.ForecastPointCitySelectionFragment"
    },

    /***
     * 施設種類選択画面
     */
    FACILITY_TYPE_SELECTION_SCREEN {
        override val screenName: String
            get() = "FacilityTypeSelectionFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.facility.FacilityTypeSelectionFragment"
    },

    /***
     * 施設選択画面
     */
    FACILITY_SELECTION_SCREEN {
        override val screenName: String
            get() = "FacilitySelectionFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.point.facility.FacilitySelectionFragment"
    },

    /***
     * 指数設定画面
     */
    INDEXES_SETTINGS_SCREEN {
        override val screenName: String
            get() = "IndexesSettingsFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.indexes.IndexesSettingsFragment"
    },

    /***
     * 指数選択画面
     */
    INDEXES_SELECTION_SCREEN {
        override val screenName: String
            get() = "IndexesSelectionFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.indexes.register.selection.IndexesSelectionFragment"
    },

    /***
     * 通知設定メイン画面
     */
    NOTIFICATION_SETTINGS_SCREEN {
        override val screenName: String
            get() = "NotificationSettingsFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.NotificationSettingsFragment"
    },

    /***
     * 予報通知設定<都道府県選択>画面
     */
    NOTIFICATION_FORECAST_PREF_SCREEN {
        // Here `screenName` is not the class's simple name. The class is called just
        // "PrefFragment", and the "NotificationForecast" prefix keeps it apart in reports from the
        // other PrefFragment classes under the `raincloud` and `tempdiff` packages.
        override val screenName: String
            get() = "NotificationForecastPrefFragment"
        // Only this full path tells this PrefFragment apart from the other two. Two classes with
        // the same simple name differ only by package.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.PrefFragment"
    },

    /***
     * 予報通知設定<都市選択>画面
     */
    NOTIFICATION_FORECAST_CITY_SCREEN {
        // The city entry uses the same prefix scheme: "NotificationForecastCityFragment" is
        // reported for a class named "CityFragment".
        override val screenName: String
            get() = "NotificationForecastCityFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.forecast.city.CityFragment"
    },

    /***
     * 通知発火時刻選択ダイアログ
     */
    TIMING_DIALOG {
        // The time-selection dialog is reported under its own class name, with no notification
        // prefix.
        override val screenName: String
            get() = "TimingDialogFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.TimingDialogFragment"
    },

    /***
     * 雨雲予測通知設定<都道府県選択>画面
     */
    NOTIFICATION_RAIN_CLOUD_PREF_SCREEN {
        override val screenName: String
            get() = "NotificationRaincloudPrefFragment"
        // The reported name spells the word as "Raincloud", while the constant uses `RAIN_CLOUD`.
        // The reported value follows the string, not the constant.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.pref.PrefFragment"
    },

    /***
     * 雨雲予測通知設定<都市選択>画面
     */
    NOTIFICATION_RAIN_CLOUD_CITY_SCREEN {
        override val screenName: String
            get() = "NotificationRaincloudCityFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.raincloud.city.CityFragment"
    },

    /***
     * 気温差通知設定<都道府県選択>画面
     */
    NOTIFICATION_TEMP_DIFF_PREF_SCREEN {
        override val screenName: String
            get() = "NotificationTempDiffPrefFragment"
        // The `tempdiff` PrefFragment path has no `pref` subpackage, unlike the `raincloud` one.
        // Each path is written out as given and is not derived from a shared pattern.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff.PrefFragment"
    },

    /***
     * 気温差通知設定<都市選択>画面
     */
    NOTIFICATION_TEMP_DIFF_CITY_SCREEN {
        override val screenName: String
            get() = "NotificationTempDiffCityFragment"
        // Together with the other two CityFragment entries, this gives three constants whose
        // `screenClass` ends in ".CityFragment", and only the package distinguishes them.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.settings.notification.tempdiff.CityFragment"
    },

    /***
     * 生活 - 画面フラグメント
     */
    TENKIJP_LIVED_SCREEN {
        override val screenName: String
            get() = "TenkijpLivedFragment"
        // The blank line that follows inside the body has no effect. The constant still only
        // overrides the two getters.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.live.TenkijpLivedFragment"

    },

    /***
     * 生活 - 最寄りの情報フラグメント
     */
    LIVE_NEAR_SCREEN {
        override val screenName: String
            get() = "LiveNearFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.live.LiveNearFragment"
    },

    /***
     * 生活 - レーダーフラグメント
     */
    LIVE_RADAR_SCREEN {
        override val screenName: String
            get() = "LiveRadarFragment"
        // The three `live` entries share one package, and each reports its own Fragment name.
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.live.LiveRadarFragment"
    },

    /***
     * 注意報、警報情報
     */
    WARN_SCREEN {
        override val screenName: String
            get() = "WarnFragment"
        override val screenClass: String
            get() = "jwa.or.jp.valnoria.others.contents.warn.WarnFragment"
    },

    /***
     * 予報ウィジェット設定 - 都道府県選択Screen
     */
    FORECAST_DAYS_WIDGET_CONFIG_PREF_SCREEN {
        // For both widget-config entries, `screenClass` returns the same short name as
        // `screenName`, with no package prefix.
        override val screenName: String
            get() = "ForecastDaysWidgetConfigPrefFragment"
        override val screenClass: String
            get() = "ForecastDaysWidgetConfigPrefFragment"
    },

    /***
     * 予報ウィジェット設定 - 都市選択Screen
     */
    FORECAST_DAYS_WIDGET_CONFIG_CITY_SCREEN {
        override val screenName: String
            get() = "ForecastDaysWidgetConfigCityFragment"
        // The semicolon after this last constant is required, because the enum body goes on to
        // declare members. Any new constant must go before it.
        override val screenClass: String
            get() = "ForecastDaysWidgetConfigCityFragment"
    };

    // 画面名
    abstract val screenName: String

    // 画面クラス名（未指定の画面は null）
    open val screenClass: String? = null
}
