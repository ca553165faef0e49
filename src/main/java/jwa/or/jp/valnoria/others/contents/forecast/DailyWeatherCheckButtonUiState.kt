package jwa.or.jp.valnoria.others.contents.forecast

/**
 * 天気画面「まいにち天気予報」ボタンに関する状態管理データクラス
 * @property isVisible 天気チェックボタンの表示・非表示
 * @property campaignImageURL ボタンに表示するキャンペーン画像のURL（空の場合は既定の画像）
 * @property clickAction ボタン押下時のイベント
 */
data class DailyWeatherCheckButtonUiState (
    val isVisible: Boolean = true,
    val campaignImageURL: String? = null,
    val clickAction: ForecastEvent = ForecastEvent.NavigateToMembershipLp
)
