/*
 * Describes a bonus-earned dialog with an optional header, a coin total and one line per bonus.
 */
package dailycheck.ui

/**
 * ボーナス獲得ダイアログ表示用UIモデル
 */
data class DailyWeatherCheckBonusAcquisitionDialogUiState(
    val headerText: String?,
    val earnedCoins: Int,
    val bonusSummaries: List<BonusSummaryUiModel>,
) {
    data class BonusSummaryUiModel(
        val description: String,
        val earnedCoins: Int,
    )
}
