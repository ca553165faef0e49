package app.notification.state

import android.os.Parcelable
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationForecastFrameType
import jwa.or.jp.valnoria.others.contents.settings.notification.NotificationRainCloudFrameType
import kotlinx.parcelize.Parcelize

/**
 * Parcelable, so any result can be placed in a Bundle. Being sealed, an exhaustive `when` must
 * handle every result type, and adding one breaks such callers until they cover it. The
 * current-location case carries no data, so it is a single data object with value equality.
 */
sealed interface NotificationSelectionResult : Parcelable {
    /**
     * 天気予報案内の設定画面の結果
     * @param morning 通知時間に朝が選択されているかどうか
     * @param afternoon 通知時間に昼が選択されているかどうか
     * @param evening 通知時間に夜が選択されているかどうか
     * @param night 通知時間に深夜が選択されているかどうか
     * @param frameType 通知する時間帯
     */
    @Parcelize
    data class ForecastPushTimingSelectionResult(
        val morning: Boolean,
        val afternoon: Boolean,
        val evening: Boolean,
        val night: Boolean,
        val frameType: NotificationForecastFrameType
    ) : NotificationSelectionResult

    /**
     * 任意地点の雨雲の接近お知らせの設定画面の結果
     * @param jisCode JISコード
     * @param frameType 通知する時間帯
     */
    @Parcelize
    data class RainCloudPushPointSelectionResult(
        val jisCode: Int,
        val frameType: NotificationRainCloudFrameType
    ) : NotificationSelectionResult

    /**
     * 天気予報案内の地点選択の結果
     * @param jisCode JISコード
     */
    @Parcelize
    data class ForecastPushPointSelectionResult(
        val jisCode: Int,
    ) : NotificationSelectionResult

    /**
     * 現在地の雨雲の接近お知らせの地点変更の結果
     */
    @Parcelize
    data object CurrentLocationRainCloudPushSelectionResult : NotificationSelectionResult

    /**
     * 急な気温変化お知らせの設定画面の結果
     * @param jisCode JISコード
     */
    @Parcelize
    data class TempDiffPushPointSelectionResult(
        val jisCode: Int,
    ) : NotificationSelectionResult
}
