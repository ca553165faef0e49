/*
 * Bundles what one render of the daily weather check screen needs: today's bonus progress, point
 * usage and earning lists, an optional campaign banner and info bar, dialog states, guide flags,
 * URLs to open and ad visibility.
 */
package dailycheck.ui

/**
 * Trailing members default to null or false, so only the first five must be passed.
 */
data class DailyWeatherCheckScreenUiModel(
    val todayBonusAchievementUiModel: TodayBonusAchievementUiModel,
    val pointUsageItems: List<PointItemUiModel>,
    val pointEarningItems: List<PointEarningMenu>,
    val campaignBannerUiModel: DailyWeatherCheckCampaignBannerUiModel?,
    val dailyWeatherCheckInformationUiModel: InfoBarModel?,
    val dailyWeatherCheckAchievementStatusDialogUiState: DailyWeatherCheckAchievementStatusDialogUiState? = null,
    val dailyWeatherCheckBonusAcquisitionDialogUiState: DailyWeatherCheckBonusAcquisitionDialogUiState? = null,
    val isShowPeriodAchievementStatusFetchErrorDialog: Boolean = false,
    val isShowCalendarGuide: Boolean = false,
    val isShowDailyWeatherCheckGuide: Boolean = false,
    val isShowPointAndCoinGuide: Boolean = false,
    val openBrowserUrl: String? = null,
    val openExternalUrl: String? = null,
    val isAdsVisible: Boolean = false,
)
