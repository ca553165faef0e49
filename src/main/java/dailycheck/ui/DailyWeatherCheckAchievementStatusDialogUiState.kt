/*
 * Dialog state combining a calendar, current and target streak counts, and bonus tier statuses.
 */
package dailycheck.ui

data class DailyWeatherCheckAchievementStatusDialogUiState(
    val isLoading: Boolean = false,
    val calendarUiModel: CalendarUiModel,
    val currentStreak: Int = 0,
    val targetStreak: Int = 0,
    val bonusStatusUiModels: List<BonusStatusUiModel> = emptyList(),
)
