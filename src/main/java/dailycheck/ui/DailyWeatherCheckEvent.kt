/*
 * Lists the user actions on the daily weather check screen as one sealed hierarchy, so a handler
 * can match them exhaustively with when.
 */
package dailycheck.ui

import java.time.YearMonth

/**
 * Actions that need context carry it as a field, such as a URL, a menu, a point item or the newly
 * shown YearMonth. The rest are data objects, whose equality and toString depend only on their
 * type. Internal and external information bar taps are separate classes that hold the same url
 * field, so a receiver tells them apart by type alone and not by the URL.
 */
sealed class DailyWeatherCheckEvent {
    /**
     * 情報バーをタップ時のイベント
     * @param url 遷移先URL
     */
    data class OnTapInternalInformationBar(val url: String) : DailyWeatherCheckEvent()

    /**
     * 外部情報バーをタップ時のイベント
     * @param url 遷移先URL
     */
    data class OnTapExternalInformationBar(val url: String) : DailyWeatherCheckEvent()

    /**
     * キャンペーンバナーをタップ時のイベント
     * @param url 遷移先URL
     */
    data class OnTapCampaignBanner(val url: String) : DailyWeatherCheckEvent()

    /**
     * ポイント・コイン獲得について詳しく見るをタップ時のイベント
     */
    data object OnTapPointAndCoinGuide : DailyWeatherCheckEvent()

    /**
     * ポイント獲得について詳しく見るをタップ時のイベント
     */
    data object OnTapSeeMorePointEarning : DailyWeatherCheckEvent()

    /**
     * ポイント獲得メニューをタップ時のイベント
     * @param menu ポイント獲得メニュー
     */
    data class OnTapPointEarningItem(val menu: PointEarningMenu) : DailyWeatherCheckEvent()

    /**
     * カレンダーガイドをタップ時のイベント
     */
    data object OnTapCalendarGuide : DailyWeatherCheckEvent()

    /**
     * カレンダー月変更時のイベント
     */
    data class OnCalendarMonthChanged(val yearMonth: YearMonth) : DailyWeatherCheckEvent()

    /**
     * ボーナス継続日数をタップ時のイベント
     */
    data object OnTapBonusStreak : DailyWeatherCheckEvent()

    /**
     * デイリーチェックガイドをタップ時のイベント
     */
    data object OnTapDailyWeatherCheckGuide : DailyWeatherCheckEvent()

    /**
     * GMOポイント交換のもっと見るをタップ時のイベント
     */
    data object OnTapSeeMoreGMOItem : DailyWeatherCheckEvent()

    /**
     * GMOポイント交換アイテムをタップ時のイベント
     * @param pointItemUiModel タップされたポイントアイテムのUIモデル
     */
    data class OnTapPointItem(val pointItemUiModel: PointItemUiModel) : DailyWeatherCheckEvent()

    /**
     * コイン履歴をタップ時のイベント
     */
    data object OnTapCoinHistoryButton : DailyWeatherCheckEvent()
}
