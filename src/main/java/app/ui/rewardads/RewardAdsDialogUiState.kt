/*
 * Immutable UI state for the reward-ads dialog: count and date text, error visibility, and three
 * nested button states, each with its own flags and click callback. The defaults show placeholder
 * count text, a hidden retry button and a visible but disabled positive button. Each click handler
 * does nothing until the state is copied with a new one.
 */
package app.ui.rewardads

data class RewardAdsDialogUiState(
    val countText: String = "--回",
    val effectiveDateTime: String = "",
    val retryAdsButtonUiState: RetryAdsButtonUiState = RetryAdsButtonUiState(), // リトライボタンの UI 状態
    val positiveButtonUiState: PositiveButtonUiState = PositiveButtonUiState(), // ポジティブボタンの UI 状態
    val hideAdsSampleButtonUiState: HideAdsSampleButtonUiState = HideAdsSampleButtonUiState(),
    val isErrorTextVisible: Boolean = false, // エラーテキストの表示状態（true：表示、false：非表示）
) {
    data class RetryAdsButtonUiState(
        val isVisible: Boolean = false,
        val onClick: () -> Unit = {}
    )

    data class PositiveButtonUiState(
        val isVisible: Boolean = true,  // true: 表示、false: 非表示
        val isEnabled: Boolean = false, // true: 有効 false: 無効
        val isLoading: Boolean = false,
        val onClick: () -> Unit = {},
    )

    data class HideAdsSampleButtonUiState(
        val onClick: () -> Unit = {},
    )
}
