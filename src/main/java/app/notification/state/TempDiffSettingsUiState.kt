/*
 * Temperature-difference setting state; every callback defaults to a no-op, so callers may omit
 * any handler they do not need.
 */
package app.notification.state

data class TempDiffSettingsUiState(
    // アニメーションすべきか
    val shouldAnimate: Boolean = false,
    val isTempDiffEnabled: Boolean = true,
    // スイッチの状態
    val isTempDiffChecked: Boolean = false,
    // 市区
    val tempDiffPointText: String = "",
    // スイッチをオンオフするイベント
    val onToggleSwitch: () -> Unit = {},
    // テストプッシュを送信するイベント
    val onClickTestPush: () -> Unit = {},
    // 市区変更をするイベント
    val onClickChangeCity: () -> Unit = {},
)
