/*
 * Gathers the whole notification settings screen into one immutable value: a permission flag, the
 * promotion banner, one sub-state per section and a list of dialogs. Every property has a default,
 * so a no-argument call yields an initial state, and updates go through copy.
 */
package app.notification.state

data class NotificationSettingsUiState(
    // 共通状態
    val hasPermission: Boolean = false,

    // LitePlanのプロモーションバナー
    val litePlanPromotionBannerUiState: LitePlanPromotionBannerUiState =
        LitePlanPromotionBannerUiState(),

    // 各セクションのViewState
    val permissionSettings: PermissionSettingsUiState = PermissionSettingsUiState(),
    val noticeSettings: NoticeSettingsUiState = NoticeSettingsUiState(),
    val forecastSettings: ForecastSettingsUiState = ForecastSettingsUiState(),
    val rainCloudSettings: RainCloudSettingsUiState = RainCloudSettingsUiState(),
    val tempDiffSettings: TempDiffSettingsUiState = TempDiffSettingsUiState(),
    val earthquakeSettings: EarthquakeSettingsUiState = EarthquakeSettingsUiState(),

    // ダイアログ状態
    val dialogs: List<DialogUiState> = emptyList(),
)
